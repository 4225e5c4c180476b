package com.calbevex.easytouch.ui350;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.thirdshare.CoinsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Rating the app: the market picker that a five-star answer opens. */
@RunWith(RobolectricTestRunner.class)
public class RatingTest {

    private static ActivityController<FiveStarShopCmtActivity> openPicker() {
        Activity from = Robolectric.setupActivity(Activity.class);
        FiveStarShopCmtActivity.start(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(FiveStarShopCmtActivity.class, started).setup();
    }

    @Test
    public void thePickerOpensThisAppsPageInTheChosenMarket() {
        Context context = RuntimeEnvironment.getApplication();
        CoinsTest.installMarket(context);
        ActivityController<FiveStarShopCmtActivity> picker = openPicker();
        ((GridView) picker.get().findViewById(R.id.content_list)).performItemClick(null, 0, 0);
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
        assertEquals(picker.get().getString(R.string.error_no_app_market_available), ShadowToast.getTextOfLatestToast());
        assertTrue(picker.get().isFinishing());
    }
}
