/*
 * Describes one entry of a custom notification, where kind selects what the entry shows. Kinds 1
 * to 10 are built-in toggles with a fixed string title and icon. Kind 100 is an application
 * activity named by packageName and activityName, whose icon is loaded from the package manager.
 * Kind 0 has a title but no icon, and kind 100 has an icon but no title, so callers get null from
 * one method or the other.
 */
package com.calbevex.assistivetouch.bean;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.calbevex.assistivetouch.R;

import java.io.Serializable;

public final class NotificationItem implements Serializable {
	/**
	 * Lists only the toggle kinds that have both a title and an icon; 0 and 100 are left out.
	 */
	public static final int[] notificationIds = new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};

	public int kind;
	/**
	 * Only read by getIcon, and only when kind is 100; for other kinds these can stay unset.
	 */
	public String packageName;
	public String activityName;
	
	public int id;
	
	/**
	 * Returns null for kind 100 and for any other kind without a case.
	 */
	public final String getTitle(Context context) {
		switch (kind) {
		case 0:
			return context.getString(R.string.activity_custom_notification_item_select_notification_null);
		case 1:
			return context.getString(R.string.activity_custom_notification_item_select_notification_screen_brightness);
		case 2:
			return context.getString(R.string.activity_custom_notification_item_select_notification_volume_mode);
		case 3:
			return context.getString(R.string.activity_custom_notification_item_select_notification_auto_rotation);
		case 4:
			return context.getString(R.string.activity_custom_notification_item_select_notification_flashlight);
		case 5:
			return context.getString(R.string.activity_custom_notification_item_select_notification_bluetooth);
		case 6:
			return context.getString(R.string.activity_custom_notification_item_select_notification_mobi_network);
		case 7:
			return context.getString(R.string.activity_custom_notification_item_select_notification_wifi);
		case 8:
			return context.getString(R.string.activity_custom_notification_item_select_notification_gps);
		case 9:
			return context.getString(R.string.activity_custom_notification_item_select_notification_airplane_mode);
		case 10:
			return context.getString(R.string.activity_custom_notification_item_select_notification_auto_sync);
		default:
			return null;
		}
	}
	
	public final Drawable getIcon(Context context) {
		Drawable d = null;
		// kind 100 marks an application shortcut whose icon comes from its activity
		if (kind == 100) {
			PackageManager pm = context.getPackageManager();
			try {
				// Flags 0 ask for no extra metadata. If the package or activity is not installed,
				// the exception is caught, its stack trace printed, and the method returns null.
				ActivityInfo activityInfo = pm.getActivityInfo(new ComponentName(packageName, activityName), 0);
				d = activityInfo.loadIcon(pm);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		} else {
			// Kind 0 and unlisted kinds match no case, so d remains null.
			switch (kind) {
			case 1:
				d = context.getResources().getDrawable(R.drawable.ic_n_screen_max_light);
				break;
			case 2:
				d = context.getResources().getDrawable(R.drawable.ic_n_ringer_normal_light);
				break;
			case 3:
				d = context.getResources().getDrawable(R.drawable.ic_n_auto_rotation_light);
				break;
			case 4:
				d = context.getResources().getDrawable(R.drawable.ic_n_flashlight_light);
				break;
			case 5:
				d = context.getResources().getDrawable(R.drawable.ic_n_bluetooth_light);
				break;
			case 6:
				d = context.getResources().getDrawable(R.drawable.ic_n_mobi_light);
				break;
			case 7:
				d = context.getResources().getDrawable(R.drawable.ic_n_wifi_light);
				break;
			case 8:
				d = context.getResources().getDrawable(R.drawable.ic_n_gps_light);
				break;
			case 9:
				d = context.getResources().getDrawable(R.drawable.ic_n_ariplane_light);
				break;
			case 10:
				d = context.getResources().getDrawable(R.drawable.ic_n_auto_sync_light);
				break;
			}
		}
		return d;
	}
}
