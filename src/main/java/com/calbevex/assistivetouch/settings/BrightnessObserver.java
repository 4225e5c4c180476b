/*
 * Observes the screen brightness level setting and, on each change, lets the panel update its
 * notification layout for that URI. It then broadcasts a foreground notification refresh.
 */
package com.calbevex.assistivetouch.settings;

import android.content.Intent;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;
import android.widget.RemoteViews;

import com.calbevex.easytouch.EasyTouchService;

final class BrightnessObserver extends ContentObserver {
	final NotificationPanel panel;
	BrightnessObserver(NotificationPanel panel, Handler handler) {
		super(handler);
		this.panel = panel;
	}

	@Override
	public void onChange(boolean selfChange) {
		// No update or broadcast happens while the panel's notification is still null.
		if (panel.notification != null) {
			RemoteViews v = panel.notification.contentView;
			panel.updateForSettingChange(v, Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS));
			panel.notification.contentView = v;
			panel.context.sendBroadcast(new Intent(EasyTouchService.UPDATE_FOREGROUND_NOTIFICATION_ACTION));
		}
	}

}
