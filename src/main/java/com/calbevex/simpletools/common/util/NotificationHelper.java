/*
 * Posts and cancels status-bar notifications by id through the system NotificationManager.
 * showNotification builds a notification with the given icon, the title as ticker and heading, the
 * current time and the intent to fire on tap. FLAG_AUTO_CANCEL removes it once tapped, and reusing
 * an id replaces the earlier notification.
 */
package com.calbevex.simpletools.common.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

public final class NotificationHelper {

    public static void cancelNotification(Context context, int notificationId) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(notificationId);
    }

    public static void showNotification(Context context, int notificationId, int iconId, String title, String summary, PendingIntent intent) {
        Notification notification = new Notification(iconId, title, System.currentTimeMillis());
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.setLatestEventInfo(context, title, summary, intent);
        notification.contentIntent = intent;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, notification);
    }

}
