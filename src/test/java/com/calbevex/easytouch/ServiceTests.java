package com.calbevex.easytouch;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.bean.LayoutItem;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.messagenotification.ui.GuideNotificationSettingDialog;
import com.calbevex.assistivetouch.notification.NotificationController;
import com.calbevex.assistivetouch.settings.NotificationPanel;
import com.calbevex.simpletools.common.BaseApplication;
import com.calbevex.simpletools.common.pref.PrefFileStore;
import com.calbevex.simpletools.common.pref.PrefHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Starts the floating button service as Android does and drives its views with touches. */
public final class ServiceTests {

    private ServiceTests() {
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The pref file store, the bound pref service, the notification controller and its prefs are
     * process-wide, as is the device settings' camera; each test's app has its own files dir, so
     * they start over here.
     */
    public static void freshProcess() throws Exception {
        Field instance = PrefFileStore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // With the singleton nulled, the next use builds a new store.
        instance.set(null, null);
        Field cache = PrefFileStore.class.getDeclaredField("cache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Points the prefs at this test's files dir before anything writes.
        PrefHelper.filePath = app().getFilesDir().getAbsolutePath();
        NotificationController.instance = null;
        NotificationPanel.prefs = null;
        Field remote = BaseApplication.class.getDeclaredField("remoteService");
        remote.setAccessible(true);
        remote.set(null, null);
        // Lets the next use try to reach the service again.
        BaseApplication.serviceUnavailable = false;
        Field settings = DeviceSettings.class.getDeclaredField("instance"); // it holds the torch's camera
        settings.setAccessible(true);
        settings.set(null, null);
        Field guide = GuideNotificationSettingDialog.class.getDeclaredField("current"); // a dialog left showing
        guide.setAccessible(true);
        guide.set(null, null);
    }

    /**
     * The state after the first start (the app database built, the panels set up and the second
     * one seeded, the panel shown once, the long-press tip seen), then the service started.
     */
    public static ServiceController<EasyTouchService> startService() {
        return startService(new Intent(app(), EasyTouchService.class));
    }

    public static ServiceController<EasyTouchService> startService(Intent intent) {
        // Every flag a first start would set is set beforehand, so the service starts as it does
        // on later launches.
        DeviceSettings.markInitDataDone(app());
        PrefHelper.putBoolean("first_login_in_panel", true);
        PrefHelper.putBoolean("check_replace_rootbox", true);
        PrefHelper.putBoolean("isHaveInitSecondPanel", true);
        PrefHelper.putBoolean("AddETFavor", true);
        PrefHelper.putInt("selected_second_panel_v450", 3);
        ServiceController<EasyTouchService> controller =
                Robolectric.buildService(EasyTouchService.class, intent).create().startCommand(0, 1);
        // Lets the views added and the work posted during the start run.
        idle(500);
        return controller;
    }

    public static List<View> overlayViews() {
        WindowManager wm = (WindowManager) app().getSystemService(Context.WINDOW_SERVICE);
        // The service's overlay views, in the order they were added.
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    /** The main panel's slot with the given index (0-8). */
    public static View mainSlot(EasyTouchService service, int index) {
        for (LayoutItem item : service.panelItemsById.get(R.id.lay_main_custom)) {
            // Slots are matched by the resource id named btn_main_panel_<index>.
            if (item.id == service.getResources().getIdentifier("btn_main_panel_" + index, "id", service.getPackageName())) {
                return item.view;
            }
        }
        throw new AssertionError("no slot " + index);
    }

    public static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    public static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A single-pointer event with down time and event time both now; it is recycled once
        // dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A tap, then time for a second tap to have come. */
    public static void tap(View view) {
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        // Only 50 ms between down and up, well short of a long press.
        idle(50);
        touch(view, MotionEvent.ACTION_UP, 10, 10);
        // Then 1000 ms, well past the usual double-tap timeout, so the tap counts as a single one.
        idle(1000);
    }

    public static void doubleTap(View view) {
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        idle(50);
        touch(view, MotionEvent.ACTION_UP, 10, 10);
        // 100 ms apart, so the second down falls within the double-tap window.
        idle(100);
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        idle(50);
        touch(view, MotionEvent.ACTION_UP, 10, 10);
        idle(1000);
    }

    public static void longPress(View view) {
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        // Held 1000 ms, past the usual long-press timeout.
        idle(1000);
        touch(view, MotionEvent.ACTION_UP, 10, 10);
        idle(1000);
    }
}
