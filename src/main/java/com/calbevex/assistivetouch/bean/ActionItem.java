/*
 * Maps integer action codes to the label, description and icon of a menu action, and groups those
 * codes into category arrays. The codes fall into ranges: 0 to 17 for basic actions, 401-404,
 * 501-504, 901-904, 1001-1011 and 1101-1104 for the contact, camera, toolbox, setting and root
 * groups. The three static lookups switch on the same code independently, so adding an action
 * means adding a case to each of them. For a code they do not list, getLabel and getDescription
 * return null and getIcon returns null. Two codes are resolved at call time: 6 depends on the
 * Android version and the ROM manufacturer, and 1007 depends on root availability.
 */
package com.calbevex.assistivetouch.bean;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.helper.RomUtils;

import java.io.Serializable;

public final class ActionItem implements Serializable {
	/**
	 * Basic codes offered as a group; 4, 5, 9, 10 and 11 have labels and icons below but are not
	 * in this array.
	 */
	public static final int[] basicIds = new int[] {1, 2, 3, 6, 7, 8, 12, 13, 14, 15, 16, 17};

	/**
	 * The trailing -1 has no case in any lookup, so getLabel, getDescription and getIcon all
	 * return null for it.
	 */
	public static final int[] settingIds = new int[] {1001, 1002, 1003, 1004, 1005, 1006, 1007, 1008, 1009, 1010, 1011, -1};

	/**
	 * Each of these group arrays lists exactly the codes of one range that the switches below
	 * handle, in ascending order.
	 */
	public static final int[] cameraIds = new int[] {501, 502, 503, 504};

	public static final int[] toolboxIds = new int[] {901, 902, 903, 904};

	public static final int[] contactIds = new int[] {401, 402, 403, 404};

	public static final int[] rootIds = new int[] {1101, 1102, 1103, 1104};

	public String label;
	public String key;
	public int category;

	public int action;

	/**
	 * Resolves the code to a localized string resource; code 0 gives an empty string while an
	 * unlisted code such as -1 gives null, so the two cases stay distinguishable.
	 */
	public static String getLabel(Context context, int action) {
		switch (action) {
		case 0:
			return "";
		case 1:
			return context.getString(R.string.favor);
		case 2:
			return context.getString(R.string.lock_screen);
		case 3:
			return context.getString(R.string.str_notify);
		case 4:
			return context.getString(R.string.str_phone);
		case 5:
			return context.getString(R.string.str_camera);
		case 6:
			return context.getString(R.string.back);
		case 7:
			return context.getString(R.string.home_screen);
		case 8:
			return context.getString(R.string.clean_ram);
		case 9:
			return context.getString(R.string.str_toolbox);
		case 10:
			return context.getString(R.string.settings);
		case 11:
			return context.getString(R.string.str_rootbox);
		case 12:
			return context.getString(R.string.str_recentapp);
		case 13:
			return context.getString(R.string.apps);
		case 14:
			return context.getString(R.string.battery);
		case 15:
			return context.getString(R.string.str_main_program);
		case 16:
			return context.getString(R.string.theme);
		case 17:
			return context.getString(R.string.screenshot);
		case 401:
			return context.getString(R.string.str_telephone_contacts);
		case 402:
			return context.getString(R.string.str_telephone_dial);
		case 403:
			return context.getString(R.string.str_telephone_sms);
		case 404:
			return context.getString(R.string.str_telephone_calls);
		case 501:
			return context.getString(R.string.str_camera_album);
		case 502:
			return context.getString(R.string.str_camera_video);
		case 503:
			return context.getString(R.string.str_camera_selfie);
		case 504:
			return context.getString(R.string.str_camera_photograph);
		case 901:
			return context.getString(R.string.str_toolbox_alarmclock);
		case 902:
			return context.getString(R.string.str_toolbox_flashlight);
		case 903:
			return context.getString(R.string.str_toolbox_calendar);
		case 904:
			return context.getString(R.string.str_toolbox_calculator);
		case 1001:
			return context.getString(R.string.screen_lightness);
		case 1002:
			return context.getString(R.string.volume);
		case 1003:
			return context.getString(R.string.auto_orientation);
		case 1004:
			return context.getString(R.string.blue_tooth);
		case 1005:
			return context.getString(R.string.moblie_network);
		case 1006:
			return context.getString(R.string.wifi);
		case 1007:
			return context.getString(R.string.gps);
		case 1008:
			return context.getString(R.string.ringer_mode);
		case 1009:
			return context.getString(R.string.airplane_mode);
		case 1010:
			return context.getString(R.string.screen_light);
		case 1011:
			return context.getString(R.string.auto_sync);
		case 1101:
			return context.getString(R.string.str_root_power);
		case 1102:
			return context.getString(R.string.str_root_back);
		case 1103:
			return context.getString(R.string.str_root_menu);
		case 1104:
			return context.getString(R.string.str_root_screenshot);
		default:
			return null;
		}
	}

