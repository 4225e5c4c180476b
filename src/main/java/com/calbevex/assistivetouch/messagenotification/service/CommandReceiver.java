/*
 * Routes command broadcasts to the owning service or to the static fields in NotificationSettings.
 * It handles four actions: clear all notifications, clear one notification, update the
 * allowed-package list, and set the enabled switch; any other action is ignored.
 */
package com.calbevex.assistivetouch.messagenotification.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.calbevex.assistivetouch.messagenotification.settings.NotificationSettings;

import java.util.ArrayList;

final class CommandReceiver extends BroadcastReceiver {
	final NotifyAccessibilityForJBMR2 service;
	CommandReceiver(NotifyAccessibilityForJBMR2 service) {
	super();
	this.service = service;
}
	@Override
	public final void onReceive(Context context, Intent intent) {
		
		String action = intent.getAction();
		if ("com.calbevex.assistivetouch.command_removeall_notification".equals(action)) {
			service.cancelAllNotifications();
		} else if ("com.calbevex.assistivetouch.command_remove_notification".equals(action)) {
			// Below API 21 a notification is addressed by package, tag and id; from API 21 by one
			// key string.
			if (Build.VERSION.SDK_INT < 21) {
				String pkg = intent.getStringExtra("pkgName");
				String tag = intent.getStringExtra("tag");
				// A missing id extra falls back to 0.
				int id = intent.getIntExtra("id", 0);
				service.cancelNotification(pkg, tag, id);
			} else {
				String key = intent.getStringExtra("key");
				service.cancelNotification(key);
			}
		} else if ("com.calbevex.assistivetouch.NOTIFY_APP_CHANGED".equals(action)) {
			boolean added = intent.getBooleanExtra("ACTION_PACKAGE_ADDED", false);
			if (added) {
				// The list is created on demand so the first add cannot fail on null.
				if (NotificationSettings.allowedPackages == null) {
					NotificationSettings.allowedPackages = new ArrayList<String>();
				}
				NotificationSettings.allowedPackages.add(intent.getStringExtra("pkgName"));
			} else {
				// Any other change, including a missing extra (default false), has the service
				// rebuild the list.
				service.refreshAllowedPackages();
			}
		} else if ("com.calbevex.assistivetouch.ACTION_NOTIFICATION_SWITCH_CHANGED".equals(action)) {
			// If the extra is missing, notifications are switched on, since the default is true.
			NotificationSettings.notificationsEnabled = intent.getBooleanExtra("isOpen", true);
		}
	}
}
