package com.calbevex.assistivetouch.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.GridView;

import com.calbevex.assistivetouch.R;
import com.calbevex.easytouch.ui350.ClientMainActivity;
import com.calbevex.easytouch.ui350.GetCoinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The share sheet, opened from the main screen and the coins page, on a phone without WeChat, QQ or Weibo. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /** Opens the sheet as the screen's share row does and taps the grid's item at position. */
    private static WXEntryActivity tap(Class<? extends Activity> screen, int row, int position) {
        Activity from = Robolectric.setupActivity(screen);
        // Cleared so that the next started activity is the sheet this click opens.
        shadowOf(from).clearNextStartedActivities();
        from.findViewById(row).performClick();
        WXEntryActivity sheet = Robolectric.buildActivity(WXEntryActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        GridView grid = (GridView) sheet.findViewById(R.id.content_list);
        // There are six share targets. The tests use position 0 for WeChat, 2 for QQ and 4 for
        // Weibo.
        assertEquals(6, grid.getAdapter().getCount());
        grid.performItemClick(null, position, position);
        // Moves the main looper's clock on by 230 ms, so work delayed by up to that much runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(230));
        return sheet;
    }

    @Test
    public void aShareFromTheMainScreenToWeChatSaysItIsNotInstalled() {
        // WeChat is not on this phone, so the share ends in the not-installed toast.
        WXEntryActivity sheet = tap(ClientMainActivity.class, R.id.rl_share, 0);
        assertEquals(sheet.getString(R.string.str_share_uninstall_weixin), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void qqAndWeiboRefusalsReachTheUser() throws Exception {
        WXEntryActivity sheet = tap(GetCoinActivity.class, R.id.lay_share_get_coin, 2); // QQ shares on its own thread and answers through the UI thread
        // Polls for up to 250 × 20 ms = 5 s for QQ's answer to reach the UI thread and finish the
        // sheet.
        for (int i = 0; i < 250 && !sheet.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(sheet.isFinishing());
        assertEquals("QQ is not installed", ShadowToast.getTextOfLatestToast());

        tap(GetCoinActivity.class, R.id.lay_share_get_coin, 4); // Weibo: no stored sign-in, so it signs in first, which fails
        assertEquals("Auth exception : Weibo is not installed", ShadowToast.getTextOfLatestToast());
    }
}
