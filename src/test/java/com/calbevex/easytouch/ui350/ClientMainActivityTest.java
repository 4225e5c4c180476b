/*
 * Tests the main screen. The first test toggles the enable row twice: the service is stopped and
 * the setting cleared, then the service is started with isSaveTouchEnable true. The second test
 * clicks each row and two menu items and checks the screen each one opens. The third sets the
 * version-name property and a reboot flag, then checks the delayed auto-start tip and the flags it
 * leaves.
 */
package com.calbevex.easytouch.ui350;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.easytouch.EasyTouchService;
import com.calbevex.simpletools.common.pref.PrefHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowSystemProperties;

import java.time.Duration;

/** The main screen: its switch, its rows, its menu and its tips. */
@RunWith(RobolectricTestRunner.class)
public class ClientMainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Rows open activities by class, but the uninstall item opens a settings action with no
     * component, so this returns the class name or the action. Each call takes one intent off the
     * queue, so it checks one click.
     */
    private String nextScreen() {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
    }

    @Test
    public void theSwitchStopsAndStartsTheService() {
        PrefHelper.putBoolean("assistant_touch_enable", true);
        ClientMainActivity main = Robolectric.buildActivity(ClientMainActivity.class).setup().get();
        // Services started while the activity was set up are dropped from the record before the
        // clicks.
        shadowOf(app).clearStartedServices();

        main.findViewById(R.id.rl_assistant_touch_enable).performClick();
        // Advancing the main looper 500 ms runs the work the click leaves queued before the
        // stopped services are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        shadowOf(app).getNextStoppedService(); // the push service restarts around it
        assertEquals(EasyTouchService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(DeviceSettings.isAssistantTouchEnabled());

        shadowOf(app).clearStartedServices();
        main.findViewById(R.id.rl_assistant_touch_enable).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(EasyTouchService.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("isSaveTouchEnable", false));
    }

    @Test
    public void eachRowAndMenuItemOpensItsScreen() {
        ClientMainActivity main = Robolectric.buildActivity(ClientMainActivity.class).setup().get();
        shadowOf(app).clearNextStartedActivities();

        main.findViewById(R.id.rl_custom_action_setting).performClick();
        assertEquals(GestureSettingActivity.class.getName(), nextScreen());
        main.findViewById(R.id.rl_setting_system_diaplay).performClick();
        assertEquals(DisplaySettingActivity.class.getName(), nextScreen());
        main.findViewById(R.id.rl_help).performClick();
        assertEquals(QAndAHelpAcitivity.class.getName(), nextScreen());
        main.findViewById(R.id.rl_setting_system_advanced).performClick();
        assertEquals(AdvanceSettingActivity.class.getName(), nextScreen());
        main.findViewById(R.id.rl_activity_themeshop_title).performClick();
        assertEquals(ThemeShopActivity.class.getName(), nextScreen());

        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_about_us));
        assertEquals(AboutSettingActivity.class.getName(), nextScreen());
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_uninstall));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextScreen());
    }

    @Test
    public void afterARebootOnMiuiTheAutoStartTipShowsOnce() {
        // The property and the reboot flag are both set before the activity is created, because
        // the tip decision follows from its setup.
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V6");
        DeviceSettings.setRebootReceived(app, true);
        Robolectric.buildActivity(ClientMainActivity.class).setup();
        // Whatever setup started is discarded, so the next intent after the 400 ms idle is the
        // delayed tip.
        shadowOf(app).clearNextStartedActivities();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Intent tip = shadowOf(app).getNextStartedActivity();
        assertEquals(ETAutoStartTip.class.getName(), tip.getComponent().getClassName());
        assertEquals(20, tip.getIntExtra("type", 0));
        // Both flags end false. The reboot flag is consumed by showing the tip, so a second launch
        // has nothing to show.
        assertFalse(DeviceSettings.hasRebootReceived(app));
        assertFalse(DeviceSettings.isAutoStartTipShown(app));
    }
}
