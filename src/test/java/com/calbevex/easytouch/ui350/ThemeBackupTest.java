/*
 * Tests theme backup against the server that ServerRule runs once for the class. The first test
 * installs two themes and lets the main screen upload them. It then clears the backup and
 * paid-theme preferences and one theme folder, and checks that the shop shows that theme as bought
 * while the other entry stays free. The second test marks an installed theme as version 2 and
 * checks that accepting the update dialog brings it to 3.
 */
package com.calbevex.easytouch.ui350;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.helper.StorageHelper;
import com.calbevex.assistivetouch.theme.ThemeManager;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import stubserver.ServerRule;

/** The themes a device got are backed up on the server and come back; installed themes are updated. */
@RunWith(RobolectricTestRunner.class)
public class ThemeBackupTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @ClassRule
    public static final ServerRule SERVER = new ServerRule();

    @Before
    public void fresh() throws Exception {
        // A ThemeShopTest instance is made only to reuse its fresh() reset, so both classes start
        // from the same state.
        new ThemeShopTest().fresh();
    }

    @Test
    public void aBackedUpThemeComesBackAfterTheDataIsCleared() throws Exception {
        ThemeShopTest.install("com.calbevex.assistivetouch.theme.sunset");
        ThemeShopTest.install("com.calbevex.assistivetouch.theme.football");
        Robolectric.buildActivity(ClientMainActivity.class).setup();
        ThemeShopTest.settle();
        // every name uploaded leaves the list whole, the app's own (a prefix of the others) too
        assertEquals("", app.getSharedPreferences("theme_bak", 0).getString("theme_fail_name", null));

        // the app's data and the theme go; the device stays
        app.getSharedPreferences("theme_bak", 0).edit().clear().commit();
        // The paid-theme preferences are cleared too, so the bought state in the shop cannot come
        // from local records.
        app.getSharedPreferences("config_paid_theme", 0).edit().clear().commit();
        ThemeManager.deleteFileRecursively(new File(ThemeManager.getThemeDir(), "com.calbevex.assistivetouch.theme.sunset"));
        Robolectric.buildActivity(ClientMainActivity.class).setup();
        ThemeShopTest.settle();

        ThemeShopActivity shop = Robolectric.buildActivity(ThemeShopActivity.class).setup().get();
        ThemeShopTest.settle();
        assertEquals("Sunset", ThemeShopTest.text(ThemeShopTest.list(shop, 0).getChildAt(1), R.id.tv_name));
        assertEquals(app.getString(R.string.activity_theme_market_status_bought),
                ThemeShopTest.text(ThemeShopTest.list(shop, 0).getChildAt(1), R.id.btn_txt));
        assertEquals(app.getString(R.string.free), ThemeShopTest.text(ThemeShopTest.list(shop, 0).getChildAt(0), R.id.btn_txt));
    }

    @Test
    public void anOlderInstalledThemeIsUpdatedFromItsDiffs() throws Exception {
        ThemeShopTest.install("com.calbevex.assistivetouch.theme.blue");
        // Writing 2 into version.info makes the installed copy older than the version 3 the update
        // brings, which leads to the dialog clicked next.
        StorageHelper.writeTextFile("2", "version.info", ThemeManager.getThemeDir() + "com.calbevex.assistivetouch.theme.blue");
        Robolectric.buildActivity(ThemeShopActivity.class).setup();
        ThemeShopTest.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.down_bt).performClick();
        // diff 3 unzipped over it
        ThemeShopTest.settle(() -> ThemeManager.readVersionInfo("com.calbevex.assistivetouch.theme.blue") == 3);
        assertEquals(3, ThemeManager.readVersionInfo("com.calbevex.assistivetouch.theme.blue"));
    }
}