	/**
	 * Most codes map to an empty string; the rest share one of two resources, desc_setting or
	 * desc_menu_key, and an unlisted code returns null.
	 */
	public static String getDescription(Context context, int action) {
		switch (action) {
		case 0:
			return "";
		case 1:
			return "";
		case 2:
			return "";
		case 3:
			return "";
		case 4:
			return "";
		case 5:
			return "";
		case 6:
			// From API 16 upward the menu-key description appears only when the manufacturer
			// string equals "gionee" exactly; below API 16 it always appears. For example, a
			// device on API 15 gets desc_menu_key from any manufacturer, while a device on API 19
			// from another maker gets "".
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				if (RomUtils.getManufacturer().equals("gionee")) {
					return context.getString(R.string.desc_menu_key);
				}
				return "";
			}
			return context.getString(R.string.desc_menu_key);
		case 7:
			// Codes 7, 8, 10 and most of the 1001-1011 settings share this one description rather
			// than having their own text.
			return context.getString(R.string.desc_setting);
		case 8:
			return context.getString(R.string.desc_setting);
		case 9:
			return "";
		case 10:
			return context.getString(R.string.desc_setting);
		case 11:
			return "";
		case 12:
			return "";
		case 13:
			return "";
		case 14:
			return "";
		case 15:
			return "";
		case 16:
			return "";
		case 17:
			return "";
		case 401:
			return "";
		case 402:
			return "";
		case 403:
			return "";
		case 404:
			return "";
		case 501:
			return "";
		case 502:
			return "";
		case 503:
			return "";
		case 504:
			return "";
		case 901:
			return "";
		case 902:
			return "";
		case 903:
			return "";
		case 904:
			return "";
		case 1001:
			return context.getString(R.string.desc_setting);
		case 1002:
			return context.getString(R.string.desc_setting);
		case 1003:
			return "";
		case 1004:
			return context.getString(R.string.desc_setting);
		case 1005:
			return context.getString(R.string.desc_setting);
		case 1006:
			return context.getString(R.string.desc_setting);
		case 1007:
			// The same root check decides the icon for 1007 in getIcon, so a device with root gets
			// both this description and the gps_h_on icon together.
			if (DeviceSettings.isRootAvailable()) {
				return context.getString(R.string.desc_setting);
			}
			return "";
		case 1008:
			return context.getString(R.string.desc_setting);
		case 1009:
			return "";
		case 1010:
			return "";
		case 1011:
			return context.getString(R.string.desc_setting);
		// All four root codes share the menu-key description.
		case 1101:
			return context.getString(R.string.desc_menu_key);
		case 1102:
			return context.getString(R.string.desc_menu_key);
		case 1103:
			return context.getString(R.string.desc_menu_key);
		case 1104:
			return context.getString(R.string.desc_menu_key);
		default:
			return null;
		}
	}

	/**
	 * Looks icons up by resource name at run time with getIdentifier in this app's own package,
	 * not by R constants. If a name has no matching drawable, getIdentifier returns 0 and
	 * getDrawable then throws Resources.NotFoundException instead of returning null.
	 */
	public static Drawable getIcon(Context context, int action) {
		Resources res = context.getResources();
		// Stays null for code 0 and for any code without a case, including -1 from settingIds.
		Drawable d = null;
		switch (action) {
		case 1:
			d = res.getDrawable(res.getIdentifier("selector_ic_star", "drawable", context.getPackageName()));
			break;
		case 2:
			d = res.getDrawable(res.getIdentifier("selector_ic_power_down", "drawable", context.getPackageName()));
			break;
		case 3:
			d = res.getDrawable(res.getIdentifier("selector_ic_notification", "drawable", context.getPackageName()));
			break;
		case 4:
			d = res.getDrawable(res.getIdentifier("selector_ic_mobilephone", "drawable", context.getPackageName()));
			break;
		case 5:
			d = res.getDrawable(res.getIdentifier("selector_ic_camera", "drawable", context.getPackageName()));
			break;
		case 6:
			d = res.getDrawable(res.getIdentifier("selector_ic_back_key", "drawable", context.getPackageName()));
			break;
		case 7:
			d = res.getDrawable(res.getIdentifier("selector_ic_home", "drawable", context.getPackageName()));
			break;
		case 8:
			d = res.getDrawable(res.getIdentifier("selector_ic_clean_memory", "drawable", context.getPackageName()));
			break;
		case 9:
			d = res.getDrawable(res.getIdentifier("selector_ic_toolbox", "drawable", context.getPackageName()));
			break;
		case 10:
			d = res.getDrawable(res.getIdentifier("selector_ic_phone", "drawable", context.getPackageName()));
			break;
		case 11:
			d = res.getDrawable(res.getIdentifier("selector_ic_rootbox", "drawable", context.getPackageName()));
			break;
		case 12:
			d = res.getDrawable(res.getIdentifier("selector_ic_recent_task", "drawable", context.getPackageName()));
			break;
		case 13:
			d = res.getDrawable(res.getIdentifier("selector_ic_apps", "drawable", context.getPackageName()));
			break;
		case 14:
			d = res.getDrawable(res.getIdentifier("selector_ic_battery", "drawable", context.getPackageName()));
			break;
		case 15:
			d = res.getDrawable(res.getIdentifier("selector_ic_main_program", "drawable", context.getPackageName()));
			break;
		case 16:
			d = res.getDrawable(res.getIdentifier("selector_ic_themepanel", "drawable", context.getPackageName()));
			break;
		case 17:
			d = res.getDrawable(res.getIdentifier("selector_ic_screenshot", "drawable", context.getPackageName()));
			break;
		case 401:
			d = res.getDrawable(res.getIdentifier("selector_ic_contacts", "drawable", context.getPackageName()));
			break;
		case 402:
			d = res.getDrawable(res.getIdentifier("selector_ic_dial", "drawable", context.getPackageName()));
			break;
		case 403:
			d = res.getDrawable(res.getIdentifier("selector_ic_sms", "drawable", context.getPackageName()));
			break;
		case 404:
			d = res.getDrawable(res.getIdentifier("selector_ic_calls", "drawable", context.getPackageName()));
			break;
		case 501:
			d = res.getDrawable(res.getIdentifier("selector_ic_album", "drawable", context.getPackageName()));
			break;
		case 502:
			d = res.getDrawable(res.getIdentifier("selector_ic_video", "drawable", context.getPackageName()));
			break;
		case 503:
			d = res.getDrawable(res.getIdentifier("selector_ic_selfile", "drawable", context.getPackageName()));
			break;
		case 504:
			// 504 reuses the same icon name as code 5.
			d = res.getDrawable(res.getIdentifier("selector_ic_camera", "drawable", context.getPackageName()));
			break;
		case 901:
			d = res.getDrawable(res.getIdentifier("selector_ic_alarmclock", "drawable", context.getPackageName()));
			break;
		case 902:
			d = res.getDrawable(res.getIdentifier("selector_ic_flashlight_on", "drawable", context.getPackageName()));
			break;
		case 903:
			d = res.getDrawable(res.getIdentifier("selector_ic_calendar", "drawable", context.getPackageName()));
			break;
		case 904:
			d = res.getDrawable(res.getIdentifier("selector_ic_calculator", "drawable", context.getPackageName()));
			break;
		case 1001:
			d = res.getDrawable(res.getIdentifier("selector_ic_screen_lightness", "drawable", context.getPackageName()));
			break;
		case 1002:
			d = res.getDrawable(res.getIdentifier("selector_ic_volume_up", "drawable", context.getPackageName()));
			break;
		case 1003:
			d = res.getDrawable(res.getIdentifier("selector_ic_auto_orientation_on", "drawable", context.getPackageName()));
			break;
		case 1004:
			d = res.getDrawable(res.getIdentifier("selector_ic_bluetooth_on", "drawable", context.getPackageName()));
			break;
		case 1005:
			d = res.getDrawable(res.getIdentifier("selector_ic_mobile_network_on", "drawable", context.getPackageName()));
			break;
		case 1006:
			d = res.getDrawable(res.getIdentifier("selector_ic_wifi_on", "drawable", context.getPackageName()));
			break;
		case 1007:
			if (DeviceSettings.isRootAvailable()) {
				// Root availability picks between two GPS icon names; the check runs on every
				// call, so the result can change if root becomes available later.
				d = res.getDrawable(res.getIdentifier("selector_ic_gps_h_on", "drawable", context.getPackageName()));
			} else {
				d = res.getDrawable(res.getIdentifier("selector_ic_gps_on", "drawable", context.getPackageName()));
			}
			break;
		case 1008:
			d = res.getDrawable(res.getIdentifier("selector_ic_ringer_normal", "drawable", context.getPackageName()));
			break;
		case 1009:
			d = res.getDrawable(res.getIdentifier("selector_ic_airplane_mode_on", "drawable", context.getPackageName()));
			break;
		case 1010:
			d = res.getDrawable(res.getIdentifier("selector_ic_screen_light_on", "drawable", context.getPackageName()));
			break;
		case 1011:
			d = res.getDrawable(res.getIdentifier("selector_ic_sync_on", "drawable", context.getPackageName()));
			break;
		case 1101:
			d = res.getDrawable(res.getIdentifier("selector_ic_power", "drawable", context.getPackageName()));
			break;
		case 1102:
			// 1102 reuses the back-key icon of code 6, and 1104 below reuses the screenshot icon
			// of code 17.
			d = res.getDrawable(res.getIdentifier("selector_ic_back_key", "drawable", context.getPackageName()));
			break;
		case 1103:
			d = res.getDrawable(res.getIdentifier("selector_ic_menu", "drawable", context.getPackageName()));
			break;
		case 1104:
			d = res.getDrawable(res.getIdentifier("selector_ic_screenshot", "drawable", context.getPackageName()));
			break;
		}
		
		// The caller gets null when no case matched, so it must check before drawing.
		return d;
	}
}
