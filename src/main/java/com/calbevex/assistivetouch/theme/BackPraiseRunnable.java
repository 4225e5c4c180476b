/*
 * Runnable that ServiceSetupHelper posts three seconds after the accessibility back broadcast. If
 * promptOnAccessFlag on the service's overlay helper returns true, it broadcasts the close-touch
 * action and logs a pop_praisebox event with type back to both analytics trackers.
 */
package com.calbevex.assistivetouch.theme;

import android.content.Intent;

import com.event.stats.EventTracker;
import com.calbevex.easytouch.EasyTouchService;
import com.tracker.analytics.AnalyticsTracker;

import java.util.HashMap;

final class BackPraiseRunnable implements Runnable {
    final ServiceSetupHelper helper;

    BackPraiseRunnable(ServiceSetupHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void run() {
        // When promptOnAccessFlag returns false, nothing is broadcast or logged.
        if (helper.service.overlayHelper.promptOnAccessFlag()) {
            Intent intent = new Intent();
            intent.setAction(EasyTouchService.CLOSE_TOUCH_ACTION);
            helper.service.sendBroadcast(intent);
            HashMap<String, String> broadMap = new HashMap<String, String>();
            broadMap.put("type", "back");
            AnalyticsTracker.onEvent(
                    helper.service.getApplicationContext(),
                    "pop_praisebox", broadMap);
            EventTracker.onEvent(helper.service.getApplicationContext(),
                    "pop_praisebox", "back");
        }
    }
}
