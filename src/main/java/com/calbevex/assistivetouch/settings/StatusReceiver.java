/*
 * Routes panel and system broadcasts to the panel. The custom-change action rebuilds every item
 * through updateAllItems, and the item-click action goes to handleItemClick. Connectivity,
 * Bluetooth, sync, ringer, data-state and refresh actions each pass the intent to updateForAction.
 * After each handled action it broadcasts a request for the foreground notification to be
 * refreshed.
 */
package com.calbevex.assistivetouch.settings;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.widget.RemoteViews;

import com.calbevex.easytouch.EasyTouchService;

final class StatusReceiver extends BroadcastReceiver {
	final NotificationPanel panel;
	StatusReceiver(NotificationPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Writes every received action to standard output.
		System.out.println(">>.action=" + action);
		if (action.equals(NotificationPanel.ACTION_CUSTOM_NOTIFICATION_CHANGED)) {
			if (panel.notification != null) {
				RemoteViews v = panel.notification.contentView;
				panel.updateAllItems(v);
				panel.notification.contentView = v;
				context.sendBroadcast(new Intent(EasyTouchService.UPDATE_FOREGROUND_NOTIFICATION_ACTION));
			}
		}

		// This check stands apart from the one above and the chain below. After a click is
		// handled, the refresh is broadcast even if the panel has no notification yet.
		if (action.equals(NotificationPanel.ACTION_NOTIFICATION_ITEM_CLICK)) {
			panel.handleItemClick(intent);
			context.sendBroadcast(new Intent(EasyTouchService.UPDATE_FOREGROUND_NOTIFICATION_ACTION));
		}

		// At most one branch of this chain runs for an action. The branches differ only in the
		// actions they accept, and each one skips work while the panel's notification is null.
		if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
			if (panel.notification != null) {
				RemoteViews v = panel.notification.contentView;
				panel.updateForAction(v, intent);
				panel.notification.contentView = v;
				context.sendBroadcast(new Intent(EasyTouchService.UPDATE_FOREGROUND_NOTIFICATION_ACTION));
			}
		} else if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
			if (panel.notification != null) {
				RemoteViews v = panel.notification.contentView;
				panel.updateForAction(v, intent);
				panel.notification.contentView = v;
				context.sendBroadcast(new Intent(EasyTouchService.UPDATE_FOREGROUND_NOTIFICATION_ACTION));
			}
		} else if (action.equals("com.android.sync.SYNC_CONN_STATUS_CHANGED") ||
				action.equals(AudioManager.RINGER_MODE_CHANGED_ACTION)) {
			if (panel.notification != null) {
				RemoteViews v = panel.notification.contentView;
				panel.updateForAction(v, intent);
				panel.notification.contentView = v;
				context.sendBroadcast(new Intent(EasyTouchService.UPDATE_FOREGROUND_NOTIFICATION_ACTION));
			}
		} else if (action.equals("android.intent.action.ANY_DATA_STATE") ||
				action.equals("com.custom.refresh.panel.message")) {
			if (panel.notification != null) {
				RemoteViews v = panel.notification.contentView;
				panel.updateForAction(v, intent);
				panel.notification.contentView = v;
				context.sendBroadcast(new Intent(EasyTouchService.UPDATE_FOREGROUND_NOTIFICATION_ACTION));
			}
		}
	}
}
