/*
 * Drives the feedback activity against a stub help-desk server in two rounds. The first round
 * submits blank text and expects a refusal toast. The second submits real content and a contact,
 * then waits for the success toast and for both fields to be cleared.
 */
package com.calbevex.easytouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.calbevex.assistivetouch.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.ServerRule;

/**
 * The feedback form refuses an empty text and hands a written one to the help desk (stubs/server).
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    /**
     * As a class rule, the server is started once for the whole class and is shared by every test
     * in it.
     */
    @ClassRule
    public static final ServerRule SERVER = new ServerRule();

    @Test
    public void emptyFeedbackIsRefusedAndWrittenOneReachesTheHelpDesk() throws Exception {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // Gives the device a fixed ANDROID_ID before anything is sent.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "feedback-test");
        // Text made only of spaces must count as empty, so the refusal shows that the content is
        // trimmed before it is checked.
        activity.contentEdit.setText("   ");
        activity.findViewById(R.id.BTN_TITLE_action).performClick();
        assertEquals(activity.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());

        activity.contentEdit.setText("The panel should close faster");
        activity.contactEdit.setText("me@example.org");
        activity.findViewById(R.id.BTN_TITLE_action).performClick();
        // The answer arrives asynchronously, so the test polls with a 20-second deadline instead
        // of asserting at once.
        long end = System.currentTimeMillis() + 20000;
        String success = activity.getString(R.string.feedback_success);
        while (!success.equals(ShadowToast.getTextOfLatestToast())) {
            if (System.currentTimeMillis() > end) {
                fail("no answer; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            // Idling the main looper runs callbacks posted from the network work, including the
            // toast. The 20 ms sleep gives the request time between polls.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Both fields are emptied only after a successful send, so a sent form starts blank.
        assertTrue(activity.contentEdit.getText().length() == 0 && activity.contactEdit.getText().length() == 0);
    }
}
