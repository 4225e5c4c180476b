package com.calbevex.easytouch;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.notification.NotificationController;
import com.calbevex.simpletools.common.pref.PrefFileStore;
import com.calbevex.simpletools.common.pref.PrefHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The floating panel's service started as after the first run, and apps for it to list. */
final class AppsPanelTests {

    private AppsPanelTests() {
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The service with its panel; the pref store and notification controller start over for each test's app. */
    static EasyTouchService startService() throws Exception {
        Field instance = PrefFileStore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field cache = PrefFileStore.class.getDeclaredField("cache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        PrefHelper.filePath = app().getFilesDir().getAbsolutePath();
        NotificationController.instance = null;
        DeviceSettings.markInitDataDone(app());
        PrefHelper.putBoolean("isHaveInitSecondPanel", true);
        PrefHelper.putInt("selected_second_panel_v450", 3);
        EasyTouchService service = Robolectric.buildService(EasyTouchService.class, new Intent()).create().startCommand(0, 1).get();
        idle(500);
        return service;
    }

    static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Lets another thread's work reach the main looper, for up to two seconds or until done says so. */
    static void await(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(20);
            idle(20);
        }
    }

    /** An app with a launcher activity. */
    static void install(String pkg, String label) {
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = pkg;
        activity.name = pkg + ".Main";
        activity.nonLocalizedLabel = label;
        activity.applicationInfo = new ApplicationInfo();
        activity.applicationInfo.packageName = pkg;
        activity.applicationInfo.nonLocalizedLabel = label;
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = activity.applicationInfo;
        shadowOf(app().getPackageManager()).installPackage(info);
        shadowOf(app().getPackageManager()).addOrUpdateActivity(activity);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(new ComponentName(pkg, activity.name), launcher);
    }
}
