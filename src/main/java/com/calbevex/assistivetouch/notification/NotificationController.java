/*
 * Keeps one shared controller that picks which foreground notification style to show, based on an
 * integer saved in the "notification_config" preferences. buildNotification reads that value,
 * lazily creates the matching style object, remembers it as the active style and returns its
 * Notification. setNotificationType only saves the value and broadcasts it, leaving any rebuild to
 * the receivers. destroy then tears down whichever style was last built.
 */
package com.calbevex.assistivetouch.notification;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.calbevex.assistivetouch.settings.NotificationBuilder;
import com.calbevex.assistivetouch.settings.NotificationPanel;
import com.calbevex.easytouch.EasyTouchService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 通知栏管理
 */
public final class NotificationController {
	
	/** 默认的通知栏样式  */
	public static final int DEFAULT_NOTIFICATION_STYLE = 3;
	
	public static NotificationController instance;
	private Context context;
	/** 通知样式一 */
	private NotificationBuilder styleOne;
	/** 通知样式二 */
	private NotificationPanel styleTwo;
	/** 当前的通知样式 */
	private Object activeStyle;
	
	private NotificationController(Context context) {
		this.context = context;
	}

	/**
	 * Only the context from the first call is kept; contexts passed later are ignored.
	 */
	public static NotificationController getInstance(Context context) {
		if (instance == null) {
			instance = new NotificationController(context);
		}
		return instance;
	}

	/**
	 * 创建通知
	 */
	public final Notification buildNotification() {
		switch (getNotificationType()) {
		case 1:
			// Type 1 means no notification, and activeStyle keeps any earlier style.
			return null;
		case 2:
			if (styleOne == null) {
				styleOne = new NotificationBuilder(context);
			}
			activeStyle = styleOne;
			return styleOne.getNotification();
		case 3:
			if (styleTwo == null) {
				styleTwo = new NotificationPanel(context);
			}
			activeStyle = styleTwo;
			return styleTwo.getNotification();
		}
		// Any stored value other than 1, 2 or 3 also yields no notification.
		return null;
	}
	
	/**
	 * 设置通知栏类型
	 */
	public final void setNotificationType(int style) {
		// Mode 4 is MODE_MULTI_PROCESS. commit writes synchronously, so the value is stored before
		// the broadcast goes out.
		context.getSharedPreferences("notification_config", 4).edit()
			.putInt("foreground_notification", style).commit();
		Intent intent = new Intent(EasyTouchService.FOREGROUND_NOTIFICATION_CHANGED_ACTION);
		intent.putExtra("foreground_notification", style);
		context.sendBroadcast(intent);
	}
	
	public final void destroy() {
		try {
			if (activeStyle != null) {
				// getMethod finds only a public method named "destory". If it is absent, the
				// NoSuchMethodException is printed and nothing else happens. activeStyle is never
				// cleared here.
				Method method = activeStyle.getClass().getMethod("destory");
				if (method != null) {
					method.invoke(activeStyle);
				}
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 返回当前已选的通知栏类型
	 */
	public final int getNotificationType() {
		// On SDK 10 and below the default is 1, so no notification is shown unless a style was
		// chosen.
		if (Build.VERSION.SDK_INT <= 10) {
			// 3.0以下
			return context.getSharedPreferences("notification_config", 4).getInt(
					"foreground_notification", 1);
		}
		return context.getSharedPreferences("notification_config", 4).getInt(
				"foreground_notification", DEFAULT_NOTIFICATION_STYLE);
	}
}
