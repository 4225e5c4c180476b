/*
 * Runnable posted three seconds after a successful menu key action. When promptOnKey returns true
 * for "root_menu", it records a pop_praisebox event of type rootmenu; otherwise it does nothing.
 * Unlike the back variant, it sends no close broadcast.
 */
package com.calbevex.easytouch;

import java.util.HashMap;

import com.analytics.tracker.AnalyticsTracker;
import com.stats.tracker.EventTracker;

final class RootMenuPraiseTask implements Runnable {

        final RootMenuCheckThread parent;

        RootMenuPraiseTask(RootMenuCheckThread parent) {
            this.parent = parent;
        }

        @Override
        public final void run() {
        	if (parent.service.overlayHelper.promptOnKey("root_menu")) {
        		// 统计POP点赞框
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("type", "rootmenu");
				AnalyticsTracker.onEvent(parent.service.getApplicationContext(),
						"pop_praisebox", map);
				EventTracker.onEvent(parent.service.getApplicationContext(),
						"pop_praisebox", "rootmenu");
    		}
        }
    }
