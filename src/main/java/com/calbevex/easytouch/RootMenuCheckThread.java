/*
 * Background thread for the menu key action. After a 300 ms pause it reads getKeyStatus from the
 * service. On status 1 it records a success event named by whether the request came from the main
 * panel, and schedules a praise prompt three seconds later. Every run then posts a finish task
 * after 200 ms and a result task with no delay.
 */
package com.calbevex.easytouch;

import java.util.HashMap;

import com.analytics.tracker.AnalyticsTracker;
import com.stats.tracker.EventTracker;

final class RootMenuCheckThread extends Thread {
	final EasyTouchService service;
	final boolean fromMainPanel;

	RootMenuCheckThread(EasyTouchService service, boolean fromMainPanel) {
		this.service = service;
		this.fromMainPanel = fromMainPanel;
	}

	@Override
	public final void run() {
		try {
			// An interrupt during the pause is printed and the check goes on.
			Thread.currentThread().sleep(300L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// 已经在服务线程，就是异步的线程
		int keyStatus = service.getKeyStatus();
		if (keyStatus == 1) {
			if (fromMainPanel) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("type", "rootmenusuc");
				AnalyticsTracker.onEvent(service.getApplicationContext(),
						"mainpanel_click", map);
				EventTracker.onEvent(service.getApplicationContext(),
						"mainpanel_click", "rootmenusuc");
			} else {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("type", "menusuc");
				AnalyticsTracker.onEvent(service.getApplicationContext(),
						"root_click", map);

				EventTracker.onEvent(service.getApplicationContext(),
						"root_click", "menusuc");
			}
			if (keyStatus == 1) {
				service.handler.postDelayed(new RootMenuPraiseTask(this), 3000L);
			}
		}

		// Unlike the back action's finish task, this one only restores panel focus and leaves
		// rootRequesting as it is.
		service.handler.postDelayed(new RootMenuFinishTask(this), 200L);
		service.handler.post(new RootMenuResultTask(this, keyStatus));
	}
}
