/*
 * Runnable posted three seconds after a successful back action that asks the overlay helper
 * whether to prompt for the key "root_return".
 */
package com.calbevex.easytouch;

import android.content.Intent;

import java.util.HashMap;

import com.analytics.tracker.AnalyticsTracker;
import com.stats.tracker.EventTracker;

final class RootBackPraiseTask implements Runnable {

        final RootBackCheckThread parent;

        RootBackPraiseTask(RootBackCheckThread parent) {
            this.parent = parent;
        }

        @Override
        public final void run() {
        	// When promptOnKey returns true, it broadcasts CLOSE_TOUCH_ACTION and records a
        	// pop_praisebox event of type rootback. When it returns false, nothing happens.
        	if (parent.service.overlayHelper.promptOnKey("root_return")) {
        		final Intent closeIntent = new Intent();
        		closeIntent.setAction(EasyTouchService.CLOSE_TOUCH_ACTION);
        		parent.service.getApplicationContext().sendBroadcast(closeIntent);
        		// 统计POP点赞框
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("type", "rootback");
				AnalyticsTracker.onEvent(parent.service.getApplicationContext(),
						"pop_praisebox", map);
				EventTracker.onEvent(parent.service.getApplicationContext(),
						"pop_praisebox", "rootback");
    		}
        }
    }
