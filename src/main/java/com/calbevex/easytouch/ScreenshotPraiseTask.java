/*
 * Runnable posted by the screenshot result task on success. It reaches the service through two
 * parent links. When promptOnKey returns true for the key "root_sreenshot", it records a
 * pop_praisebox event of type rootscreenshots.
 */
package com.calbevex.easytouch;

import java.util.HashMap;

import com.analytics.tracker.AnalyticsTracker;
import com.stats.tracker.EventTracker;

    final class ScreenshotPraiseTask implements Runnable {

        final ScreenshotResultTask parent;

        ScreenshotPraiseTask(ScreenshotResultTask parent) {
            this.parent = parent;
        }

        @Override
        public final void run() {
        	if (parent.parent.service.overlayHelper.promptOnKey("root_sreenshot")) {
        		// 统计POP点赞框
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("type", "rootscreenshots");
				AnalyticsTracker.onEvent(parent.parent.service.getApplicationContext(),
						"pop_praisebox", map);
				EventTracker.onEvent(parent.parent.service.getApplicationContext(),
						"pop_praisebox", "rootscreenshots");
    		}
        }
    }
