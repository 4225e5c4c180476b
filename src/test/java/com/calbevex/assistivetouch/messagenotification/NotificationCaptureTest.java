/*
 * Checks, under Robolectric, that the notification listener service turns posted and removed
 * notifications into broadcasts to this app's own package, filtered by the saved list of picked
 * packages. setUp installs two packages and saves one as picked. Each test calls the listener's
 * callbacks directly, drains the main looper, and then reads the broadcasts the shadow application
 * recorded, filtered by action. The second test changes the pick, announces the change and idles
 * so the listener can act on it before new posts, then turns the switch off and checks that no
 * further capture is sent.
 */
package com.calbevex.assistivetouch.messagenotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;


import com.calbevex.assistivetouch.bean.EasyTouchMessage;
import com.calbevex.assistivetouch.messagenotification.apps.NotifyAppHelper;
import com.calbevex.assistivetouch.messagenotification.service.NotifyAccessibilityForJBMR2;
import com.calbevex.assistivetouch.messagenotification.settings.NotificationSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The notification listener hands other apps' notifications to the floating service's receiver
 * (action_capture_notification / action_cancel_notification), only for the apps picked in
 * NotifyAppHelper, and follows NOTIFY_APP_CHANGED when the pick changes.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationCaptureTest {

    /**
     * The Robolectric application whose package manager and broadcast record the tests read; setUp
     * sets it again before each test.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Both packages are installed on the shadow package manager, but only the first is saved
        // as picked, so each test has one picked and one unpicked sender.
        for (String pkg : new String[] {"com.tencent.mm", "com.whatsapp"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        NotifyAppHelper.saveNotifyApps(app, new ArrayList<String>(Arrays.asList("com.tencent.mm")));
    }

    /**
     * The ticker is "hello from " plus pkg, so a captured message's subtitle can be compared
     * against it. The flags argument lets a test post an ongoing notification.
     */
    private static StatusBarNotification posted(String pkg, int id, int flags) {
        Notification n = new Notification();
        n.tickerText = "hello from " + pkg;
        n.when = 42L;
        n.flags = flags;
        return new StatusBarNotification(pkg, pkg, id, "t", 10001, 0, 0, n,
                Process.myUserHandle(), 42L);
    }

    /**
     * The shadow's broadcast record is not cleared inside a test, so these counts include every
     * broadcast of that action sent so far in the test.
     */
    private List<Intent> sent(String action) {
        List<Intent> out = new ArrayList<Intent>();
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(i.getAction())) out.add(i);
        }
        return out;
    }

    @Test
    public void pickedAppsNotificationReachesTheServiceAndOthersDoNot() {
        NotifyAccessibilityForJBMR2 listener = Robolectric.setupService(NotifyAccessibilityForJBMR2.class);
        // Three posts: id 1 from the unpicked package, id 2 from the picked one, and id 3 from the
        // picked one with FLAG_ONGOING_EVENT. The assertions expect id 2 to be the only capture,
        // so the ongoing one is dropped as well.
        listener.onNotificationPosted(posted("com.whatsapp", 1, 0));
        listener.onNotificationPosted(posted("com.tencent.mm", 2, 0));
        listener.onNotificationPosted(posted("com.tencent.mm", 3, Notification.FLAG_ONGOING_EVENT));
        // Drains the main looper so any broadcast the listener queued is recorded before the
        // count.
        shadowOf(Looper.getMainLooper()).idle();

        List<Intent> captured = sent("com.calbevex.assistivetouch.action_capture_notification");
        assertEquals(1, captured.size());
        // The capture is addressed to this app's package rather than to any receiver.
        assertEquals(app.getPackageName(), captured.get(0).getPackage());
        EasyTouchMessage message = captured.get(0).getParcelableExtra("easytouchMessage");
        assertEquals("com.tencent.mm", message.packageName);
        assertEquals(2, message.id);
        assertEquals("hello from com.tencent.mm", message.subtitle);

        // Removals pass the same filter: removing the unpicked id 1 sends nothing, and removing id
        // 2 sends one cancel carrying id 2.
        listener.onNotificationRemoved(posted("com.whatsapp", 1, 0));
        listener.onNotificationRemoved(posted("com.tencent.mm", 2, 0));
        List<Intent> cancelled = sent("com.calbevex.assistivetouch.action_cancel_notification");
        assertEquals(1, cancelled.size());
        assertEquals(2, ((EasyTouchMessage) cancelled.get(0).getParcelableExtra("easytouchMessage")).id);
    }

    @Test
    public void newlyPickedAppIsCapturedAfterNotifyAppChangedAndTheSwitchStopsAll() {
        NotifyAccessibilityForJBMR2 listener = Robolectric.setupService(NotifyAccessibilityForJBMR2.class);
        // The new pick is saved and then announced through broadcastAppChanged. Idling lets the
        // listener handle the announcement before the posts below.
        NotifyAppHelper.saveNotifyApps(app, new ArrayList<String>(Arrays.asList("com.whatsapp")));
        NotificationSettings.broadcastAppChanged(app);
        shadowOf(Looper.getMainLooper()).idle();
        listener.onNotificationPosted(posted("com.whatsapp", 5, 0));
        listener.onNotificationPosted(posted("com.tencent.mm", 6, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // A single capture, from the newly picked package, shows that the formerly picked
        // package's id 6 was dropped.
        List<Intent> captured = sent("com.calbevex.assistivetouch.action_capture_notification");
        assertEquals(1, captured.size());
        assertEquals("com.whatsapp",
                ((EasyTouchMessage) captured.get(0).getParcelableExtra("easytouchMessage")).packageName);

        // After the switch is turned off and the looper drained, another post from a picked
        // package leaves the count at 1, and the static notificationsEnabled flag reads false.
        NotifyAppHelper.setNotificationSwitch(app, false);
        shadowOf(Looper.getMainLooper()).idle();
        listener.onNotificationPosted(posted("com.whatsapp", 7, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sent("com.calbevex.assistivetouch.action_capture_notification").size());
        assertTrue(!NotificationSettings.notificationsEnabled);
    }
}
