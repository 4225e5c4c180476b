/*
 * Runs on its own thread so the license manager's access check, which may block, stays off the
 * caller. It posts the result to the service's handler as a KillResultRunnable. That runnable
 * reads this object's package name, adapter and stored entry.
 */
package com.calbevex.assistivetouch.recenttask;

import android.content.Intent;

import com.rootshell.core.LicenseManager;
import com.calbevex.assistivetouch.recenttask.adapter.RecentTaskAdapter;

final class KillTaskRunnable implements Runnable {
    final ItemKillListener itemListener;
    final LicenseManager killer;
    final String packageName;
    final RecentTaskAdapter adapter;
    final Intent item;

	KillTaskRunnable(ItemKillListener itemKillListener, LicenseManager licenseManager,
			String packageName, RecentTaskAdapter adapter, int position) {
		this.itemListener = itemKillListener;
		this.killer = licenseManager;
		this.packageName = packageName;
		this.adapter = adapter;
		// The tapped entry itself, as the list may change before the result comes back.
		this.item = adapter.getItems().get(position);
	}

	@Override
	public final void run() {
		boolean attached = killer.checkAccess();
		itemListener.parent.service.handler
				.post(new KillResultRunnable(this, attached));
	}
}
