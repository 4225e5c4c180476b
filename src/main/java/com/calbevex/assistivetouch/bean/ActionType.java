/*
 * Describes one assignable action as an int code in actionType and maps that code to a display
 * label, an icon and an optional description. getActionLabel and getActionIcon switch on the
 * instance's actionType, while getDescriptionByType is static and takes the code as an argument.
 * All three cover the same sixteen constants, 0 to 15. A code outside that range matches no case
 * and yields an empty label, a null icon or a null description respectively.
 */
package com.calbevex.assistivetouch.bean;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.helper.RomUtils;

public final class ActionType {
	/**
	 * Selects the case each lookup method takes and is expected to hold one of the ACTIONTYPE_
	 * constants; no range check is made when it is set.
	 */
	public int actionType;

	/**
	 * Carried alongside the action; none of the methods in this class read it.
	 */
	public int position;

	/**
	 * Code 0 means no action, yet it still has its own label, icon and empty description, unlike
	 * an unknown code, which gets none of these.
	 */
	public static final int ACTIONTYPE_NULL = 0;

	public static final int ACTIONTYPE_OPEN_EASY_TOUCH = 1;

	public static final int ACTIONTYPE_HIDE_TOUCH = 2;

	public static final int ACTIONTYPE_OPEN_RECENT_TASK_LIST = 3;

	public static final int ACTIONTYPE_OPEN_SYSTEM_RECENT_TASK_GUI = 4;

	public static final int ACTIONTYPE_LOCK_SCREEN = 5;

	public static final int ACTIONTYPE_OPEN_APPS_LIST = 6;

	public static final int ACTIONTYPE_HOME_SCREEN = 7;

	public static final int ACTIONTYPE_ROOT_BACK = 8;

	public static final int ACTIONTYPE_ROOT_MENU = 9;

	public static final int ACTIONTYPE_SWITCH_APP = 10;

	public static final int ACTIONTYPE_FLASHLIGHT = 11;

	public static final int ACTIONTYPE_CAMERA = 12;

	public static final int ACTIONTYPE_CLEAN_RAM = 13;

	public static final int ACTIONTYPE_SCREEN_SHOT = 14;

	public static final int ACTIONTYPE_SCREEN_SAVER = 15;

	/**
	 * Lists the codes in value order, so actionIds[i] equals i for i from 0 to 15. A new constant
	 * must be appended here as well, or any loop over this array will skip it.
	 */
	public static final int[] actionIds = new int[] { ACTIONTYPE_NULL,
			ACTIONTYPE_OPEN_EASY_TOUCH, ACTIONTYPE_HIDE_TOUCH,
			ACTIONTYPE_OPEN_RECENT_TASK_LIST,
			ACTIONTYPE_OPEN_SYSTEM_RECENT_TASK_GUI, ACTIONTYPE_LOCK_SCREEN,
			ACTIONTYPE_OPEN_APPS_LIST, ACTIONTYPE_HOME_SCREEN,
			ACTIONTYPE_ROOT_BACK, ACTIONTYPE_ROOT_MENU, ACTIONTYPE_SWITCH_APP,
			ACTIONTYPE_FLASHLIGHT, ACTIONTYPE_CAMERA, ACTIONTYPE_CLEAN_RAM,
			ACTIONTYPE_SCREEN_SHOT, ACTIONTYPE_SCREEN_SAVER };

