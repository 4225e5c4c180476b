/*
 * Checks the notification row on the client's main screen end to end. setUp gives two apps
 * launcher activities and saves only the first as a notify app. The test follows the access guide
 * to the listener settings, then grants access and starts the listener, so the running service
 * opens the picker. It then adds the second app through the chooser dialog. The result must appear
 * in the stored list, the listener's allowed packages and the picker's ignored packages.
 */
package com.calbevex.easytouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.bean.ResolvedApp;
import com.calbevex.assistivetouch.messagenotification.apps.NotifyAppHelper;
import com.calbevex.assistivetouch.messagenotification.service.NotifyAccessibilityForJBMR2;
import com.calbevex.assistivetouch.messagenotification.settings.NotificationSettings;
import com.calbevex.easytouch.ui350.ClientMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The main screen's notification row: without listener access a guide sends to the system's
 * listener settings; once the listener runs, the service opens the picker, where an app added
 * through the app chooser is saved and the running listener follows.
 */
@RunWith(RobolectricTestRunner.class)
public class NotifyPickTest {

    private final Application app = (Application) ServiceTests.app();

    @Before
    public void setUp() throws Exception {
        ServiceTests.freshProcess();
        for (String pkg : new String[] {"com.tencent.mm", "com.whatsapp"}) {
            // Each app gets a "<pkg>.Main" activity with a MAIN and LAUNCHER filter, so it appears
            // in launcher queries.
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName(pkg, pkg + ".Main"));
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName(pkg, pkg + ".Main"),
                    new IntentFilter(Intent.ACTION_MAIN) {{ addCategory(Intent.CATEGORY_LAUNCHER); }});
        }
        // Only the first app starts saved, so the second is the one left to pick.
        NotifyAppHelper.saveNotifyApps(app, new ArrayList<String>(Arrays.asList("com.tencent.mm")));
    }

    /** Clicks the chooser's entry for pkg (the chooser holds a grid of apps per letter). */
    private static boolean clickApp(View view, String pkg) {
        // Depth-first search through the view tree. An AdapterView is first scanned for a
        // ResolvedApp whose package matches.
        if (view instanceof AdapterView) {
            AdapterView<?> apps = (AdapterView<?>) view;
            for (int i = 0; i < apps.getCount(); i++) {
                Object item = apps.getItemAtPosition(i);
                if (item instanceof ResolvedApp && pkg.equals(((ResolvedApp) item).resolveInfo.activityInfo.packageName)) {
                    // The child index is the item position minus the first visible position. For
                    // example, item 5 with position 3 visible first is child 2. The result is
                    // whatever performItemClick returns.
                    return apps.performItemClick(apps.getChildAt(i - apps.getFirstVisiblePosition()), i, i);
                }
            }
        }
        // Otherwise, including an AdapterView without a match, the search goes down into each
        // child and stops at the first one that clicks.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (clickApp(((ViewGroup) view).getChildAt(i), pkg)) return true;
        }
        return false;
    }

    @Test
    public void theGuideAsksForAccessThenThePickerAddsAnApp() {
        // The service has to be running, because it is what opens the picker once the listener
        // starts.
        ServiceTests.startService();
        ClientMainActivity main = Robolectric.buildActivity(ClientMainActivity.class).setup().get();
        // Clears earlier starts, so the next activity read is the one the guide starts.
        shadowOf(app).clearNextStartedActivities();
        main.findViewById(R.id.rl_activity_notification_setting_title).performClick();
        Dialog guide = ShadowDialog.getLatestDialog();
        guide.findViewById(R.id.btn_guide_right).performClick();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                shadowOf(app).getNextStartedActivity().getAction());

        ServiceTests.idle(400);

        // access granted: the listener starts, and the running service takes the user on to the picker
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotifyAccessibilityForJBMR2.class).flattenToString());
        Robolectric.setupService(NotifyAccessibilityForJBMR2.class);
        ServiceTests.idle(400);
        Intent picker;
        // Drains started activities until the picker shows up, skipping any others started on the
        // way.
        do {
            picker = shadowOf(app).getNextStartedActivity();
        } while (!AddAppNotificationActivity.class.getName().equals(picker.getComponent().getClassName()));
        AddAppNotificationActivity activity = Robolectric.buildActivity(AddAppNotificationActivity.class, picker).setup().get();

        AdapterView<?> grid = (AdapterView<?>) activity.findViewById(R.id.app_notice_grid);
        // The first grid cell opens the app chooser. The idle gives it time to load the apps.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        ServiceTests.idle(1000);
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(clickApp(chooser.getWindow().getDecorView(), "com.whatsapp"));
        ServiceTests.idle(100);
        chooser.findViewById(R.id.all_app_select_ok).performClick();
        ServiceTests.idle(500);

        // The new app is added after the one already saved.
        assertEquals(Arrays.asList("com.tencent.mm", "com.whatsapp"), NotifyAppHelper.getNotifyApps(app));
        // allowedPackages is shared with the running listener, so it must already contain the new
        // app.
        assertTrue(NotificationSettings.allowedPackages.contains("com.whatsapp"));
        assertTrue(activity.ignoredPackages.contains("com.whatsapp"));
    }
}
