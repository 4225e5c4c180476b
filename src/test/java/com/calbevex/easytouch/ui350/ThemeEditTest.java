/*
 * Tests the theme editor end to end with native graphics. The add button on my-themes starts the
 * editor for a result. The test answers the editor's picture request with a green PNG file, runs
 * the clip activity the editor starts, and hands its result back. Saving under a name finishes the
 * editor, whose result goes back to my-themes. The test then checks that a user theme is current,
 * the float button is green and the custom list shows the name.
 */
package com.calbevex.easytouch.ui350;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.assistivetouch.ui.MyThemeFragment;
import com.calbevex.easytouch.EasyTouchService;
import com.calbevex.easytouch.ServiceTests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** The theme editor makes a user theme from a picked picture and applies it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the clip is cut from the drawn picture
public class ThemeEditTest {
    /**
     * Reuses ThemeShopTest's reset so the theme state starts as it does in the shop tests.
     */
    @Before
    public void fresh() throws Exception {
        new ThemeShopTest().fresh();
    }

    /**
     * The save action lives in the toolbar's own menu, so its enabled state is read from the
     * toolbar.
     */
    static MenuItem saveItem(ThemeEditActivity edit) {
        return ((Toolbar) edit.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_theme_edit);
    }

    @Test
    public void aClippedPictureBecomesTheButtonOfANewTheme() throws Exception {
        // The service starts first so the applied theme can be checked on its float button at the
        // end.
        EasyTouchService service = ServiceTests.startService().get();
        MyThemeActivity mine = Robolectric.buildActivity(MyThemeActivity.class).setup().get();
        mine.findViewById(R.id.fab).performClick();
        ShadowActivity.IntentForResult editIntent = shadowOf(mine).getNextStartedActivityForResult();
        ThemeEditActivity edit = Robolectric.buildActivity(ThemeEditActivity.class, editIntent.intent).setup().get();

        ThemeShopTest.settle();
        assertFalse(saveItem(edit).isEnabled()); // nothing to save yet

        // pick a green picture for the button
        File picture = new File(edit.getCacheDir(), "green.png");
        // The picture is 400 by 400 and one colour, so any clip from it is green all over and the
        // centre pixel checked at the end must be green.
        Bitmap green = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        edit.findViewById(R.id.btn_change_pic).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        // The pick is answered with a file Uri that points at the saved PNG.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowActivity.IntentForResult clipIntent = shadowOf(edit).getNextStartedActivityForResult();
        ClipPictureActivity clip = Robolectric.buildActivity(ClipPictureActivity.class, clipIntent.intent).setup().get();
        ThemeShopTest.settle();
        View screen = clip.getWindow().getDecorView(); // a frame drawn places the clip frame
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        clip.onOptionsItemSelected(new RoboMenuItem(R.id.menu_theme_edit));
        // The clip activity's result code and intent are passed to the editor by hand, since
        // Robolectric does not deliver results between activities it builds.
        shadowOf(edit).receiveResult(clipIntent.intent, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
        ThemeShopTest.settle();

        assertTrue(saveItem(edit).isEnabled());
        edit.onOptionsItemSelected(saveItem(edit));
        Dialog save = ShadowDialog.getLatestDialog();
        ((EditText) save.findViewById(R.id.et_theme_name)).setText("Green");
        save.findViewById(R.id.btn_ok).performClick();
        // Waits until the editor finishes, which happens only once saving has completed.
        ThemeShopTest.settle(edit::isFinishing);
        shadowOf(mine).receiveResult(editIntent.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        ThemeShopTest.settle();
        assertTrue(ThemeManager.getCurrentThemePackage(mine).startsWith("u_"));
        assertEquals(Color.GREEN, ThemeShopTest.centre((BitmapDrawable) service.getFloatButton().getButton().getBackground().getCurrent()));
        MyThemeFragment custom = (MyThemeFragment) mine.getSupportFragmentManager().getFragments().get(1);
        // The grid is measured and laid out by hand at 1080 by 2000 so that its first child exists
        // and can be read.
        custom.gridView.measure(1080, 2000);
        custom.gridView.layout(0, 0, 1080, 2000);
        assertEquals("Green", ThemeShopTest.text(custom.gridView.getChildAt(0), R.id.item_theme_label_0));
    }
}
