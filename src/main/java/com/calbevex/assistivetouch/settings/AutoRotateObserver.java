/*
 * Watches the accelerometer rotation setting, the auto-rotate switch, and lets the panel update
 * its notification layout whenever that setting changes. It then broadcasts a request to refresh
 * the foreground notification.
 */
package com.calbevex.assistivetouch.settings;

import android.content.Intent;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;
import android.widget.RemoteViews;

import com.calbevex.easytouch.EasyTouchService;

final class AutoRotateObserver extends ContentObserver {
	final NotificationPanel panel;
	AutoRotateObserver(NotificationPanel panel, Handler handler) {
		super(handler);
		this.panel = panel;
	}

	@Override
	public void onChange(boolean selfChange) {
		// Changes that arrive before the panel has built its notification are dropped.
		if (panel.notification != null) {
			RemoteViews v = panel.notification.contentView;
			panel.updateForSettingChange(v, Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION));
			panel.notification.contentView = v;
			panel.context.sendBroadcast(new Intent(EasyTouchService.UPDATE_FOREGROUND_NOTIFICATION_ACTION));
		}
	}
}
