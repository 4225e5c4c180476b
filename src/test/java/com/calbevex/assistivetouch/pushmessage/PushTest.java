/*
 * Drives the push path under Robolectric. A broadcast to the push receiver posts a notification,
 * and tapLatestNotification follows that notification's content intent through
 * NotifyControlActivity, which finishes after starting the target screen that each test then
 * checks. Reach, click and token reports run on background threads; the tests join those threads
 * by class name and then ask the class-wide ServerRule server what it counted. The search test
 * also drives the search page's popup and polls until the web view loads the query page.
 */
package com.calbevex.assistivetouch.pushmessage;

import static cn.app.helpdesk.HelpDeskActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.analytics.AnalyticsBase;
import com.b.a.a.RequestParams;
import com.calbevex.assistivetouch.helper.NullProvider;
import com.calbevex.assistivetouch.R;
import com.calbevex.easytouch.ui350.ClientMainActivity;
import com.calbevex.easytouch.ui350.SearchWebViewActivity;
import com.calbevex.easytouch.ui350.ThemeShopActivity;
import com.stats.agent.device.DeviceIdHelper;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ServerRule;

/** Push messages from the XG stand-in: the notification, where its tap leads, and the reports to the push servers. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * JUnit builds a new test object for each test, so each test reads the application afresh
     * here.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A class rule starts one server for the whole class, so anything it counts is kept between
     * tests.
     */
    @ClassRule
    public static final ServerRule SERVER = new ServerRule();

    /** Taps the notification posted last; returns what the screen it opens starts in turn. */
    private Intent tapLatestNotification() {
        // The notification's PendingIntent is not fired; its saved intent is read and used to
        // build NotifyControlActivity, which must be finishing after setup. Started activities are
        // cleared first so getNextStartedActivity returns what that activity started.
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(NotifyControlActivity.class.getName(), tap.getComponent().getClassName());
        shadowOf(app).clearNextStartedActivities();
        assertTrue(Robolectric.buildActivity(NotifyControlActivity.class, tap).setup().get().isFinishing());
        return shadowOf(app).getNextStartedActivity();
    }

    /** Sends the push servers' count of this message id's reports of this type, one more. */
    private static int report(String msgid, String type) throws Exception {
        // Because this call itself adds a report, one reach report from the app makes it return 2.
        RequestParams params = new RequestParams();
        params.put("msgid", msgid);
        params.put("type", type);
        String answer = new NullProvider().post("http://statistics.push.service.example:8091/api/messagepush/statistic", params);
        return new JSONObject(answer).getInt("count");
    }

    /** Waits for the app's threads of these classes to end. */
    private static void joinThreads(String... names) throws InterruptedException {
        // Threads are matched by the simple name of their class among all live threads. A thread
        // that has already ended is not in the map, so nothing waits on it.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (java.util.Arrays.asList(names).contains(thread.getClass().getSimpleName())) {
                thread.join();
            }
        }
    }

    @Test
    public void aTextMessageWithAnAddressOpensIt() {
        // With open_ac "3" and an address as ac_target, the tap is expected to produce an
        // ACTION_VIEW intent for that address.
        String custom = "{\"content\":\"New themes\",\"msgid\":\"7\",\"title\":\"Hi\",\"open_ac\":\"3\","
                + "\"ac_target\":\"http://example.org/news\"}";
        app.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).setPackage(app.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, custom));
        // Idling delivers the broadcast to the receiver, which posts the notification before
        // tapLatestNotification reads it.
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = tapLatestNotification();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://example.org/news", opened.getDataString());
        // The analytics record must contain a push_message event for this message.
        assertTrue(AnalyticsBase.recorded().toString().contains("event push_message"));
    }

    /**
     * A message may open any of the app's screens: here the web search page, which asks the search
     * server that the "search.server" setting names (the build sets this machine, stubs/server) for a query's page.
     */
    @Test
    public void aPushedScreenOpensTheWebSearchOnTheServerSet() throws Exception {
        // With open_ac "2", ac_target holds an activity class name, and the tap is expected to
        // start that class.
        String custom = "{\"content\":\"Search\",\"msgid\":\"8\",\"title\":\"Hi\",\"open_ac\":\"2\","
                + "\"ac_target\":\"" + SearchWebViewActivity.class.getName() + "\"}";
        app.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).setPackage(app.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, custom));
        shadowOf(Looper.getMainLooper()).idle();
        // The intent that NotifyControlActivity forwarded is used to build the search screen.
        SearchWebViewActivity search = Robolectric.buildActivity(SearchWebViewActivity.class, tapLatestNotification())
                .setup().get();
        WebView page = (WebView) search.findViewById(R.id.webview);
        // The first load is the server's search page with some query string.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("http://127.0.0.1:8084/Search.html?"));

        View searchBox = search.findViewById(R.id.searchtext);
        shadowOf(search).setCurrentFocus(searchBox); // as a touch gives it
        searchBox.performClick();
        // The click opens a popup holding the auto-complete box; typing into it and pressing
        // confirm submits the query.
        View box = shadowOf(app).getLatestPopupWindow().getContentView();
        ((EditText) box.findViewById(R.id.custom_auto_complete_tv)).setText("blue");
        box.findViewById(R.id.custom_auto_complete_confirm_btn).performClick();
        // waitFor polls until the last loaded URL carries the typed text as q.
        waitFor(() -> shadowOf(page).getLastLoadedUrl().startsWith("http://127.0.0.1:8084/Search.html?q=blue&"));
    }

    @Test
    public void aPushedThemeIsReportedReachedAndClickedAndOpensInTheShop() throws Exception {
        // This goes through the feedback action rather than the message action: FEEDBACK_SHOWED
        // for message id 42 and action type 4, with the theme named in the activity JSON. The
        // reports below look up "xg42", which is "xg" followed by that id.
        app.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(app.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_FEEDBACK_TYPE, XGPushBaseReceiver.FEEDBACK_SHOWED)
                .putExtra(XGPushBaseReceiver.EXTRA_MSG_ID, 42L).putExtra(XGPushBaseReceiver.EXTRA_ACTION_TYPE, 4)
                .putExtra(XGPushBaseReceiver.EXTRA_ACTIVITY, "{\"pushtheme\":\"Blue\"}"));
        shadowOf(Looper.getMainLooper()).idle();

        // The tap opens ThemeShopActivity with the theme name from the activity JSON in the
        // pushtheme_name extra.
        Intent shop = tapLatestNotification();
        assertEquals(ThemeShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("Blue", shop.getStringExtra("pushtheme_name"));
        // Joining the reach and click threads first makes the server counts final. Each count is
        // 2: the app's single report plus the query's own.
        joinThreads("ReachThread", "ClickReportThread");
        assertEquals(2, report("xg42", "reach"));
        assertEquals(2, report("xg42", "click"));
    }

    @Test
    public void theMainScreenUploadsThePushToken() throws Exception {
        // Setting up the main screen stores a device token under "device_token" in the "token"
        // prefs and uploads it on a HelperCallThread.
        Robolectric.buildActivity(ClientMainActivity.class).setup();
        String token = app.getSharedPreferences("token", 0).getString("device_token", "");
        assertTrue(token.length() > 0);
        joinThreads("HelperCallThread");
        // After the upload thread ends, the check posts the same device id and token in the same
        // content JSON and expects the server to answer updated true.
        RequestParams params = new RequestParams();
        params.put("content", new JSONObject().put("uuid", DeviceIdHelper.getDeviceId(app)).put("regid", token).toString());
        assertEquals(true, new JSONObject(new NullProvider().post("http://inland.push.service.example:8899/user/gcm/upload",
                params)).getBoolean("updated"));
    }
}
