package com.calbevex.assistivetouch.recenttask;

import com.rootshell.core.LicenseManager;
import com.calbevex.assistivetouch.recenttask.adapter.RecentTaskAdapter;

/**
 * Runs the blocking access check off the main thread, then posts the result back to the handler.
 */
final class KillTaskRunnable implements Runnable {
    final ItemKillListener itemListener;
    final LicenseManager killer;
    final String packageName;
    final RecentTaskAdapter adapter;
    final int position;

	KillTaskRunnable(ItemKillListener itemKillListener, LicenseManager licenseManager,
			String packageName, RecentTaskAdapter adapter, int position) {
		this.itemListener = itemKillListener;
		this.killer = licenseManager;
		this.packageName = packageName;
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void run() {
		boolean attached = killer.checkAccess();
		itemListener.parent.service.handler
				.post(new KillResultRunnable(this, attached));
	}
}
