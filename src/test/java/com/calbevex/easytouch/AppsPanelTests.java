package com.calbevex.easytouch;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.robolectric.RuntimeEnvironment;

/** The floating panel's service started as after the first run, and apps for it to list. */
final class AppsPanelTests {

    private AppsPanelTests() {
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The service with its panel, in a fresh process. */
    static EasyTouchService startService() throws Exception {
        ServiceTests.freshProcess();
        return ServiceTests.startService().get();
    }

    /** Lets another thread's work reach the main looper, for up to two seconds or until done says so. */
    static void await(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // Up to 100 rounds of 20 ms sleep plus 20 ms of looper time, about two seconds. It returns
        // quietly on timeout, so the caller's own assertion reports the failure.
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(20);
            ServiceTests.idle(20);
        }
    }

    /** An app with a launcher activity. */
    static void install(String pkg, String label) {
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = pkg;
        activity.name = pkg + ".Main";
        activity.nonLocalizedLabel = label;
        // The activity and the package share one ApplicationInfo, so both carry the same label.
        activity.applicationInfo = new ApplicationInfo();
        activity.applicationInfo.packageName = pkg;
        activity.applicationInfo.nonLocalizedLabel = label;
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = activity.applicationInfo;
        shadowOf(app().getPackageManager()).installPackage(info);
        shadowOf(app().getPackageManager()).addOrUpdateActivity(activity);
        // Without this MAIN/LAUNCHER filter the package is installed, but queries for launcher
        // activities do not find it.
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(new ComponentName(pkg, activity.name), launcher);
    }
}
