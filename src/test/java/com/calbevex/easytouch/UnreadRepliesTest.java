/*
 * Posts a help-desk question for a fixed device id, then checks two places where the server's
 * unread reply surfaces. On the main screen, a flag in the HelpDesk prefs must be set and then
 * cleared when the feedback item opens HelpDeskActivity. At the floating button, a tap must fetch
 * the reply as a message whose intent targets the help desk.
 */
package com.calbevex.easytouch;

import static cn.app.helpdesk.HelpDeskActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.provider.Settings;

import cn.app.helpdesk.HelpDeskActivity;

import com.b.a.a.RequestParams;
import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.bean.EasyTouchMessage;
import com.calbevex.assistivetouch.helper.NullProvider;
import com.calbevex.easytouch.ui350.ClientMainActivity;

import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import stubserver.ServerRule;

/** A help-desk answer that waits on the server (stubs/server) reaches the user on the main screen and at the button. */
@RunWith(RobolectricTestRunner.class)
public class UnreadRepliesTest {
    /**
     * The reply text the stub server is expected to return for the theme question; it is compared
     * with the fetched message's subtitle.
     */
    private static final String ANSWER = "Open the theme shop, download a theme and tap Apply.";

    @ClassRule
    public static final ServerRule SERVER = new ServerRule();

    /** This device asked the help desk about themes (as the chat does) and has not read the answer. */
    private static void askedAboutThemes(String device) throws Exception {
        // ANDROID_ID is set to the same string that is sent as uuid, and each test passes a
        // different one, keeping their conversations apart.
        Settings.Secure.putString(ServiceTests.app().getContentResolver(), Settings.Secure.ANDROID_ID, device);
        RequestParams params = new RequestParams();
        params.put("uuid", device);
        // The login answer is JSON; its ks_uid and cid identify the visitor for the send call that
        // follows.
        JSONObject visitor = new JSONObject(new NullProvider().post("http://helpdesk.example/api/user/login", params));
        params = new RequestParams();
        params.put("ks_uid", visitor.getString("ks_uid"));
        params.put("cid", visitor.getString("cid"));
        params.put("content", "How do I change the theme?");
        new NullProvider().post("http://helpdesk.example/api/chatMsg/send", params);
    }

    @Test
    public void theMainScreenMarksAWaitingReplyUntilTheHelpDeskOpens() throws Exception {
        askedAboutThemes("replies-main");
        ClientMainActivity main = Robolectric.buildActivity(ClientMainActivity.class).setup().get();
        SharedPreferences desk = main.getSharedPreferences("HelpDesk", 0);
        // Polls until the main screen has stored NEWMESSAGES as true for the waiting reply.
        waitFor(() -> desk.getBoolean("NEWMESSAGES", false));

        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_feedback));
        assertEquals(HelpDeskActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The default passed is true, so reading false proves that opening the help desk cleared
        // the flag.
        assertFalse(desk.getBoolean("NEWMESSAGES", true));
    }

    @Test
    public void aTapOnTheButtonFetchesTheReplyAsAMessageThatOpensTheHelpDesk() throws Exception {
        askedAboutThemes("replies-button");
        // messages is static and outlives each test in this process, so it is emptied before the
        // service starts.
        EasyTouchService.messages.clear();
        EasyTouchService service = ServiceTests.startService().get();
        ServiceTests.tap(service.getFloatButton());
        // The tap is what starts the fetch; the list fills asynchronously.
        waitFor(() -> !EasyTouchService.messages.isEmpty());

        EasyTouchMessage message = EasyTouchService.messages.get(0);
        assertEquals(ANSWER, message.subtitle);
        assertEquals(HelpDeskActivity.class.getName(),
                shadowOf(message.intent).getSavedIntent().getComponent().getClassName());
    }
}
