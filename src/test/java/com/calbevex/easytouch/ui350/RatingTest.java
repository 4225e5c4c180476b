/*
 * Tests the rate row on the main screen and the market picker it can lead to. Answering yes opens
 * the store, or the picker when the APP_CHANNEL metadata reads internal. Answering no opens the
 * help desk and clears its new-messages flag. The analytics recorder must hold one event per step.
 * The last two tests drive the picker with a market installed and with none.
 */
package com.calbevex.easytouch.ui350;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.GridView;

import com.analytics.AnalyticsBase;
import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.thirdshare.CoinsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/** Rating the app from the main screen: five stars go to a market, fewer to the help desk. */
@RunWith(RobolectricTestRunner.class)
public class RatingTest {

    /**
     * The picker is built from the intent its own start() issues from a plain host activity, so
     * any extras start() adds reach it.
     */
    private static ActivityController<FiveStarShopCmtActivity> openPicker() {
        Activity from = Robolectric.setupActivity(Activity.class);
        FiveStarShopCmtActivity.start(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(FiveStarShopCmtActivity.class, started).setup();
    }

    /** The main screen's "rate" row, then one of the prompt's answers; returns the screen it opens. */
    private static Intent rate(ClientMainActivity main, int answer) {
        // The queue is cleared first, so the returned intent is the one this answer starts and not
        // one left from setup or an earlier answer.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.rl_settings_rate).performClick();
        ShadowDialog.getLatestDialog().findViewById(answer).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void fiveStarsOpenTheStoreOrThePickerAndFewerTheHelpDesk() {
        Context context = RuntimeEnvironment.getApplication();
        FiveStarGoodCommentActivity.instance = null; // a prompt another test left showing
        // A launcher entry is registered for the store package so the yes answer has a component
        // to open; the assert below expects its class name.
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "com.android.vending.Main";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.android.vending"), store);
        ClientMainActivity main = Robolectric.buildActivity(ClientMainActivity.class).setup().get();

        Intent market = rate(main, R.id.bt_five_star_comment_yes); // the manifest's channel is not "internal"
        assertEquals("com.android.vending.Main", market.getComponent().getClassName());
        assertEquals("market://details?id=" + context.getPackageName(), market.getDataString());
        // The flag is set true before the no answer, so the later assert shows the help-desk path
        // turned it off.
        context.getSharedPreferences("HelpDesk", 0).edit().putBoolean("NEWMESSAGES", true).commit();
        assertEquals("cn.app.helpdesk.HelpDeskActivity",
                rate(main, R.id.bt_five_star_comment_no).getComponent().getClassName());
        assertFalse(context.getSharedPreferences("HelpDesk", 0).getBoolean("NEWMESSAGES", true));
        assertTrue(AnalyticsBase.recorded().containsAll(Arrays.asList("event pop_praisebox mainmenu",
                "event praisebox_select praise", "event praisebox_select improve")));

        // Changing the installed package's metadata at runtime switches the channel in place, so
        // the same main screen now takes the picker path.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData.putString("APP_CHANNEL", "internal");
        assertEquals(FiveStarShopCmtActivity.class.getName(),
                rate(main, R.id.bt_five_star_comment_yes).getComponent().getClassName());
    }

    @Test
    public void thePickerOpensThisAppsPageInTheChosenMarket() {
        Context context = RuntimeEnvironment.getApplication();
        CoinsTest.installMarket(context);
        ActivityController<FiveStarShopCmtActivity> picker = openPicker();
        ((GridView) picker.get().findViewById(R.id.content_list)).performItemClick(null, 0, 0);
        // The picker opens the market only after the looper advances, so 230 ms pass before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(230));

        Intent market = shadowOf(picker.get()).getNextStartedActivity();
        assertEquals("com.market.example.Details", market.getComponent().getClassName());
        assertEquals("market://details?id=" + context.getPackageName(), market.getDataString());
        picker.pause().resume(); // back from the market
        assertTrue(picker.get().isFinishing());
    }

    @Test
    public void withoutAMarketThePickerSaysSoAndCloses() {
        ActivityController<FiveStarShopCmtActivity> picker = openPicker();
        // With no market installed, the picker shows the toast and finishes during setup, before
        // anything is clicked.
        assertEquals(picker.get().getString(R.string.error_no_app_market_available), ShadowToast.getTextOfLatestToast());
        assertTrue(picker.get().isFinishing());
    }
}
