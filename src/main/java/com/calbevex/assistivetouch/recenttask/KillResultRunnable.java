/*
 * Applies the result of a background access check on the service's handler. On success it runs a
 * shell command built for the stored package and drops that entry from the grid. Then, if the
 * overlay helper agrees for the key root_recentapp, it closes the window with the panel shown,
 * broadcasts the close-touch action and logs a pop_praisebox event to both trackers. A failed
 * check does nothing.
 */
package com.calbevex.assistivetouch.recenttask;

import android.content.Intent;

import com.events.stats.EventTracker;
import com.calbevex.assistivetouch.device.RootChecker;
import com.calbevex.easytouch.EasyTouchService;
import com.tracking.analytics.AnalyticsTracker;

import java.util.HashMap;

final class KillResultRunnable implements Runnable {
    final boolean killed;
    final KillTaskRunnable task;

	KillResultRunnable(KillTaskRunnable killTaskRunnable, boolean killed) {
		this.task = killTaskRunnable;
		this.killed = killed;
	}

	@Override
	public final void run() {
		if (killed) {
			String command = "service call activity 79 s16 ";
			String returnvalue = RootChecker.buildCommand(command, this.task.packageName);
			task.killer.execute(returnvalue);
			// Removes the entry tapped, wherever it stands now; one already gone is left alone.
			task.adapter.getItems().remove(this.task.item);
			task.adapter.notifyDataSetChanged();
			if (task.itemListener.parent.service.overlayHelper.promptOnKey("root_recentapp")) {
				task.itemListener.parent.hideAndNotify();
				Intent intent = new Intent();
				intent.setAction(EasyTouchService.CLOSE_TOUCH_ACTION);
				task.itemListener.parent.service.getApplicationContext().sendBroadcast(intent);
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("type", "rootrecently");
				AnalyticsTracker.onEvent(task.itemListener.parent.service.getApplicationContext(),
						"pop_praisebox", params);
				EventTracker.onEvent(task.itemListener.parent.service.getApplicationContext(),
						"pop_praisebox", "rootrecently");
			}
		}
	}
}
