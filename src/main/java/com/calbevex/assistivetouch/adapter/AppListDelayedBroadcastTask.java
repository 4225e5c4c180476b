/*
 * Runnable posted with a delay by AppItemClickListener; when run, it broadcasts the
 * custom-notification-changed action through the context of the listener's adapter.
 */
package com.calbevex.assistivetouch.adapter;

import android.content.Intent;

import com.calbevex.assistivetouch.settings.NotificationPanel;

final class AppListDelayedBroadcastTask implements Runnable {

	final AppItemClickListener owner;

	AppListDelayedBroadcastTask(AppItemClickListener owner){
		this.owner = owner;
	}
	public final void run() {
		owner.config.context.sendBroadcast(new Intent(NotificationPanel.ACTION_CUSTOM_NOTIFICATION_CHANGED));
	}

}
