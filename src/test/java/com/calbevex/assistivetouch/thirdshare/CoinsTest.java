/*
 * Checks against the ServerRule server that commenting in a market earns coins once per day.
 * installMarket registers one activity for the app's market details intent, so the comment screen
 * has a market to list. commentInAMarket goes from the coins page through ShopCommentActivity to
 * that market and back, with pause and resume standing for the return. The test runs AsyncTask
 * work inline and points PrefHelper at the app's files directory before the first score query.
 */
package com.calbevex.assistivetouch.thirdshare;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.bean.ResultCode;
import com.calbevex.assistivetouch.network.GoldApi;
import com.calbevex.easytouch.ui350.GetCoinActivity;
import com.calbevex.simpletools.common.pref.PrefHelper;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import stubserver.ServerRule;

/** Coins, against the server replacement: a comment in a market earns them. */
@RunWith(RobolectricTestRunner.class)
public class CoinsTest {

    /**
     * One server for the whole class; the score it holds persists across the calls within the
     * test.
     */
    @ClassRule
    public static final ServerRule SERVER = new ServerRule();

    /** One market app on the phone that opens this app's store page. */
    public static void installMarket(Context context) {
        // The ResolveInfo is registered for one exact intent: ACTION_VIEW of the market details
        // URI for this package.
        ResolveInfo market = new ResolveInfo();
        market.nonLocalizedLabel = "Market";
        market.activityInfo = new ActivityInfo();
        market.activityInfo.packageName = "com.market.example";
        market.activityInfo.name = "com.market.example.Details";
        market.activityInfo.applicationInfo = new ApplicationInfo();
        market.activityInfo.applicationInfo.packageName = "com.market.example";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName())), market);
    }

    /** From the coins page: the comment row, the market in the picker, and back from the market. */
    private static void commentInAMarket() {
        GetCoinActivity coins = Robolectric.setupActivity(GetCoinActivity.class);
        // The comment row's click starts ShopCommentActivity; the intent it started is read back
        // and used to build that screen.
        coins.findViewById(R.id.lay_comment_get_coin).performClick();
        ActivityController<ShopCommentActivity> comment = Robolectric.buildActivity(ShopCommentActivity.class,
                shadowOf(coins).getNextStartedActivity()).setup();
        GridView markets = (GridView) comment.get().findViewById(R.id.content_list);
        // Position 0 is the one market that installMarket added, so the activity started must be
        // its Details class.
        markets.performItemClick(null, 0, 0);
        Intent opened = shadowOf(comment.get()).getNextStartedActivity();
        assertEquals("com.market.example.Details", opened.getComponent().getClassName());
        // Pausing and resuming stands for leaving to the market and coming back. Idling runs
        // whatever the resume posted before the toast is checked.
        comment.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aMarketCommentRaisesTheQueriedScoreOncePerDay() {
        Context context = RuntimeEnvironment.getApplication();
        // PrefHelper gets its file path before anything reads prefs.
        PrefHelper.filePath = context.getFilesDir().getAbsolutePath();
        // Passing Runnable::run as the AsyncTask executor runs background work on the calling
        // thread, so results are ready when the calls return.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        installMarket(context);
        // Before any comment, the score query answers UNREGISTER.
        assertEquals(ResultCode.UNREGISTER, GoldApi.queryScore(context).getStatus());

        commentInAMarket();
        assertEquals(context.getString(R.string.str_comment_success), ShadowToast.getTextOfLatestToast());
        // The first comment shows the success toast and makes the queried score 40.
        assertEquals(40, GoldApi.queryScore(context).getCode());

        // A second comment on the same day shows the can't-get-coin toast, and the score stays at
        // 40.
        commentInAMarket();
        assertEquals(context.getString(R.string.str_comment_cant_get_coin), ShadowToast.getTextOfLatestToast());
        assertEquals(40, GoldApi.queryScore(context).getCode());
    }
}
