/*
 * Background thread for the power key action that calls getKeyStatusAlt on the service with no
 * pause first. On status 1 it records a success event named by whether the request came from the
 * main panel. It then posts the praise prompt at once rather than after a delay. A result task
 * that toasts failure codes is posted on every run.
 */
package com.calbevex.easytouch;

import java.util.HashMap;

import com.analytics.tracker.AnalyticsTracker;
import com.stats.tracker.EventTracker;

final class RootPowerCheckThread extends Thread {
	final EasyTouchService service;
	final boolean fromMainPanel;

	RootPowerCheckThread(EasyTouchService service, boolean fromMainPanel) {
		this.service = service;
		this.fromMainPanel = fromMainPanel;
	}

	@Override
	public final void run() {
		int keyStatus = service.getKeyStatusAlt();
		if (keyStatus == 1) {
			if (fromMainPanel) {
				// 统计root_power
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("type", "rootpowersuc");
				AnalyticsTracker.onEvent(service.getApplicationContext(),
						"mainpanel_click", map);
				EventTracker.onEvent(service.getApplicationContext(),
						"mainpanel_click", "rootpowersuc");
			} else {
				// 统计root_power
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("type", "powersuc");
				AnalyticsTracker.onEvent(service.getApplicationContext(),
						"root_click", map);

				EventTracker.onEvent(service.getApplicationContext(),
						"root_click", "powersuc");
			}
			// Posted before the result task, so on success the prompt check runs first on the
			// handler.
			service.handler.post(new RootPowerPraiseTask(this));
		}
		service.handler.post(new RootPowerResultTask(this, keyStatus));
	}
}
