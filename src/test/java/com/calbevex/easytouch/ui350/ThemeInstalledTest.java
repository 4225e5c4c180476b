/*
 * Robolectric test that installs a theme package through ThemeShopTest's helpers, marks it as
 * version 1, starts the floating-button service and opens MyThemeActivity. It then applies the
 * theme by clicking its grid cell and deletes it with a long click followed by the close icon.
 * After each stage it checks the current theme package, the theme's folder and the colour at the
 * centre of the float button. The item helper finds a cell by the text of its label, and the
 * server rule stays up for the whole class.
 */
package com.calbevex.easytouch.ui350;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.helper.StorageHelper;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.assistivetouch.ui.MyThemeFragment;
import com.calbevex.easytouch.EasyTouchService;
import com.calbevex.easytouch.ServiceTests;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import stubserver.ServerRule;

/** My themes: the installed themes, applied and deleted. */
@RunWith(RobolectricTestRunner.class)
public class ThemeInstalledTest {
    /**
     * As a ClassRule the server is set up once, before the class's first test, and is shared by
     * every test in it.
     */
    @ClassRule
    public static final ServerRule SERVER = new ServerRule();

    static View item(MyThemeActivity mine, String label) {
        // The first fragment of the activity is taken to be the list of installed themes.
        MyThemeFragment official = (MyThemeFragment) mine.getSupportFragmentManager().getFragments().get(0);
        GridView grid = official.gridView;
        // A GridView makes its child views only while it is laid out, so without this measure and
        // layout the loop below would find no children.
        grid.measure(1080, 2000);
        grid.layout(0, 0, 1080, 2000);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (ThemeShopTest.text(grid.getChildAt(i), R.id.item_theme_label_0).equals(label)) {
                return grid.getChildAt(i);
            }
        }
        // Fails the test and names the label that no cell showed.
        throw new AssertionError(label + " not listed");
    }

    @Test
    public void anInstalledThemeIsAppliedThenDeleted() throws Exception {
        new ThemeShopTest().fresh();
        ThemeShopTest.install("com.calbevex.assistivetouch.theme.sunset");
        // The installed theme is marked as version 1, so the check that it reads 2 after applying
        // shows the theme was updated on the way.
        StorageHelper.writeTextFile("1", "version.info", ThemeManager.getThemeDir() + "com.calbevex.assistivetouch.theme.sunset");
        EasyTouchService service = ServiceTests.startService().get();
        MyThemeActivity mine = Robolectric.buildActivity(MyThemeActivity.class).setup().get();

        item(mine, "Sunset").findViewById(R.id.theme_0).performClick();
        // The theme is applied asynchronously, so settle is given this condition before the
        // assertions below read the result.
        ThemeShopTest.settle(() -> "com.calbevex.assistivetouch.theme.sunset".equals(ThemeManager.getCurrentThemePackage(mine)));
        assertEquals("com.calbevex.assistivetouch.theme.sunset", ThemeManager.getCurrentThemePackage(mine));
        assertEquals(2, ThemeManager.readVersionInfo("com.calbevex.assistivetouch.theme.sunset")); // on Wi-Fi its diff came first
        // The centre pixel of the button's current background bitmap must be the theme's colour
        // 0xffef6c00.
        assertEquals(0xffef6c00, ThemeShopTest.centre((BitmapDrawable) service.getFloatButton().getButton().getBackground().getCurrent()));

        // The cell is looked up again for each action instead of being kept from the previous
        // step.
        item(mine, "Sunset").findViewById(R.id.theme_0).performLongClick();
        item(mine, "Sunset").findViewById(R.id.ic_item_close_0).performClick();
        ThemeShopTest.settle();
        // After deletion the current theme is the app's own package again, the folder is gone and
        // the button no longer shows the theme's colour.
        assertEquals(mine.getPackageName(), ThemeManager.getCurrentThemePackage(mine));
        assertFalse(new File(ThemeManager.getThemeDir(), "com.calbevex.assistivetouch.theme.sunset").exists());
        assertNotEquals(0xffef6c00, ThemeShopTest.centre((BitmapDrawable) service.getFloatButton().getButton().getBackground().getCurrent()));
    }
}
