/*
 * Tests the advanced settings screen against stored preferences. It starts from lock_screen_type 1
 * with vibration off. Clicking a lock row turns its switch on and the other off, storing 2 for
 * root or 1 for admin. The vibrate row flips its flag, and the screenshot row opens the screen-cut
 * settings.
 */
package com.calbevex.easytouch.ui350;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.calbevex.assistivetouch.R;
import com.calbevex.simpletools.common.pref.PrefHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Advanced settings: the two ways of locking exclude each other, and each change is stored. */
@RunWith(RobolectricTestRunner.class)
public class AdvanceSettingActivityTest {

    @Test
    public void theLockWaysExcludeEachOtherAndTheRowsStoreTheirSettings() {
        Application app = RuntimeEnvironment.getApplication();
        PrefHelper.putInt("lock_screen_type", 1);
        PrefHelper.putBoolean("vibrate_open_enable", false);
        AdvanceSettingActivity advance = Robolectric.buildActivity(AdvanceSettingActivity.class).setup().get();
        // Both lock rows are clicked as whole rows, not on their switches; getSwitch only reads
        // the state they show.
        ClientSettingItemView admin = (ClientSettingItemView) advance.findViewById(R.id.rl_advance_lock_admin);
        ClientSettingItemView root = (ClientSettingItemView) advance.findViewById(R.id.rl_advance_lock_root);
        assertTrue(admin.getSwitch().isChecked());

        root.performClick();
        assertTrue(root.getSwitch().isChecked());
        assertFalse(admin.getSwitch().isChecked());
        // Each read passes the other value as the default, so the assert fails if the key was
        // never written instead of passing on the default.
        assertEquals(2, PrefHelper.getInt("lock_screen_type", 1));
        admin.performClick();
        assertFalse(root.getSwitch().isChecked());
        assertEquals(1, PrefHelper.getInt("lock_screen_type", 2));

        advance.findViewById(R.id.rl_advance_vibrate).performClick();
        assertTrue(PrefHelper.getBoolean("vibrate_open_enable", false));
        advance.findViewById(R.id.rl_advance_screenshot).performClick();
        assertEquals(ScreenCutSettingActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
