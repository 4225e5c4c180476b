/*
 * Robolectric tests that drive the help desk chat activity against a local server, which a class
 * rule holds up for the whole class. Each test checks two things: the chat's SQLite Message table
 * and the rows that the list adapter builds. Each test builds the activity, types into the input
 * and clicks send. It then polls through waitFor, which idles the main looper between checks,
 * because storing and network work finish on other threads. The stored() helper flattens the
 * Message table into one "type content state" line per row, so a test can compare the table's
 * whole state with one string.
 */
package cn.app.helpdesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.jj.helpdesk.db.DatabaseHelper;

import com.calbevex.assistivetouch.R;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.Callable;

import stubserver.ServerRule;

/**
 * The support chat against the stand-in server (stubs/server): what the visitor sends is kept in
 * the chat's database with the server's id, and the help desk's answer shows in the list.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpDeskActivityTest {
    /**
     * Application context, used for the database helper, system services and the connectivity
     * broadcast.
     */
    private Context context;

    /**
     * A class rule starts one server for every test in this class, not one per test.
     */
    @ClassRule
    public static final ServerRule SERVER = new ServerRule();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Fixes ANDROID_ID before any activity is built, so every run starts with the same device
        // id.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "helpdesk-test");
    }

    @Test
    public void sentMessageIsStoredAndTheAnswerShows() throws Exception {
        ActivityController<HelpDeskActivity> controller = Robolectric.buildActivity(HelpDeskActivity.class).setup();
        final HelpDeskActivity activity = controller.get();
        // The server's six questions: the app drops one and puts its notice first.
        waitFor(() -> activity.adapter.getQuestions().size() == 6);
        // Index 0 must be the notice entry, which the app inserts ahead of the server's questions.
        assertEquals(context.getString(R.string.qa_notice), activity.adapter.getQuestions().get(0).getTitle());

        send(activity, "How do I take a screenshot?");
        // The row only reads "ok" once its serverId is positive, that is, once the server's id has
        // been written back into the table.
        waitFor(() -> stored().startsWith("1 How do I take a screenshot? ok"));
        // shownText returns the text of the last row that has an answer view, so this checks the
        // newest answer rather than any earlier one.
        waitFor(() -> shownText(activity, R.id.kefu_content).startsWith("Add Screenshot to the panel"));
        controller.pause().stop().destroy();
    }

    @Test
    public void messageSentOfflineIsResentWhenTheNetworkReturns() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = manager.getActiveNetworkInfo();
        // Swaps in a disconnected wifi network before the activity is built, so the activity has
        // no network from its first moment.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        ActivityController<HelpDeskActivity> controller = Robolectric.buildActivity(HelpDeskActivity.class).setup();
        final HelpDeskActivity activity = controller.get();

        send(activity, "hello");
        // A negative serverId reads as "failed". The whole-string match also proves that the table
        // holds exactly one row.
        waitFor(() -> "1 hello failed".equals(stored()));
        // failedIconShown inspects the last row, which is the message just sent.
        waitFor(() -> failedIconShown(activity));

        // Setting the shadow's network back does not broadcast anything by itself, so the test
        // sends the connectivity broadcast that the activity listens for.
        shadowOf(manager).setActiveNetworkInfo(connected);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Still exactly one row, now with a positive id, so the resend updated the stored row
        // instead of adding a second one.
        waitFor(() -> "1 hello ok".equals(stored()));
        controller.pause().stop().destroy();
    }

    @Test
    public void pullingPastTheStoredMessagesLoadsTheServersHistory() throws Exception {
        ActivityController<HelpDeskActivity> controller = Robolectric.buildActivity(HelpDeskActivity.class).setup();
        send(controller.get(), "an older question");
        waitFor(() -> stored().contains("1 an older question ok"));
        send(controller.get(), "a newer question");
        waitFor(() -> stored().contains("1 a newer question ok"));
        // The activity is torn down before the test edits its database directly.
        controller.pause().stop().destroy();
        // this phone lost the older message; the server still has it
        SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
        // Deleting the local row leaves "an older question" only on the server.
        db.delete("Message", "content = ?", new String[] {"an older question"});
        db.close();

        // A new activity loads from the table, which now holds only the newer message.
        HelpDeskActivity activity = Robolectric.buildActivity(HelpDeskActivity.class).setup().get();
        waitFor(() -> shows(activity, "a newer question"));
        send(activity, "a third question"); // which logs in
        waitFor(() -> stored().contains("1 a third question ok"));
        // onRefresh is called directly, standing in for the pull gesture; the older message can
        // only come back from the server's history.
        activity.onRefresh();
        waitFor(() -> shows(activity, "an older question"));
    }

    /**
     * Builds each adapter row fresh with a null convertView and matches the user_content text.
     * Rows without that view, such as answers or the notice, are skipped.
     */
    private static boolean shows(HelpDeskActivity activity, String content) {
        ListView list = (ListView) activity.findViewById(R.id.helpdesk_list);
        for (int i = 0; i < activity.adapter.getCount(); i++) {
            TextView view = (TextView) activity.adapter.getView(i, null, list).findViewById(R.id.user_content);
            if (view != null && content.equals(view.getText().toString())) {
                return true;
            }
        }
        return false;
    }

    private static void send(HelpDeskActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.helpdesk_input)).setText(text);
        activity.findViewById(R.id.helpdesk_send).performClick();
    }

    /** The stored messages as "type content state", one a line. */
    private String stored() {
        // A helper is opened and closed on every call, because waitFor calls this repeatedly while
        // other threads write.
        SQLiteDatabase db = new DatabaseHelper(context).getReadableDatabase();
        Cursor cursor = db.rawQuery("select type, content, serverId from Message order by _id", null);
        StringBuilder rows = new StringBuilder();
        while (cursor.moveToNext()) {
            // serverId decides the state: positive gives ok, negative gives failed, zero gives
            // pending. For example, the row (1, "hello", -1) becomes "1 hello failed".
            int serverId = cursor.getInt(2);
            // A newline goes only between rows, so there is no trailing newline, and an empty
            // table gives "".
            rows.append(rows.length() > 0 ? "\n" : "").append(cursor.getInt(0)).append(' ').append(cursor.getString(1))
                    .append(serverId > 0 ? " ok" : serverId < 0 ? " failed" : " pending");
        }
        cursor.close();
        db.close();
        return rows.toString();
    }

    /** The text of the last list row that has a view with this id, or "". */
    private static String shownText(HelpDeskActivity activity, int id) {
        ListView list = (ListView) activity.findViewById(R.id.helpdesk_list);
        // Stays "" when no row has a view with this id.
        String text = "";
        for (int i = 0; i < activity.adapter.getCount(); i++) {
            // Each match overwrites the last, so the final matching row wins.
            TextView view = (TextView) activity.adapter.getView(i, null, list).findViewById(id);
            if (view != null) {
                text = view.getText().toString();
            }
        }
        return text;
    }

    private static boolean failedIconShown(HelpDeskActivity activity) {
        ListView list = (ListView) activity.findViewById(R.id.helpdesk_list);
        // Uses the last position, so it is only meaningful once the adapter has at least one row.
        View row = activity.adapter.getView(activity.adapter.getCount() - 1, null, list);
        return row.findViewById(R.id.user_error_flag).getVisibility() == View.VISIBLE;
    }

    /** Runs the main looper until the condition holds; the database and the network work on their own threads. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is 20 s of wall-clock time, since the worker threads run in real time.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                // fail throws an AssertionError, which ends the loop.
                fail("timed out");
            }
            // Running queued main-looper tasks delivers callbacks posted from worker threads. The
            // sleep then gives those threads time to progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.call());
    }
}
