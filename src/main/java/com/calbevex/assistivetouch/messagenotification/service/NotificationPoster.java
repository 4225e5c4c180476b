/*
 * Turns one captured status bar notification into an EasyTouchMessage and broadcasts it to this
 * app only. It runs only when the shared NotificationSettings state allows it: the switch must be
 * on, the package must be in the allowed list, and the notification must be dismissable. For
 * packages in the default list, it also takes the title and text from the notification extras and
 * a bitmap icon from the inflated content view. Any error while adding these details or while
 * sending is printed and ignored, so one bad notification never stops the caller.
 */
package com.calbevex.assistivetouch.messagenotification.service;

import android.app.Notification;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;

import com.calbevex.assistivetouch.bean.EasyTouchMessage;
import com.calbevex.assistivetouch.messagenotification.settings.NotificationSettings;

import java.lang.reflect.Field;
import java.util.List;

final class NotificationPoster implements Runnable {
	final StatusBarNotification notification;
	final  NotifyAccessibilityForJBMR2 service;
	 NotificationPoster(NotifyAccessibilityForJBMR2 service, StatusBarNotification notification) {
		super();
		this.service = service;
		this.notification = notification;
	}
	@Override
	public final void run() {
		
		if (notification == null) return;
		if (TextUtils.isEmpty(notification.getPackageName())) return;

		// notificationsEnabled is a static boolean that starts as false, so nothing is posted
		// until some caller sets it.
		if (!NotificationSettings.notificationsEnabled) return;

		List<String> allowedPackages = NotificationSettings.allowedPackages;
		// A null allowed list blocks every package, in the same way as a package missing from the
		// list.
		if (allowedPackages == null || !allowedPackages.contains(notification.getPackageName())) {
			return;
		}

		final Notification androidNotification = notification.getNotification();
		if (androidNotification == null) return;

		// Ongoing or no-clear notifications are skipped, because isDismissable needs both of those
		// flag bits to be zero.
		if (!NotificationSettings.isDismissable(androidNotification.flags)) {
			return;
		}

		EasyTouchMessage message = new EasyTouchMessage();
		// The ticker text is only a first value for the subtitle; for default packages a non-empty
		// extras text replaces it below.
		if (androidNotification.tickerText != null) {
			message.subtitle = androidNotification.tickerText.toString();
		} 
		message.packageName = notification.getPackageName();
		message.timestamp = androidNotification.when;
		message.intent = androidNotification.contentIntent;
		message.id = notification.getId();
		message.tag = notification.getTag();
		// getKey exists only from API 20, so on older devices the key stays unset.
		if (Build.VERSION.SDK_INT >= 20) {
			message.key = notification.getKey();
		}

		try {
			
			// The first call to isDefaultPackage loads and caches the default list.
			if (!TextUtils.isEmpty(notification.getPackageName()) && NotificationSettings.isDefaultPackage(notification.getPackageName())) {
				try {
					// 通过反射读取extras中的标题和文本
					Field f = Notification.class.getField("extras");
					f.setAccessible(true);
					Bundle extras = (android.os.Bundle) f.get(androidNotification);
					if (extras != null) {
						String title = extras.getString("android.title");
						CharSequence text = extras.getCharSequence("android.text");
						if (!TextUtils.isEmpty(title)) {
							message.title = title;
						}

						if (!TextUtils.isEmpty(text)) {
							message.subtitle = text.toString();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// 解析contentView取得图标
				RemoteViews bigContentView = androidNotification.contentView;
				ViewGroup contentLayout = null;
				try {
					contentLayout = (ViewGroup) bigContentView.apply(service.getApplicationContext(), new RelativeLayout(service.getApplicationContext()));
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (contentLayout != null) {
					// Only direct children are searched, and each bitmap found overwrites the last
					// one, so the last ImageView with a BitmapDrawable gives the icon.
					for (int i=0; i<contentLayout.getChildCount(); ++i) {
						View childView = contentLayout.getChildAt(i);
						if (childView instanceof ImageView) {
							if (((ImageView) childView).getDrawable() == null) continue;
							Drawable drawable = ((ImageView) childView).getDrawable();
							if (drawable instanceof BitmapDrawable) {
								message.icon = ((BitmapDrawable) drawable).getBitmap();
							}
						}
					}
				}

			} 
			
			Intent intent = new Intent("com.calbevex.assistivetouch.action_capture_notification");
			intent.putExtra("easytouchMessage", message);
			// setPackage limits delivery to receivers in this app.
			intent.setPackage(service.getApplicationContext().getPackageName());
			service.getApplicationContext().sendBroadcast(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
