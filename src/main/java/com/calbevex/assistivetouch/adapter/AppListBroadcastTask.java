/*
 * Runnable posted by AppListAdapter2 that sends the custom-notification-changed broadcast through
 * the adapter's context when the handler runs it.
 */
package com.calbevex.assistivetouch.adapter;

import android.content.Intent;

import com.calbevex.assistivetouch.settings.NotificationPanel;

final class AppListBroadcastTask implements Runnable {

	final AppListAdapter2 owner;

	AppListBroadcastTask(AppListAdapter2 owner){
		this.owner = owner;
	}
	public final void run() {
		owner.context.sendBroadcast(new Intent(NotificationPanel.ACTION_CUSTOM_NOTIFICATION_CHANGED));
	}

}
