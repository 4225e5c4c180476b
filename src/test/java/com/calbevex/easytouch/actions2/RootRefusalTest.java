/*
 * Tests panel actions that need root, each on a fresh Panel. The root page shows its explanation
 * when a root key is tapped. The location and airplane-mode actions open the system settings
 * screens. The root lock shows a toast and leaves the keyguard unlocked.
 */
package com.calbevex.easytouch.actions2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.KeyguardManager;
import android.content.Context;
import android.provider.Settings;
import android.view.View;

import com.calbevex.assistivetouch.R;
import com.calbevex.easytouch.ServiceTests;
import com.calbevex.simpletools.common.pref.PrefHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The actions that need root: the root/licence helper refuses, and each shows what the code gives instead. */
@RunWith(RobolectricTestRunner.class)
public class RootRefusalTest {

    @Test
    public void rootKeysExplainRoot() throws Exception {
        Panel panel = new Panel(11); // the root page
        panel.tapItem();
        ServiceTests.tap(panel.find(R.id.btn_root_power));

        assertEquals(View.VISIBLE, panel.find(R.id.lay_show_root).getVisibility());
    }

    @Test
    public void gpsOpensLocationSettings() throws Exception {
        // Only the action of the started intent is checked, not which component handles it.
        new Panel(1007).tapItem();

        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, Panel.nextStarted().getAction());
    }

    @Test
    public void airplaneModeOpensItsSettings() throws Exception {
        new Panel(1009).tapItem();

        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, Panel.nextStarted().getAction());
    }

    /** DeviceController's root lock asks the helper, warns that root is needed, and does not lock. */
    @Test
    public void rootLockWarnsAndDoesNotLock() throws Exception {
        Panel panel = new Panel(2);
        // This is set after the panel is built but before the tap, so the value in force when the
        // action runs is 2. The advanced settings' root row stores that same value.
        PrefHelper.putInt("lock_screen_type", 2);
        panel.tapItem();

        assertEquals(ServiceTests.app().getString(R.string.error_operation_need_root), ShadowToast.getTextOfLatestToast());
        KeyguardManager keyguard = (KeyguardManager) ServiceTests.app().getSystemService(Context.KEYGUARD_SERVICE);
        assertFalse(keyguard.isKeyguardLocked());
    }
}
