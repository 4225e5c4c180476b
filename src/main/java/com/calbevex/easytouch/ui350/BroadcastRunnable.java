/*
 * When run, sends the custom-notification-changed broadcast from the selection activity with no
 * extras, so receivers learn only that something changed.
 */
package com.calbevex.easytouch.ui350;

import android.content.Intent;

import com.calbevex.assistivetouch.settings.NotificationPanel;

final class BroadcastRunnable implements Runnable {
	final CustomNotificationItemSelectActivity350 activity;
	BroadcastRunnable(CustomNotificationItemSelectActivity350 activity) {
		this.activity = activity;
	}
	public final void run() {
		Intent intent = new Intent(NotificationPanel.ACTION_CUSTOM_NOTIFICATION_CHANGED);
		activity.sendBroadcast(intent);
	}
}
