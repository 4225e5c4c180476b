/*
 * Builds the app's ongoing foreground notification once and caches it, so later getNotification
 * calls return the same object. Tapping the notification launches MainSplashActivity in a new
 * task.
 */
package com.calbevex.assistivetouch.settings;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.calbevex.assistivetouch.R;
import com.calbevex.easytouch.ui350.MainSplashActivity;

public final class NotificationBuilder {
	private Context context;
	private Notification notification;

	public NotificationBuilder(Context context) {
		this.context = context;
	}

	public Notification getNotification() {
		if (notification == null) {
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.setComponent(new ComponentName(context, MainSplashActivity.class));
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The cast keeps the low 32 bits of the current time, so successive builds usually get
			// different request codes. FLAG_UPDATE_CURRENT updates the extras of a PendingIntent
			// that matches.
			int id = (int)System.currentTimeMillis();
			PendingIntent pintent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
			// an unknown model or this one gets a transparent small icon
			if (!TextUtils.isEmpty(Build.MODEL) && !"HUAWEI T8951".equalsIgnoreCase(Build.MODEL)) {
				builder.setSmallIcon(R.drawable.ic_notification);
			} else {
				builder.setSmallIcon(R.drawable.transparent);
			}
			builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher));
			// -2 is NotificationCompat.PRIORITY_MIN, the lowest priority level.
			builder.setPriority(-2);
			builder.setContentTitle(context.getString(R.string.notification_foreground_title));
			builder.setContentText(context.getString(R.string.notification_foreground_text));
			builder.setContentIntent(pintent);
			notification = builder.build();
			// Plain assignment replaces any flags the builder set, leaving only the ongoing flag,
			// which keeps the user from swiping the notification away.
			notification.flags = Notification.FLAG_ONGOING_EVENT;
		}
		return notification;
	}
}
