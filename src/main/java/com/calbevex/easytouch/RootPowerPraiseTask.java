/*
 * Runnable posted right after a successful power key action. When promptOnKey returns true for
 * "root_power", it records a pop_praisebox event of type rootpower; otherwise it does nothing.
 */
package com.calbevex.easytouch;

import java.util.HashMap;

import com.analytics.tracker.AnalyticsTracker;
import com.stats.tracker.EventTracker;

final class RootPowerPraiseTask implements Runnable {

        final RootPowerCheckThread parent;

        RootPowerPraiseTask(RootPowerCheckThread parent) {
            this.parent = parent;
        }

        @Override
        public final void run() {
        	if (parent.service.overlayHelper.promptOnKey("root_power")) {
        		// 统计POP点赞框
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("type", "rootpower");
				AnalyticsTracker.onEvent(parent.service.getApplicationContext(),
						"pop_praisebox", map);
				EventTracker.onEvent(parent.service.getApplicationContext(),
						"pop_praisebox", "rootpower");
    		}
        }
    }
