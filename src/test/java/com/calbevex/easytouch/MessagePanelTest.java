/*
 * Follows a picked app's notifications from the notification listener into the touch service.
 * setUp installs one app, saves it as the only notify app, then starts the service and the
 * listener. Each posted notification is added to the static EasyTouchService.messages list. A red
 * dot shows on the floating button, a popup shows one message, and a list dialog lets a swipe
 * remove one. Opening or removing a message takes it out of the list.
 */
package com.calbevex.easytouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.messagenotification.apps.NotifyAppHelper;
import com.calbevex.assistivetouch.messagenotification.service.NotifyAccessibilityForJBMR2;
import com.calbevex.simpletools.common.pref.PrefHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A picked app's notification travels from the listener to the service: the button shows the red
 * dot, a tap shows it beside the button and a tap on it opens it; the panel's Messages item lists
 * them all.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagePanelTest {

    private final Application app = (Application) ServiceTests.app();
    private EasyTouchService service;
    /**
     * The listener runs in the same process as the service, so a post reaches the service
     * directly.
     */
    private NotifyAccessibilityForJBMR2 listener;

    @Before
    public void setUp() throws Exception {
        ServiceTests.freshProcess();
        // messages is static and would otherwise carry posts from an earlier test into this one.
        EasyTouchService.messages.clear();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        // The notify app is an installed package, so lookups on it succeed.
        shadowOf(app.getPackageManager()).installPackage(info);
        NotifyAppHelper.saveNotifyApps(app, new ArrayList<String>(Arrays.asList("com.tencent.mm")));
        service = ServiceTests.startService().get();
        listener = Robolectric.setupService(NotifyAccessibilityForJBMR2.class);
    }

    /**
     * Builds a notification for the saved app, titled "Chat <id>". Its content intent uses id as
     * the request code and "open.chat<id>" as the action, so each id yields a different intent
     * that can be told apart once started.
     */
    private StatusBarNotification notification(int id, String text) {
        Notification n = new Notification();
        n.extras.putString("android.title", "Chat " + id);
        n.extras.putCharSequence("android.text", text);
        n.contentIntent = PendingIntent.getActivity(app, id, new Intent("open.chat" + id), PendingIntent.FLAG_IMMUTABLE);
        // The arguments are the package twice, then id, a null tag, uid 10001, zero pid and score,
        // the notification, the current user and a post time of 42.
        return new StatusBarNotification("com.tencent.mm", "com.tencent.mm", id, null,
                10001, 0, 0, n, Process.myUserHandle(), 42L);
    }

    private void post(int id, String text) {
        listener.onNotificationPosted(notification(id, text));
        // The 100 ms idle lets the service handle the post before the test checks anything.
        ServiceTests.idle(100);
    }

    private boolean redDot() {
        // The red dot is taken to be the floating button's last child.
        View dot = service.getFloatButton().getChildAt(service.getFloatButton().getChildCount() - 1);
        return dot.getVisibility() == View.VISIBLE;
    }

    @Test
    public void aTapShowsTheMessageAndATapOnItOpensIt() {
        post(2, "hello");
        assertTrue(redDot());

        ServiceTests.tap(service.getFloatButton());
        // The popup is read as the most recently added overlay view.
        View popup = ServiceTests.overlayViews().get(ServiceTests.overlayViews().size() - 1);
        assertTrue(service.messagePanel.isPopupShowing());
        // Showing the popup clears the red dot.
        assertFalse(redDot());
        assertEquals("Chat 2", ((TextView) popup.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("hello", ((TextView) popup.findViewById(R.id.tv_message)).getText().toString());

        popup.findViewById(R.id.lay_dialog_window).performClick();
        ServiceTests.idle(100);
        // notification(2) built the intent with action open.chat2, so this proves the tapped
        // message's own intent was sent.
        assertEquals("open.chat2", shadowOf(app).getNextStartedActivity().getAction());
        assertFalse(service.messagePanel.isPopupShowing());
        assertTrue(EasyTouchService.messages.isEmpty());
        // Opening the message also removes it from the list and clears selectedMessage.
        assertEquals(null, service.selectedMessage);
    }

    @Test
    public void aNotificationRemovedElsewhereClearsTheRedDot() {
        post(2, "hello");
        assertTrue(redDot());

        // A fresh notification with the same package and id stands for one dismissed outside the
        // app.
        listener.onNotificationRemoved(notification(2, "hello"));
        ServiceTests.idle(100);
        assertFalse(redDot());
        assertTrue(EasyTouchService.messages.isEmpty());
    }

    @Test
    public void theMessagesItemListsThemAndASwipeRemovesOne() {
        // Category 3 is put in slot 0, and notifyDataSetChanged rebuilds the panel so the tap
        // below hits the new item.
        PrefHelper.putInt("main_panel_0_0", 3);
        service.panelAdapter.notifyDataSetChanged();
        ServiceTests.tap(service.getFloatButton());
        post(2, "one");
        post(3, "two");
        View item = null;
        // Looks for the view laid out for btn_main_panel_0 among the custom panel's items. If more
        // than one matches, the last one wins.
        for (com.calbevex.assistivetouch.bean.LayoutItem layoutItem : service.panelItemsById.get(R.id.lay_main_custom)) {
            if (layoutItem.id == R.id.btn_main_panel_0) item = layoutItem.view;
        }
        ServiceTests.tap(item);

        Dialog list = ShadowDialog.getLatestDialog();
        assertTrue(list.isShowing());
        ListView rows = (ListView) list.findViewById(R.id.notification_listview);
        assertEquals(2, rows.getAdapter().getCount());
        View row = rows.getChildAt(0);
        // y is the vertical middle of the first row, so every move of the swipe stays on that row.
        int y = row.getTop() + row.getHeight() / 2;
        // Drags right along the row, from x 10 through 40 to 5 px short of the list's right edge.
        ServiceTests.touch(rows, android.view.MotionEvent.ACTION_DOWN, 10, y);
        ServiceTests.touch(rows, android.view.MotionEvent.ACTION_MOVE, 40, y);
        ServiceTests.touch(rows, android.view.MotionEvent.ACTION_MOVE, rows.getWidth() - 5, y);
        ServiceTests.touch(rows, android.view.MotionEvent.ACTION_UP, rows.getWidth() - 5, y);
        ServiceTests.idle(1000);
        assertEquals(1, EasyTouchService.messages.size());
        // Only "one" remains after the first row was swiped, so the first row held "two", the
        // later post.
        assertEquals("one", EasyTouchService.messages.get(0).subtitle);
        // Removing one row leaves the dialog showing, because another message is still listed.
        assertTrue(list.isShowing());
    }
}
