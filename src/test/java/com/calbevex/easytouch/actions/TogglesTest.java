/*
 * Drives the service's floating panel through its action items and checks both the system setting
 * each one changes and the item's own state or label. Each test writes slot preferences, starts
 * the service, taps the float button to open the panel, then taps slots or page buttons with
 * ServiceTests helpers. Work an action does on its own thread is waited for with await, and
 * redraws the service posts after a delay are reached by idling the main looper. Started
 * activities are popped one by one with nextStarted, so each check must consume the intent of the
 * action it follows.
 */
package com.calbevex.easytouch.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.bean.ActionType;
import com.calbevex.easytouch.EasyTouchService;
import com.calbevex.easytouch.ScreenBrightUpdateActivity;
import com.calbevex.easytouch.ScreenLightActivity;
import com.calbevex.easytouch.ServiceTests;
import com.calbevex.simpletools.common.pref.PrefHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Collections;
import java.util.function.BooleanSupplier;

/**
 * The panel's actions: the switches change their setting and their item shows it, the sliders
 * write theirs, the flashlight, the screen light and the toolbox.
 */
@RunWith(RobolectricTestRunner.class)
public class TogglesTest {

    /**
     * Set anew in each test, either by openPanel or directly after ServiceTests.startService.
     */
    private EasyTouchService service;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one writes its preferences onto ServiceTests'
        // fresh-process state.
        ServiceTests.freshProcess();
    }

    /** Puts the given actions on the first page's slots, starts the service and opens the panel. */
    private void openPanel(int... actions) {
        // Slot i of page 0 gets the key "main_panel_0_" + i; for example openPanel(1004, 1003)
        // writes main_panel_0_0 = 1004 and main_panel_0_1 = 1003. These are written before the
        // service starts.
        for (int i = 0; i < actions.length; i++) {
            PrefHelper.putInt("main_panel_0_" + i, actions[i]);
        }
        service = ServiceTests.startService().get();
        ServiceTests.tap(service.getFloatButton());
    }

    private View slot(int index) {
        return ServiceTests.mainSlot(service, index);
    }

    private static String label(View item) {
        return ((TextView) item.findViewById(R.id.label)).getText().toString();
    }

    /** Time for the thread an action starts and for what it posts back, up to two seconds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 20 ms so real background threads can run, then idles the main looper
        // 20 ms so what they posted is handled. After 100 rounds it returns without failing, and
        // the asserts that follow report the failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ServiceTests.idle(20);
        }
    }

    private View page(int id) {
        return service.mainPanelView.findViewById(id);
    }

    private static Intent nextStarted() {
        return shadowOf((Application) ServiceTests.app()).getNextStartedActivity();
    }

    @Test
    public void wifiShowsItsNetworkAndTurnsOff() throws Exception {
        Context app = ServiceTests.app();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // The shadowed connection info carries the SSID "Home", and the network info marks Wi-Fi
        // connected, so the item shows the network name instead of its plain label.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(wifi).setConnectionInfo(info);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        wifi.setWifiEnabled(true);
        openPanel(1006);
        assertEquals("Home", label(slot(0)));

        ServiceTests.tap(slot(0));
        // Waits until the item is no longer selected, which is the sign the tap has taken effect.
        await(() -> !slot(0).isSelected());

        assertFalse(wifi.isWifiEnabled());
        assertFalse(slot(0).isSelected());
        // the system tells that Wi-Fi is off; the panel is redrawn 2 s later
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED));
        // The broadcast starts a redraw 2 s later; 2.5 s of looper time covers it.
        ServiceTests.idle(2500);
        // With Wi-Fi disabled, the label falls back to R.string.wifi.
        assertEquals(app.getString(R.string.wifi), label(slot(0)));
        assertFalse(slot(0).isSelected());
    }

    @Test
    public void theSwitchesChangeTheirSettingAndShowIt() throws Exception {
        Context app = ServiceTests.app();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Starting from normal ringer and sync off makes each tap's effect visible: vibrate and
        // sync on.
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        ContentResolver.setMasterSyncAutomatically(false);
        openPanel(1004, 1003, 1008, 1011);

        // All four are tapped before any waiting. Only slot 0 is awaited, and the other three are
        // checked without a wait of their own.
        for (int i = 0; i < 4; i++) {
            ServiceTests.tap(slot(i));
        }
        await(() -> slot(0).isSelected());

        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertTrue(slot(0).isSelected());
        assertEquals(1, Settings.System.getInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0));
        assertTrue(slot(1).isSelected());
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        assertEquals(app.getString(R.string.vibration), label(slot(2)));
        assertTrue(ContentResolver.getMasterSyncAutomatically());
        assertTrue(slot(3).isSelected());
    }

    @Test
    public void aSlotOfTheSettingPageRunsItsSwitch() {
        ContentResolver.setMasterSyncAutomatically(false);
        // Slot 0 of the main page opens the setting page that the key below fills.
        PrefHelper.putInt("main_panel_0_0", 10);
        service = ServiceTests.startService().get();
        // This is written after the service has started, yet the tapped slot still shows it, so it
        // is read no earlier than the tap.
        PrefHelper.putInt("setting_0_0_1", 11); // page 0, opened from slot 0: its first slot syncs
        ServiceTests.tap(service.getFloatButton());
        ServiceTests.tap(slot(0));
        // rl_setting_1 is the setting page's first slot; its label must read auto_sync.
        View sync = page(R.id.rl_setting_1);
        assertEquals(ServiceTests.app().getString(R.string.auto_sync), ((TextView) sync.findViewById(R.id.btn_setting_1)).getText().toString());
        assertFalse(sync.isSelected());

        ServiceTests.tap(sync);

        assertTrue(ContentResolver.getMasterSyncAutomatically());
        assertTrue(sync.isSelected());
    }

    @Test
    public void rotationChangedElsewhereShowsOnItsItem() {
        openPanel(1003);
        assertFalse(slot(0).isSelected());

        // No tap here: the setting is changed directly, and the item must follow within the 2.5 s
        // of looper time given.
        Settings.System.putInt(ServiceTests.app().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        ServiceTests.idle(2500);

        assertTrue(slot(0).isSelected());
    }

    @Test
    public void mobileDataRefusedOpensTheDataUsageScreen() throws Exception {
        openPanel(1005);

        ServiceTests.tap(slot(0));
        // Here the tap ends with the panel hidden and an activity of the com.android.settings
        // package started, which the next lines check.
        await(() -> !service.mainPanelView.isShown());

        Intent started = nextStarted();
        assertEquals("com.android.settings", started.getComponent().getPackageName());
        assertFalse(service.mainPanelView.isShown());
    }

    @Test
    public void theSlidersWriteBrightnessTimeoutAndVolume() throws Exception {
        ContentResolver settings = ServiceTests.app().getContentResolver();
        // A 30000 ms timeout puts the timeout bar at progress 1 with a "30 seconds" label;
        // progress 2 below reads 60000 ms and "1 minute".
        Settings.System.putInt(settings, Settings.System.SCREEN_OFF_TIMEOUT, 30000);
        openPanel(1001, 1002);
        ServiceTests.tap(slot(0));

        SeekBar timeout = (SeekBar) page(R.id.sb_screen_timeout);
        assertEquals(1, timeout.getProgress()); // opens at the phone's timeout
        assertEquals(ServiceTests.app().getString(R.string.screen_timeout_second, 30), ((TextView) page(R.id.tv_screen_timeout)).getText().toString());
        SeekBar brightness = (SeekBar) page(R.id.sb_screen_lightness);
        brightness.setProgress(100);
        // setProgress alone does not reach the listener's stop callback, so it is called by hand.
        // The write happens there: progress 100 is stored as brightness 110.
        shadowOf(brightness).getOnSeekBarChangeListener().onStopTrackingTouch(brightness);
        ServiceTests.idle(100);
        assertEquals(110, Settings.System.getInt(settings, Settings.System.SCREEN_BRIGHTNESS));
        // the preview keeps the screen on only while the slider is dragged
        WindowManager.LayoutParams window = (WindowManager.LayoutParams) brightness.getRootView().getLayoutParams();
        // After the drag stops, the panel window no longer keeps the screen on.
        assertEquals(0, window.flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ActivityController<ScreenBrightUpdateActivity> update = Robolectric.buildActivity(ScreenBrightUpdateActivity.class, nextStarted()).setup();
        // The started activity applies 110 / 255 ≈ 0.431 as window brightness, then finishes on
        // its own within the next 100 ms.
        assertEquals(110 / 255f, update.get().getWindow().getAttributes().screenBrightness, 0.001f);
        ServiceTests.idle(100);
        assertTrue(update.get().isFinishing());

        timeout.setProgress(2);
        // The timeout bar writes on a user progress change rather than on stop, so fromUser is
        // passed as true.
        shadowOf(timeout).getOnSeekBarChangeListener().onProgressChanged(timeout, 2, true);
        assertEquals(60000, Settings.System.getInt(settings, Settings.System.SCREEN_OFF_TIMEOUT));
        assertEquals(ServiceTests.app().getString(R.string.screen_timeout_minutes, 1), ((TextView) page(R.id.tv_screen_timeout)).getText().toString());

        // Back leaves the brightness page, so slot 1 can open its volume page.
        ServiceTests.tap(page(R.id.btn_back_screen_lightness));
        ServiceTests.tap(slot(1));
        SeekBar alarm = (SeekBar) page(R.id.sb_volumn_alarm);
        // Alarm progress maps one to one onto the stream volume: 3 gives 3.
        alarm.setProgress(3);
        shadowOf(alarm).getOnSeekBarChangeListener().onStopTrackingTouch(alarm);
        assertEquals(3, ((AudioManager) ServiceTests.app().getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_ALARM));
    }

    /** A phone with a camera flash. */
    private static void withFlash() {
        // Both the feature flag and the available-features list are set, so a flash is found
        // whichever way PackageManager is asked.
        PackageManager pm = ServiceTests.app().getPackageManager();
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        FeatureInfo flash = new FeatureInfo();
        flash.name = PackageManager.FEATURE_CAMERA_FLASH;
        shadowOf(pm).addSystemAvailableFeature(flash);
    }

    @Test
    public void theToolboxFlashlightTurnsTheTorchOnAndOff() throws Exception {
        withFlash();
        // Slot 0 opens the toolbox page, whose torch button is read through the panel view.
        openPanel(9);
        ServiceTests.tap(slot(0));
        View torch = page(R.id.btn_toolbox_flashlight);

        ServiceTests.tap(torch);
        await(torch::isSelected);
        // The button's selected state mirrors the torch state read from settingsHelper, on and
        // then off again.
        assertTrue(service.settingsHelper.isTorchOn());
        assertTrue(torch.isSelected());

        ServiceTests.tap(torch);
        await(() -> !torch.isSelected());
        assertFalse(service.settingsHelper.isTorchOn());
        assertFalse(torch.isSelected());
    }

    @Test
    public void aButtonGestureSetToTheFlashlightTurnsTheTorchOn() throws Exception {
        withFlash();
        // A double tap on the float button uses click_action_2, which is set to the flashlight
        // here.
        PrefHelper.putInt("click_action_2", ActionType.ACTIONTYPE_FLASHLIGHT);
        service = ServiceTests.startService().get();

        ServiceTests.doubleTap(service.getFloatButton());
        await(service.settingsHelper::isTorchOn);

        assertTrue(service.settingsHelper.isTorchOn());
    }

    @Test
    public void withoutAFlashTheFlashlightSaysSo() throws Exception {
        // Only a camera is declared, with no flash, so the torch tap must show the no-flashlight
        // toast and stay unselected.
        FeatureInfo camera = new FeatureInfo();
        camera.name = PackageManager.FEATURE_CAMERA;
        shadowOf(ServiceTests.app().getPackageManager()).addSystemAvailableFeature(camera);
        openPanel(9);
        ServiceTests.tap(slot(0));
        View torch = page(R.id.btn_toolbox_flashlight);

        ServiceTests.tap(torch);
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertFalse(torch.isSelected());
        assertEquals(ServiceTests.app().getString(R.string.toast_str_noflashlight), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void screenLightShowsAndItsItemClosesItAgain() {
        openPanel(1010);
        ServiceTests.tap(slot(0));
        Intent start = nextStarted();
        assertEquals(ScreenLightActivity.class.getName(), start.getComponent().getClassName());
        ActivityController<ScreenLightActivity> light = Robolectric.buildActivity(ScreenLightActivity.class, start).setup();
        // The screen light opens at full window brightness, 1f.
        assertEquals(1f, light.get().getWindow().getAttributes().screenBrightness, 0f);
        // the phone reports it on top
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = start.getComponent();
        shadowOf((ActivityManager) ServiceTests.app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));

        // Reopening the panel, the item reads as selected because the running-task list reports
        // the screen light on top; tapping it then finishes that activity.
        ServiceTests.tap(service.getFloatButton());
        assertTrue(slot(0).isSelected());
        ServiceTests.tap(slot(0));

        assertTrue(light.get().isFinishing());
    }

    @Test
    public void theToolboxOpensAlarmCalendarAndCalculator() {
        String[] apps = {"com.android.deskclock", "com.android.calendar", "com.android.calculator2"};
        for (String pkg : apps) {
            // Each package gets a launcher activity, so the toolbox buttons find something to
            // start.
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
            launcher.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(ServiceTests.app().getPackageManager()).addActivityIfNotPresent(main);
            shadowOf(ServiceTests.app().getPackageManager()).addIntentFilterForActivity(main, launcher);
        }
        openPanel(9);
        int[] tools = {R.id.btn_toolbox_alarmclock, R.id.btn_toolbox_calendar, R.id.btn_toolbox_calculator};

        // Each tool closes the panel, so every round reopens the toolbox from slot 0 and ends by
        // tapping the float button.
        for (int i = 0; i < tools.length; i++) {
            ServiceTests.tap(slot(0));
            ServiceTests.tap(page(tools[i]));
            assertEquals(apps[i], nextStarted().getComponent().getPackageName());
            assertFalse(service.mainPanelView.isShown());
            ServiceTests.tap(service.getFloatButton());
        }
    }

    @Test
    public void theNotificationBarsFlashlightTurnsTheTorchOn() {
        withFlash();
        // the bar's first slot set to the flashlight
        ServiceTests.app().getSharedPreferences("notification_config", Context.MODE_PRIVATE).edit().putInt("notification_0", 4).commit();
        service = ServiceTests.startService().get();
        // The foreground notification's RemoteViews are inflated into a throwaway FrameLayout, so
        // its first item can be clicked like a view.
        Notification bar = shadowOf(service).getLastForegroundNotification();

        bar.contentView.apply(service, new FrameLayout(service)).findViewById(R.id.item_0).performClick();
        ServiceTests.idle(100);

        assertTrue(service.settingsHelper.isTorchOn());
        // The notification is read again after the click, because the indicator is checked on the
        // newly posted one.
        View shown = shadowOf(service).getLastForegroundNotification().contentView.apply(service, new FrameLayout(service));
        assertEquals(View.VISIBLE, shown.findViewById(R.id.indicator_0).getVisibility());
    }
}
