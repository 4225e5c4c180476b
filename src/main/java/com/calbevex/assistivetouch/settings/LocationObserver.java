/*
 * Reacts to changes of the secure allowed-location-providers setting by letting the panel update
 * its notification layout for that setting. It then broadcasts a request to refresh the foreground
 * notification. Changes that arrive before the panel's notification exists are ignored.
 */
package com.calbevex.assistivetouch.settings;

import android.content.Intent;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;
import android.widget.RemoteViews;

import com.calbevex.easytouch.EasyTouchService;

final class LocationObserver extends ContentObserver {
	final NotificationPanel panel;
	LocationObserver(NotificationPanel panel, Handler handler) {
		super(handler);
		this.panel = panel;
	}

	@Override
	public void onChange(boolean selfChange) {
		if (panel.notification != null) {
			RemoteViews v = panel.notification.contentView;
			// The Secure key is resolved through Settings.Secure.getUriFor, as the observer is registered.
			panel.updateForSettingChange(v,
					Settings.Secure.getUriFor(Settings.Secure.LOCATION_PROVIDERS_ALLOWED));
			panel.notification.contentView = v;
			// This is the same refresh broadcast the other setting observers send after editing
			// the layout.
			panel.context.sendBroadcast(new Intent(EasyTouchService.UPDATE_FOREGROUND_NOTIFICATION_ACTION));
		}
	}

}
