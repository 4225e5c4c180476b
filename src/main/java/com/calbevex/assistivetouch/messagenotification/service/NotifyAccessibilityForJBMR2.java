/*
 * Listens to the system notification stream and passes each event on. Posted notifications are
 * handed to a NotificationPoster through a Handler. A removed notification becomes an
 * EasyTouchMessage broadcast to this app as a cancel action, but only if it is dismissable and
 * comes from an allowed package. onCreate registers a receiver for command broadcasts and fills
 * the shared static NotificationSettings fields that the removal check reads.
 */
package com.calbevex.assistivetouch.messagenotification.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.calbevex.assistivetouch.bean.EasyTouchMessage;
import com.calbevex.assistivetouch.messagenotification.apps.NotifyAppHelper;
import com.calbevex.assistivetouch.messagenotification.settings.NotificationSettings;

@SuppressLint("NewApi")
public class NotifyAccessibilityForJBMR2 extends NotificationListenerService  {
	private String logTag = this.getClass().getSimpleName();
	/**
	 * Bound to the looper of the thread that constructs the service, so posted work runs there
	 * rather than inside the listener callback.
	 */
	private Handler handler = new Handler();
	/**
	 * Registered in onCreate and unregistered in onDestroy, so it only lives as long as the
	 * service.
	 */
	private BroadcastReceiver commandReceiver = new CommandReceiver(this);
	@Override
	public void onCreate() {
		super.onCreate();
		IntentFilter filter = new IntentFilter("com.calbevex.assistivetouch.command_removeall_notification");
		filter.addAction("com.calbevex.assistivetouch.command_remove_notification");
		filter.addAction("com.calbevex.assistivetouch.NOTIFY_APP_CHANGED");
		filter.addAction("com.calbevex.assistivetouch.ACTION_NOTIFICATION_SWITCH_CHANGED");
		if (Build.VERSION.SDK_INT >= 33) {
			// On Android 13 and above the receiver is not exported, so only broadcasts from this
			// app reach it.
			registerReceiver(commandReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			// Below Android 13 only senders that hold the app's own signature permission reach it.
			registerReceiver(commandReceiver, filter, "com.calbevex.assistivetouch.permission.COMMAND", null);
		}
		NotificationSettings.broadcastServiceStart(getApplicationContext());
		NotificationSettings.defaultPackages = NotifyAppHelper.getAllApps();
		// Until this has run, allowedPackages may be null and onNotificationRemoved forwards
		// nothing.
		refreshAllowedPackages();
		NotificationSettings.notificationsEnabled = NotifyAppHelper.isNotificationSwitchOn(getApplicationContext());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(commandReceiver);
	}

	@Override
	public void onNotificationPosted(StatusBarNotification sbn) {
		// The notification is not inspected here; NotificationPoster receives it along with this
		// service.
		handler.post(new NotificationPoster(this, sbn));
	}

	@Override
	public void onNotificationRemoved(StatusBarNotification sbn) {
		// A null event, a null notification or an empty package name ends the call without a
		// broadcast.
		if (sbn == null) return;

		final Notification notification = sbn.getNotification();
		if (notification == null) return;

		if (TextUtils.isEmpty(sbn.getPackageName())) return;

		// All three conditions must hold, and the null check means removals are dropped while the
		// allowed set is unset.
		if (NotificationSettings.isDismissable(notification.flags) 
				&& NotificationSettings.allowedPackages != null &&
				NotificationSettings.allowedPackages.contains(sbn.getPackageName())) {
			EasyTouchMessage message = new EasyTouchMessage();
			if (notification.tickerText != null) {
				message.subtitle = notification.tickerText.toString();
			} 
			message.packageName = sbn.getPackageName();
			message.id = sbn.getId();
			message.tag = sbn.getTag();
			// getKey exists from API 20, so on older systems the message key stays unset.
			if (Build.VERSION.SDK_INT >= 20) {
				message.key = sbn.getKey();
			}
			try {
				Intent intent = new Intent("com.calbevex.assistivetouch.action_cancel_notification");
				intent.putExtra("easytouchMessage", message);
				// Limiting delivery to this app's own package lets a receiver registered as not
				// exported still get the broadcast.
				intent.setPackage(getApplicationContext().getPackageName());
				getApplicationContext().sendBroadcast(intent);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Replaces the shared allowed set in one assignment, so readers see either the old set or the
	 * new one.
	 */
	public final void refreshAllowedPackages() {
		NotificationSettings.allowedPackages = NotificationSettings.getInstalledAllowedPackages(getApplicationContext());
	}
}
