/*
 * Keeps the action code for each of nine slots on two panels (0 and 1) in preferences under
 * "main_panel_<panel>_<slot>", with getSlotCode supplying the default whenever a slot has nothing
 * stored. loadPanelItems reads those codes into ActionItem objects, and savePanelItem,
 * resetDefaults and migrateLegacyItem write them back. restoreFavorites and restoreSettings copy
 * older global "favor_" and "setting_" values into per-panel, per-slot keys for slots holding code
 * 1 or 10. saveShortcut and resolveShortcut keep a per-action app shortcut string plus an icon
 * file through StorageHelper.
 */
package com.calbevex.assistivetouch.device;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import com.calbevex.assistivetouch.bean.ActionItem;
import com.calbevex.assistivetouch.helper.StorageHelper;
import com.calbevex.simpletools.common.pref.PrefHelper;

import java.util.ArrayList;

/**
 * 顶级面板 面板配置表
 *
 */
public final class PanelConfig {

	public static int slotCount = 4;

	// Default action code of a slot on panel 0 or 1; 0 when the slot has none
	public static int getSlotCode(int panelId, int position) {
		int code = 0;
		if (panelId == 0) {
			switch (position) {
				case 0: {
					code = 16;
					break;
				}
				case 1: {
					code = 902;
					break;
				}
				case 2: {
					String brand = android.os.Build.BRAND;
					// Example: SDK 21 on a device whose brand is "Samsung" in any letter case gets
					// 15; SDK 20, or any other brand, gets 3.
					if (Build.VERSION.SDK_INT > 20 && !TextUtils.isEmpty(brand) && brand.equalsIgnoreCase("samsung")){
						code = 15;
					} else {
						code = 3;
					}
					break;
				}
				case 3: {
					code = 12;
					break;
				}
				case 4: {
					code = 8;
					break;
				}
				case 5: {
					code = 7;
					break;
				}
				case 6: {
					code = 6;
					break;
				}
				case 7: {
					code = 10;
					break;
				}
				case 8: {
					code = 0;// none
					break;
				}
				default:
					break;
			}
		} else if (panelId == 1) {
			// Panel 1 defines only positions 1, 3, 5 and 7; every other position keeps 0.
			switch (position) {
				case 1: {
					code = 9;
					break;
				}
				case 3: {
					try {
						// The code follows the root state at call time; a root check that throws
						// counts as not rooted and gives 13.
						code = RootChecker.isRooted() ? 11 : 13;
					} catch (Exception e) {
						e.printStackTrace();
						code = 13;
					}
					break;
				}
				case 5: {
					code = 12;
					break;
				}
				case 7: {
					code = 10;
					break;
				}
				default:
					break;
			}
		}
		// Panel ids other than 0 and 1, and positions outside the listed cases, return 0.
		return code;
	}

	public static PanelConfig instance;

	/**
	 * The instance is created lazily on first call, and savePanelItem locks on this one shared
	 * object.
	 */
	public static PanelConfig getInstance() {
		if (instance == null) {
			instance = new PanelConfig();
		}
		return instance;
	}

