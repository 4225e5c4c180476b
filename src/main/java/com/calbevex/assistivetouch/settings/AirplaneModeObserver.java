/*
 * Watches the airplane mode setting and, on each change, has the panel update its notification
 * layout for that setting's URI. It then broadcasts a refresh request. It does nothing until the
 * panel has a notification.
 */
package com.calbevex.assistivetouch.settings;

import android.content.Intent;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;
import android.widget.RemoteViews;

import com.calbevex.easytouch.EasyTouchService;

final class AirplaneModeObserver extends ContentObserver {
	final NotificationPanel panel;
	AirplaneModeObserver(NotificationPanel panel, Handler handler) {
		super(handler);
		this.panel = panel;
	}

	@Override
	public void onChange(boolean selfChange) {
		if (panel.notification != null) {
			RemoteViews v = panel.notification.contentView;
			panel.updateForSettingChange(v, Settings.System.getUriFor(Settings.Global.AIRPLANE_MODE_ON));
			panel.notification.contentView = v;
			// Editing the RemoteViews alone leaves a notification that is already shown unchanged,
			// so this update broadcast follows every edit.
			panel.context.sendBroadcast(new Intent(EasyTouchService.UPDATE_FOREGROUND_NOTIFICATION_ACTION));
		}
	}
}
