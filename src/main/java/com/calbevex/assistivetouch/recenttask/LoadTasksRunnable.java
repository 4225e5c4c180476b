/*
 * Worker-thread half of killTasks: it checks access through the license manager, then posts the
 * boolean in a LoadResultRunnable to the service's handler, where edit mode is toggled.
 */
package com.calbevex.assistivetouch.recenttask;

import com.rootshell.core.LicenseManager;
import com.calbevex.assistivetouch.recenttask.adapter.RecentTaskAdapter;

final class LoadTasksRunnable implements Runnable {
    final RecentTaskWindow dialog;
    final RecentTaskAdapter adapter;

	LoadTasksRunnable(RecentTaskWindow recentTaskWindow, RecentTaskAdapter adapter) {
		this.dialog = recentTaskWindow;
		this.adapter = adapter;
	}

	@Override
	public final void run() {
		boolean attached = LicenseManager.getInstance().checkAccess();
		dialog.service.handler.post(new LoadResultRunnable(this, attached));

	}
}
