/*
 * Background thread for the back action. It pauses, asks the service for a result code and, on
 * code 1, records a success event whose name depends on whether the request came from the main
 * panel. It then hands work back to the service's handler. A success schedules a praise prompt
 * after 3 s. Every run posts a finish task after 120 ms and a result task at once.
 */
package com.calbevex.easytouch;

import java.util.HashMap;

import com.analytics.tracker.AnalyticsTracker;
import com.stats.tracker.EventTracker;

final class RootBackCheckThread extends Thread {
	final EasyTouchService service;
	final boolean fromMainPanel;

	RootBackCheckThread(EasyTouchService service, boolean fromMainPanel) {
		this.service = service;
		this.fromMainPanel = fromMainPanel;
	}

	@Override
	public final void run() {
		try {
			// Waits 100 ms before calling resolveTouchMode; an interrupt only prints the trace and
			// the check continues.
			Thread.currentThread().sleep(100L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		int code = service.resolveTouchMode();
		// log tag and message, built but not logged
		String tag = EasyTouchService.TAG;
		String message = code + ":ERROR_CODE_SUCCESS";
		if (code == 1) {
			if (fromMainPanel) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("type", "rootbacksuc");
				AnalyticsTracker.onEvent(service.getApplicationContext(),
						"mainpanel_click", map);
				EventTracker.onEvent(service.getApplicationContext(),
						"mainpanel_click", "rootbacksuc");
			} else {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("type", "backsuc");
				AnalyticsTracker.onEvent(service.getApplicationContext(),
						"root_click", map);

				EventTracker.onEvent(service.getApplicationContext(),
						"root_click", "backsuc");
			}

			service.handler.postDelayed(new RootBackPraiseTask(this), 3000L);
		}

		// Posted on every path, so panel focus is restored and rootRequesting cleared whether or
		// not the action succeeded.
		service.handler.postDelayed(new RootBackFinishTask(this), 120L);

		// Posted with no delay, so this toast check runs before the 120 ms finish task.
		service.handler.post(new RootBackResultTask(this, code));
	}
}