	/**
	 * Converts an entry stored as "pkg_class" to the "_easytouch_" format and returns the entry.
	 */
	@SuppressWarnings("unused")
	public static String resolveShortcut(Context context, String actionId) {
		String keyName = "mainpanel_pkgname_acname_" + actionId;
		String pkgName = PrefHelper.getString(keyName, "");

		// Entries already in the new format are returned as read; an entry with no underscore,
		// including the empty default, is also returned unchanged.
		if (!pkgName.contains("_easytouch_")) {
			if (pkgName.contains("_")) {
				// Only the first two underscore-separated pieces are used as package and class.
				// Example: "appRecommend_foo" with actionId "3" becomes
				// "appRecommend_easytouch_foo_easytouch_3" without any package lookup.
				String[] temp = pkgName.split("_");
				String app_package_name = temp[0];
				String app_class_name = temp[1];
				if (app_package_name.equals("appRecommend")) {
					PrefHelper.putString(keyName, app_package_name + "_easytouch_" + app_class_name + "_easytouch_" + actionId);
					pkgName = app_package_name + "_easytouch_" + app_class_name + "_easytouch_" + actionId;
				} else {
					PackageManager manager = context.getApplicationContext().getPackageManager();
					ActivityInfo info = null;
					try {
						info = manager.getActivityInfo(new ComponentName(app_package_name, app_class_name), 0);
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
					// If the activity cannot be found, the old entry is kept and returned as is;
					// otherwise the entry is rewritten and the activity's icon is saved under the
					// action id.
					if (info != null) {
						Drawable icon = info.loadIcon(manager);
						PrefHelper.putString(keyName, app_package_name + "_easytouch_" + app_class_name + "_easytouch_" + actionId);
						pkgName = app_package_name + "_easytouch_" + app_class_name + "_easytouch_" + actionId;
						StorageHelper.saveDrawableToFiles(context, icon, actionId);
					}
				}
			}
		}
		return pkgName;
	}

	// Action code stored for one slot, or that slot's default when none is stored
	public static int getActionAt(int panelId, int position) {
		return PrefHelper.getInt("main_panel_" + panelId + "_" + position, getSlotCode(panelId, position));
	}

	/**
	 * The argument is used as the panel id in the key. Each item gets the slot index 0-8 in action
	 * and the stored or default code in category.
	 */
	public static ArrayList<ActionItem> loadPanelItems(int oldVersion) {
		ArrayList<ActionItem> actionItems = new ArrayList<ActionItem>();
		for (int i = 0; i < 9; i++) {
			int value = PrefHelper.getInt("main_panel_" + oldVersion + "_" + i, getSlotCode(oldVersion, i));
			ActionItem actionItem = new ActionItem();
			actionItem.action = i;
			actionItem.category = value;
			actionItems.add(actionItem);
		}
		return actionItems;
	}

	/**
	 * Restore favorites info and save to new storage
	 */
	public static void restoreFavorites(Context context, int oldVersion) {
		ArrayList<ActionItem> loadPanelItems = loadPanelItems(oldVersion);
		for (ActionItem actionItem : loadPanelItems) {
			if (actionItem.category == 1) {
				//收藏按钮的值是1
				int switchId = actionItem.action;
				// Each such slot gets its own copy of the eight global favorites. For example,
				// panel 0 slot 4 fills favor_0_4_1 through favor_0_4_8 and the matching
				// favor_acname_ keys.
				for (int i = 1; i <= 8; i++) {
					String newKey = "favor_" + oldVersion + "_" + switchId + "_" + i;
					String newAcNameKey = "favor_acname_" + oldVersion + "_" + switchId + "_" + i;
					if (i == 1) {
						//#1 Recommend app
						String pkgName = "recommend_pn";
						String actName = "";
						// Entry 1 starts as "recommend_pn" with no activity name. On a fresh
						// install a stored favor_1 replaces it; after an update from the old
						// version, the stored favor_1 (or empty) replaces it only when
						// isRecommendButtonVisiable is false.
						if (!DeviceSettings.isUpdatedFromOldVersion(context)) {
							pkgName = PrefHelper.getString("favor_" + i, pkgName);
							actName = PrefHelper.getString("favor_acname_" + i, "");
						} else {
							DeviceSettings.getInstance();
							context.getApplicationContext();
							if (!PrefHelper.getBoolean("isRecommendButtonVisiable", false)) {
								pkgName = PrefHelper.getString("favor_" + i, "");
								actName = PrefHelper.getString("favor_acname_" + i, "");
							}
						}
						PrefHelper.putString(newKey, pkgName);
						PrefHelper.putString(newAcNameKey, actName);
					} else {
						String pkgName = PrefHelper.getString("favor_" + i, "");
						String actName = PrefHelper.getString("favor_acname_" + i, "");
						PrefHelper.putString(newKey, pkgName);
						PrefHelper.putString(newAcNameKey, actName);
					}
				}
			}
		}
	}

	public final void savePanelItem(int oldVersion, ActionItem actionItem) {
		synchronized (this) {
			// The slot index comes from action and the code from category, mirroring how
			// loadPanelItems fills them.
			int slotId = actionItem.action;
			int key = actionItem.category;
			PrefHelper.putInt("main_panel_" + oldVersion + "_" + slotId, key);
		}
	}

	/**
	 * Stores a shortcut as "pkg_easytouch_class_easytouch_actionId" together with its icon;
	 * an empty package name clears the entry and its icon.
	 */
	public static void saveShortcut(Context context, String actionId, String pkgName, String actName) {
		String keyName = "mainpanel_pkgname_acname_" + actionId;
		// A missing activity name becomes "xx" so the stored string still has a class part.
		if (actName == null || actName == "" || actName.equals(""))
			actName = "xx";
		if (pkgName == null || pkgName == "" || pkgName.equals("")) {
			PrefHelper.putString(keyName, "");
			StorageHelper.deleteMailPanelIcon(context, actionId);
		} else if (pkgName.equals("appRecommend")) {
			PrefHelper.putString(keyName, pkgName + "_easytouch_" + actName + "_easytouch_" + actionId);
		} else {
			// If the activity is not installed nothing is written, so any earlier entry and icon
			// stay.
			ActivityInfo info = null;
			PackageManager manager = context.getApplicationContext().getPackageManager();
			try {
				info = manager.getActivityInfo(new ComponentName(pkgName, actName), 0);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			if (info != null) {
				Drawable icon = info.loadIcon(manager);
				PrefHelper.putString(keyName, pkgName + "_easytouch_" + actName + "_easytouch_" + actionId);
				StorageHelper.saveDrawableToFiles(context, icon, actionId);
			}
		}
	}

	public static void resetDefaults() {
		// Writes the default code of all nine slots on both panels, so panel 1 slot 3 stores the
		// root state seen at the time of the call.
		for (int i = 0; i < 9; i++) {
			int value = getSlotCode(0, i);
			PrefHelper.putInt("main_panel_0_" + i, value);
			value = getSlotCode(1, i);
			PrefHelper.putInt("main_panel_1_" + i, value);
		}
	}

	/**
	 * Restore settings item and save to new storage
	 */
	public static void restoreSettings(int oldVersion) {
		ArrayList<ActionItem> loadPanelItems = loadPanelItems(oldVersion);
		for (ActionItem actionItem : loadPanelItems) {
			// Slots holding code 10 each get copies of the eight global setting_<i> values, whose
			// defaults are their own index. For example, with nothing stored, setting_0_2_5 (panel
			// 0, slot 2) becomes 5.
			if (actionItem.category == 10) {
				for (int i = 1; i <= 8; i++) {
					int action = actionItem.action;
					int defaultValue = i;
					int value = PrefHelper.getInt("setting_" + i, defaultValue);
					PrefHelper.putInt("setting_" + oldVersion + "_" + action + "_" + i, value);
				}
			}
		}
	}

	// Replaces a stored code 11 in slot 3 of panel 1 with 13
	public static void migrateLegacyItem() {
		int oldItem = -1;
		// With nothing stored the default is used, so on a rooted device the default 11 is also
		// rewritten as 13.
		int defaultValue = getSlotCode(1, 3);
		oldItem = PrefHelper.getInt("main_panel_1_3", defaultValue);
		if (oldItem == 11) {
			PrefHelper.putInt("main_panel_1_3", 13);
		}
	}

	// Counts the slots of both panels whose code is 1
	public static int countFavorites() {
		// Only stored values can count, because no default from getSlotCode is 1.
		int count = 0;
		ArrayList<ActionItem> loadPanelItems = loadPanelItems(0);
		for (ActionItem actionItem : loadPanelItems) {
			if (actionItem.category == 1) {
				count++;
			}
		}
		loadPanelItems = loadPanelItems(1);
		for (ActionItem actionItem : loadPanelItems) {
			if (actionItem.category == 1) {
				count++;
			}
		}
		return count;
	}
}