	/**
	 * Resolves the label from string resources according to actionType. Because label starts as an
	 * empty string and not null, an unrecognised code returns an empty string, so callers can show
	 * it without a null check.
	 */
	public String getActionLabel(Context ctx) {
		String label = "";
		switch (actionType) {
		case ACTIONTYPE_NULL:
			label = ctx.getString(R.string.none);
			break;
		case ACTIONTYPE_OPEN_EASY_TOUCH:
			label = ctx.getString(R.string.custom_action_open_easy_touch);
			break;
		case ACTIONTYPE_HIDE_TOUCH:
			label = ctx.getString(R.string.custom_action_hide_to_notification_bar);
			break;
		case ACTIONTYPE_OPEN_RECENT_TASK_LIST:
			label = ctx.getString(R.string.custom_action_open_recent_task);
			break;
		case ACTIONTYPE_OPEN_SYSTEM_RECENT_TASK_GUI:
			label = ctx.getString(R.string.custom_action_open_system_recent_task);
			break;
		case ACTIONTYPE_LOCK_SCREEN:
			label = ctx.getString(R.string.custom_action_lock_screen);
			break;
		case ACTIONTYPE_OPEN_APPS_LIST:
			label = ctx.getString(R.string.custom_action_open_apps);
			break;
		case ACTIONTYPE_HOME_SCREEN:
			label = ctx.getString(R.string.home_screen);
			break;
		case ACTIONTYPE_ROOT_BACK:
			label = ctx.getString(R.string.str_root_back);	
			break;
		case ACTIONTYPE_ROOT_MENU:
			label = ctx.getString(R.string.str_root_menu);	
			break;
		case ACTIONTYPE_SWITCH_APP:
		    label = ctx.getString(R.string.str_switch_app);	
	        break;
		case ACTIONTYPE_FLASHLIGHT:
		    label = ctx.getString(R.string.flashlight);
		    break;
		case ACTIONTYPE_CAMERA:
		    label = ctx.getString(R.string.str_camera_photograph);
		    break;
		case ACTIONTYPE_CLEAN_RAM:
		    label = ctx.getString(R.string.clean_ram);
		    break;
		case ACTIONTYPE_SCREEN_SHOT:
		    label = ctx.getString(R.string.screenshot);
		    break;	
		case ACTIONTYPE_SCREEN_SAVER:
		    label = ctx.getString(R.string.screenshot);
		    break;	    
		}
		return label;
	}
	
	/**
	 * Finds each icon by its drawable name at run time through getIdentifier in the app's own
	 * package, not through a generated R.drawable constant. A renamed or removed drawable is
	 * therefore not caught at build time: getIdentifier then returns 0 and getDrawable throws
	 * Resources.NotFoundException. An unrecognised code skips every case and returns null.
	 */
	public Drawable getActionIcon(Context ctx){
		Resources res = ctx.getResources();
		Drawable drawable = null;
		switch (actionType) {
		case ACTIONTYPE_NULL:
			drawable = res.getDrawable(res.getIdentifier(
					"selector_ic_null", "drawable", ctx.getPackageName()));				
			break;
		case ACTIONTYPE_OPEN_EASY_TOUCH:
			drawable = res.getDrawable(res.getIdentifier(
					"selector_ic_floatpanel", "drawable", ctx.getPackageName()));
			break;
		case ACTIONTYPE_HIDE_TOUCH:
			drawable = res.getDrawable(res.getIdentifier(
					"selector_ic_hide", "drawable", ctx.getPackageName()));
			break;
		case ACTIONTYPE_OPEN_RECENT_TASK_LIST:
			drawable = res.getDrawable(res.getIdentifier(
					"selector_ic_recent_task", "drawable", ctx.getPackageName()));
			break;
		case ACTIONTYPE_OPEN_SYSTEM_RECENT_TASK_GUI:
			drawable = res.getDrawable(res.getIdentifier(
					"selector_ic_systemtask", "drawable", ctx.getPackageName()));
			break;
		case ACTIONTYPE_LOCK_SCREEN:
			drawable = res.getDrawable(res.getIdentifier(
					"selector_ic_power_down", "drawable", ctx.getPackageName()));
			break;
		case ACTIONTYPE_OPEN_APPS_LIST:
			drawable = res.getDrawable(res.getIdentifier(
					"selector_ic_apps", "drawable", ctx.getPackageName()));
			break;
		case ACTIONTYPE_HOME_SCREEN:
			drawable = res.getDrawable(res.getIdentifier(
					"selector_ic_home", "drawable", ctx.getPackageName()));
			break;
		case ACTIONTYPE_ROOT_BACK:
			drawable = res.getDrawable(res.getIdentifier(
					"selector_ic_back_key", "drawable", ctx.getPackageName()));
			break;
		case ACTIONTYPE_ROOT_MENU:
			drawable = res.getDrawable(res.getIdentifier(
					"selector_ic_menu", "drawable", ctx.getPackageName()));
			break;
		case ACTIONTYPE_SWITCH_APP:
			drawable = res.getDrawable(res.getIdentifier(
					"selector_ic_appswitch", "drawable", ctx.getPackageName()));
			break;			
		case ACTIONTYPE_FLASHLIGHT:
            drawable = res.getDrawable(res.getIdentifier(
                    "selector_ic_flashlight_on", "drawable", ctx.getPackageName()));
            break;
		case ACTIONTYPE_CAMERA:
            drawable = res.getDrawable(res.getIdentifier(
                    "selector_ic_camera", "drawable", ctx.getPackageName()));
            break;
        case ACTIONTYPE_CLEAN_RAM:
            drawable = res.getDrawable(res.getIdentifier(
                    "selector_ic_clean_memory", "drawable", ctx.getPackageName()));
            break;
        case ACTIONTYPE_SCREEN_SHOT:
            drawable = res.getDrawable(res.getIdentifier(
                    "selector_ic_screenshot", "drawable", ctx.getPackageName()));
            break;
        case ACTIONTYPE_SCREEN_SAVER:
            drawable = res.getDrawable(res.getIdentifier(
                    "selector_ic_screenshot", "drawable", ctx.getPackageName()));
            break;
		}
		return drawable;
	}
	
	
	/**
	 * Static, so a description can be fetched from a bare code without an ActionType instance.
	 * Most codes map to an empty string. Only ROOT_MENU, SCREEN_SHOT and, depending on platform
	 * and device, ROOT_BACK return the desc_menu_key string. An unknown code returns null, because
	 * desc starts as null here, unlike the label in getActionLabel.
	 */
	public static String getDescriptionByType(Context ctx, int type){
	    String desc = null;
	    switch (type) {
        case ACTIONTYPE_NULL:
            desc = "";
            break;
        case ACTIONTYPE_OPEN_EASY_TOUCH:
            desc = "";
            break;
        case ACTIONTYPE_HIDE_TOUCH:
            desc = "";
            break;
        case ACTIONTYPE_OPEN_RECENT_TASK_LIST:
            desc = "";
            break;
        case ACTIONTYPE_OPEN_SYSTEM_RECENT_TASK_GUI:
            desc = "";
            break;
        case ACTIONTYPE_LOCK_SCREEN:
            desc = "";
            break;
        case ACTIONTYPE_OPEN_APPS_LIST:
            desc = "";
            break;
        case ACTIONTYPE_HOME_SCREEN:
            desc = "";
            break;
        case ACTIONTYPE_ROOT_BACK:
            // On API 16 and above the description appears only when RomUtils.getManufacturer()
            // equals one exact lowercase manufacturer string. Below API 16 it always appears. For
            // example, SDK_INT 15 gives desc_menu_key on any device, while SDK_INT 21 gives it
            // only for that manufacturer and an empty string otherwise. equals is called on the
            // returned value, so getManufacturer must not return null on this path.
            if (android.os.Build.VERSION.SDK_INT >= 16){
            	if (RomUtils.getManufacturer().equals("gionee")){
            		desc = ctx.getString(R.string.desc_menu_key);
                }else{
                	desc = "";
                }
            }else {
            	desc = ctx.getString(R.string.desc_menu_key);
			}
            break;
        case ACTIONTYPE_SWITCH_APP:
            desc = "";
            break;           
        case ACTIONTYPE_ROOT_MENU:
            desc = ctx.getString(R.string.desc_menu_key);
            break;
        case ACTIONTYPE_FLASHLIGHT:
            desc = "";
            break;
        case ACTIONTYPE_CAMERA:
            desc = "";
            break;
        case ACTIONTYPE_CLEAN_RAM:
            desc = "";
            break;
        case ACTIONTYPE_SCREEN_SHOT:
            desc = ctx.getString(R.string.desc_menu_key);
            break;
        case ACTIONTYPE_SCREEN_SAVER:
            desc = "";
            break;
        }
	    return desc;
	}
}
