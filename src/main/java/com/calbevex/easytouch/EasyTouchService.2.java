package com.calbevex.easytouch;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import com.calbevex.assistivetouch.adapter.MainPanelAdapter;
import com.calbevex.assistivetouch.bean.AppShortcut;
import com.calbevex.assistivetouch.bean.LayoutItem;
import com.calbevex.assistivetouch.device.DeviceController;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.device.PanelConfig;
import com.calbevex.assistivetouch.device.RootChecker;
import com.calbevex.assistivetouch.helper.RomUtils;
import com.calbevex.assistivetouch.messagenotification.apps.NotifyAppHelper;
import com.calbevex.assistivetouch.notification.NotificationController;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.assistivetouch.theme.ThemeTaskManager;
import com.calbevex.assistivetouch.ui.CleanMasterAnimGifView;
import com.calbevex.assistivetouch.ui.CleanMasterAnimNewView;
import com.calbevex.assistivetouch.ui.CleanMasterAnimOldView;
import com.calbevex.assistivetouch.ui.LongPressPanelGuildDialog;
import com.calbevex.assistivetouch.ui.ViewPager;
import com.calbevex.simpletools.common.PreferenceUtil;
import com.calbevex.assistivetouch.R;
import java.lang.reflect.Array;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Main easytouch service
 *
 */
public class EasyTouchService extends Service implements SurfaceHolder.Callback, View.OnClickListener, View.OnLongClickListener {
	/*
	 * action strings sent with intents, use the package name as prefix to
	 * ensure uniqueness
	 */
    
	public static final String ACTION_EDIT_MAIN_PANEL_ITEM = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".ACTION_EDIT_MAIN_PANEL_ITEM";
	public static final String ACTION_OPEN_PANEL_HIDE_BUTTON = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".OPEN_PANEL_HIDE_BUTTON";
	public static final String ACTION_HIDE_FLOATBUTTON_APP ="com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".HIDE_FLOATBUTTON_APP";
	public static final String ACTION_RESTART = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".ACTION_RESTART";
	public static final String ACTION_BUTTON_LOCATION = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".ACTION_BUTTON_LOCATION";
	public static final String ACTION_UPDATE_WINDOW_FLAG_IS_LISTENBACK = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".action_update_window_flag_is_listenback";
	public static final String ACTION_SCREEN_SHOT_NO_ROOT = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".ACTION_SCREEN_SHOT_NO_ROOT";
	
	public DeviceSettings appSettings;
	public WindowManager windowManager;
	
	SurfaceView surfaceView;
	SurfaceHolder surfaceHolder;
	
	public View mainPanelView, hiddenPanelView;
	public CleanMasterAnimNewView animNewView;
	public CleanMasterAnimOldView animOldView;
	public CleanMasterAnimGifView animGifView;
	public ViewPager viewPager;
	
	public MainPanelAdapter panelAdapter;
	
	
	public int currentPage;
	LongPressPanelGuildDialog longPressGuideDialog;
	ThemeTaskManager appInstaller;
	
	ViewGroup easyTouchLayout;
	public int margin;
	
	/**
	 * Store main panel items mapped by their id
	 */
	public HashMap<Integer, ArrayList<LayoutItem>> panelItemsById = new HashMap<Integer, ArrayList<LayoutItem>>();
	
	/**
	 * Store items mapped by their id
	 */
	public HashMap<Integer, LayoutItem> itemsById = new HashMap<Integer, LayoutItem>();
	
	/*
	 * table of 9 translate-and-fade-in animations, one per position in a 3x3 grid
	 */
	Animation animationTable[][] = new Animation[3][3];
	
	/*
	 * second 3x3 table of animations, filled in initAnimations
	 */
	Animation translateAnimations[][] = new Animation[3][3];
	
	/**
	 * Delayed camera, home and hide tasks are posted to this handler, so they run on the thread it
	 * is bound to.
	 */
	public Handler handler = new ServiceHandler(this);
	
	boolean cameraFlag = false;

	
	private void startLoadTask() {
		new LoadTask(this).start();
	}
	
	/**
	 * Start the background sync thread
	 */
	final void startSyncTask() {
		new SyncTask(this).start();
	}
	
	private void openCallLog() {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setType("vnd.android.cursor.dir/calls");
            // The service has no activity task of its own, so every startActivity here needs
            // FLAG_ACTIVITY_NEW_TASK.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
	}
	
	private void openContacts() {
        try {
            Intent i = new Intent();
            i.setAction(Intent.ACTION_VIEW);
            i.setType("vnd.android.cursor.dir/contact");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }	   
	}
	
	private void openDialer() {
		
        try {
            Intent i = new Intent(Intent.ACTION_DIAL);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }		
	}
	
	private void openSms() {
        try {
            // If the smsto: intent fails, the legacy mms-sms MAIN intent is tried. An exception
            // from that second start is not caught and propagates to the caller.
            Intent i = new Intent(Intent.ACTION_SENDTO,Uri.parse("smsto:"));
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
            Intent i = new Intent();
            i.setAction(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_DEFAULT);
            i.setType("vnd.android-dir/mms-sms");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }	
	}
	
	private void applyThemeZero() {
        ThemeManager themeManager = ThemeManager.getInstance();
        themeManager.launchAppForType(this, 0);
	    hidePanel(true);
	}

	private void applyThemeOne() {
        ThemeManager themeManager = ThemeManager.getInstance();
        themeManager.launchAppForType(this, 1);
	    hidePanel(true);
	}

	private void applyThemeTwo() {
        ThemeManager themeManager = ThemeManager.getInstance();
        themeManager.launchAppForType(this, 2);
	    hidePanel(true);
	}
	
	private void openFrontCamera() {
		int cam = -1;
		// SDK 9 is the first level with Camera.getNumberOfCameras and getCameraInfo, so older
		// releases fall back to matching device names.
		if (Build.VERSION.SDK_INT >= 9) {
			// Android 2.3 or greater
			int numberOfCameras = Camera.getNumberOfCameras();
			Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
			// The first front-facing index wins. Later front cameras are ignored.
			for (int i = 0; i < numberOfCameras; i++) {
				Camera.getCameraInfo(i, cameraInfo);
				if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
					cam = i;
					break;
				}
			}
		} else {
			// Before Android 2.3: known devices with a front camera
			if (Build.DEVICE.equals("p990") || Build.DEVICE.equals("p999")) {
				cam = 1;
			}
		}
		// -1 means no front camera was found, either through the camera API or through the
		// device-name list below.
		if (cam == -1) {
			showToast(getApplicationContext(), R.string.camera_cant_find_front_camera);
		}
		
		// With no front camera, the panel is hidden and HideTask still runs after 300 ms. Any
		// exception here is swallowed, so the toast above is the only feedback.
		if (cam == -1) {
			try {
                handler.postDelayed(new HideTask(this), 300);
                hidePanel(true);
			} catch(Exception ignored)  {
				
			}
		} else if (cameraFlag) {
			hidePanel(true);
			handler.postDelayed(new OpenCameraTask(this), 300);
		} else {
			hidePanel(true);
			handler.postDelayed(new CameraFallbackTask(this), 300);
			handler.postDelayed(new CameraDelayTask(this), appSettings.getAnimDuration() * 2);
		}
	}
	
	private void openVideoCamera() {
		try {
            Intent intent = new Intent();
            intent.setAction(MediaStore.INTENT_ACTION_VIDEO_CAMERA);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // CLEAR_TASK together with NEW_TASK restarts the camera's task instead of resuming an
            // old one. Failures are silently ignored.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } catch (Exception e) {
			
		}
	}
    
	final void openStillCamera() {
		try {
			Intent intent = new Intent();
			intent.setAction(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		} catch (Exception e) {
		}
	}
	
	private void openGallery() {
		String packageName;
		String model;
		try {			
			model = Build.MODEL;
			// Only the brand picks the gallery package. A brand not listed here gets the default
			// gallery3d package, and packageName is always assigned before the launch attempts
			// below.
			if (Build.BRAND.equalsIgnoreCase("TCT")) 
				packageName = "com.lewa.gallery3d";
			else if (Build.BRAND.equalsIgnoreCase("MOTO") || Build.BRAND.equalsIgnoreCase("samsung") || Build.BRAND.equalsIgnoreCase("Huawei") || Build.BRAND.equalsIgnoreCase("Lenovo") || Build.BRAND.equalsIgnoreCase("Meizu"))
				packageName = "com.android.gallery3d";
			else if (Build.BRAND.equalsIgnoreCase("Xiaomi"))
				packageName = "com.miui.gallery";
			else if (Build.BRAND.equalsIgnoreCase("Coolpad") || Build.BRAND.equalsIgnoreCase("ZTE") || Build.BRAND.equalsIgnoreCase("OPPO"))
				packageName = "com.android.gallery3d";
			else if (Build.BRAND.equalsIgnoreCase("VIVO")) {
				if(model.equals("vivo X710L")) {
					packageName = "com.vivo.gallery";
				} else 
					packageName = "com.android.gallery3d"; 
			} else if (Build.BRAND.equalsIgnoreCase("HTC"))
				packageName = "com.htc.album";
			else if (Build.BRAND.equalsIgnoreCase("HISENSE"))
					packageName = "com.android.gallery3d";
					else packageName = "com.android.gallery3d";
			
		} catch (Exception e) {
			return;
		}			
			
		// Launch attempts run in order: the package's launch intent, then an explicit
		// MAIN/LAUNCHER intent for the same package, then a generic image view of external media.
		// Each one returns on success. getLaunchIntentForPackage returns null for a missing
		// package, and the NPE from addFlags moves on to the next attempt.
		try {
				Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				return;
				
			} catch (Exception e) {
				e.printStackTrace();
				try {	
			  		Intent intent = new Intent();
			  		intent.setAction(Intent.ACTION_MAIN);
			  		intent.addCategory(Intent.CATEGORY_LAUNCHER);
			  		intent.setPackage(packageName);
			  		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				  	startActivity(intent);
				  	return;
			  	} catch (Exception ex) {
				ex.printStackTrace();
			}
				try {
					Intent intent = new Intent(
					Intent.ACTION_VIEW,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				  	startActivity(intent);	  
				  	return;
			  	} catch (Exception ex_1) {
				ex_1.printStackTrace();
			}
		}
					
	}
		
	
	final void goHome() {
		// The panel is hidden first so it does not stay over the home screen. A SecurityException
		// and any other failure are retried with different tasks posted to the handler.
		hidePanel(true);
		try {
			Intent intent = new Intent(Intent.ACTION_MAIN);
	        intent.addCategory(Intent.CATEGORY_HOME);
	        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        startActivity(intent);
	        return;
		} catch (SecurityException e) {
			e.printStackTrace();
			handler.post(new HomeSecurityTask(this));
		} catch (Exception e) {
			e.printStackTrace();
			handler.post(new HomeFallbackTask(this));
		}
	}

	final int getKeyStatus() {
		int result;
		// -2: the key event cannot be sent
		if (!com.a.a.b_2.a().b()) {
			return -2;
		}
		
		try {
			String model = Build.MODEL;
			String brand = Build.BRAND;
			// Some brand and model combinations send the menu key directly and the rest go through
			// the shell sender. Any exception while choosing falls back to the shell path, so a
			// result is always produced once the check above passes.
			if (brand != null && brand.contains("Xiaomi")) {
				if (RomUtils.isMiuiRom()) {
					result = DeviceController.getInstance().sendKeyEvent(KeyEvent.KEYCODE_MENU);
				} else {
					result = DeviceController.getInstance().sendKeyViaShell(this, "1", KeyEvent.KEYCODE_MENU);
				}
			} else if (model != null && (model.contains("D816w") || model.contains("Nexus 5")
					|| model.contains("Nexus 4") || model.contains("E601M") || model.contains("GN9000"))) {
				result = DeviceController.getInstance().sendKeyEvent(KeyEvent.KEYCODE_MENU);
			} else {
				result = DeviceController.getInstance().sendKeyViaShell(this, "1", KeyEvent.KEYCODE_MENU);	
			} 
		} catch (Exception ex) {
			ex.printStackTrace();
			result = DeviceController.getInstance().sendKeyViaShell(this, "1", KeyEvent.KEYCODE_MENU);	
		}
		return result;
	}
	
	
	final int getKeyStatusAlt() {
		int result = 0;
		// -2: the key event cannot be sent
		if (!com.a.a.b_2.a().b()) {
			return -2;
		}
		
		try {
			String model = Build.MODEL;
			String brand = Build.BRAND;
			// When this second check fails, nothing is sent and the method returns 0, which
			// callers cannot tell apart from a sender's own 0.
			if (com.a.a.b_2.a().c()) {
				if (brand != null && brand.contains("Xiaomi")) {
					if (RomUtils.isMiuiRom()) {
						result = DeviceController.getInstance().sendKeyViaShellAlt(this, "2", KeyEvent.KEYCODE_POWER);
					} else {
						result = DeviceController.getInstance().sendKeyViaShell(this, "2", KeyEvent.KEYCODE_POWER);
					}
				} else if (model != null && (model.contains("D816w") || model.contains("Nexus 5")
						|| model.contains("Nexus 4") || model.contains("E601M") || model.contains("GN9000"))) {
					result = DeviceController.getInstance().sendKeyViaShellAlt(this, "2", KeyEvent.KEYCODE_POWER);
				} else {
					// The power key uses tag "2" where the menu key uses "1", so the shell sender
					// can tell the two requests apart.
					result = DeviceController.getInstance().sendKeyViaShell(this, "2", KeyEvent.KEYCODE_POWER);	
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			result = DeviceController.getInstance().sendKeyViaShell(this, "2", KeyEvent.KEYCODE_POWER);	
		}
		return result;
	}
	
	
	final boolean isFavorContentShown() {
		final boolean result;
		boolean canBeDeleted = true;
		// Throws a NullPointerException if no list is stored under R.id.lay_favor, so the panel
		// items must be loaded before this is called.
		for (LayoutItem item : panelItemsById.get(R.id.lay_favor)) {
			Object tag = item.view.getTag();
			if (tag instanceof AppShortcut) {
				AppShortcut shortcut = (AppShortcut) tag;
				if (!TextUtils.isEmpty(shortcut.title)) {
					// The slot index picks the resource name "btn_app_delete_<index>", so a slot
					// index of 3 looks up the id btn_app_delete_3 at runtime. If no such id
					// exists, findViewById gets 0 and the cast view below is null.
					int index = getSlotIndex(item.id);
					ImageView view = (ImageView) item.view.findViewById(
							getResources().getIdentifier("btn_app_delete_" + index, "id", getPackageName())
					); 
					// Any titled favorite whose delete badge is showing means the favorites are in
					// delete mode, and that wins over every other check.
					if (view.isShown()) {
						return true;
					} else {
						canBeDeleted = false;
					}
				}
			}
		}
		
		// The content area's visibility decides only when no titled favorite had a hidden delete
		// badge. One titled favorite with a hidden badge forces false.
		if (canBeDeleted) {
			result = mainPanelView.findViewById(R.id.lay_favor_content).isShown();
		} else {
			result = false;
		}
		return result;
	}
	
	/**
	 * Both 3x3 tables are indexed [row][column]. Offsets are fractions of the parent, for example
	 * 0.35 at [0][0] starts the item 35% of the parent's width right and 35% of its height down.
	 * [1][1] has no movement and only fades. The local duration is not used. Each builder reads
	 * the duration itself, so this must be called again after the animation duration changes.
	 */
	final void initAnimations() {
		Animation translateAlphaAnimation;
		int duration = appSettings.getAnimDuration();
		
		//fill the 3x3 table of translate-and-fade-in animations
		translateAlphaAnimation = createTranslateAlphaAnimation(0.35f, 0.35f);
		animationTable[0][0] = translateAlphaAnimation;
		
		translateAlphaAnimation = createTranslateAlphaAnimation(0.35f, 0);
		animationTable[0][1] = translateAlphaAnimation;
		
		translateAlphaAnimation = createTranslateAlphaAnimation(0.35f, -0.35f);
		animationTable[0][2] = translateAlphaAnimation;

		translateAlphaAnimation = createTranslateAlphaAnimation(0, 0.35f);
		animationTable[1][0] = translateAlphaAnimation;
		
		translateAlphaAnimation = createTranslateAlphaAnimation(0, 0);
		animationTable[1][1] = translateAlphaAnimation;
		
		translateAlphaAnimation = createTranslateAlphaAnimation(0, -0.35f);
		animationTable[1][2] = translateAlphaAnimation;

		translateAlphaAnimation = createTranslateAlphaAnimation(-0.35f, 0.35f);
		animationTable[2][0] = translateAlphaAnimation;
		
		translateAlphaAnimation = createTranslateAlphaAnimation(-0.35f, 0);
		animationTable[2][1] = translateAlphaAnimation;
		
		translateAlphaAnimation = createTranslateAlphaAnimation(-0.35f, -0.35f);
		animationTable[2][2] = translateAlphaAnimation;
		
		Animation scaleAnimation;
		scaleAnimation = createScaleAnimation(0.35f, 0.35f);
		translateAnimations[0][0] = scaleAnimation;
		
		scaleAnimation = createScaleAnimation(0.35f, 0);
		translateAnimations[0][1] = scaleAnimation;
		
		scaleAnimation = createScaleAnimation(0.35f, -0.35f);
		translateAnimations[0][2] = scaleAnimation;

		scaleAnimation = createScaleAnimation(0, 0.35f);
		translateAnimations[1][0] = scaleAnimation;
		
		scaleAnimation = createScaleAnimation(0, 0);
		translateAnimations[1][1] = scaleAnimation;
		
		scaleAnimation = createScaleAnimation(0, -0.35f);
		translateAnimations[1][2] = scaleAnimation;

		scaleAnimation = createScaleAnimation(-0.35f, 0.35f);
		translateAnimations[2][0] = scaleAnimation;
		
		scaleAnimation = createScaleAnimation(-0.35f, 0);
		translateAnimations[2][1] = scaleAnimation;
		
		scaleAnimation = createScaleAnimation(-0.35f, -0.35f);
		translateAnimations[2][2] = scaleAnimation;
	}
	
	/**
	 * Each setting is reported as one event with an "ON" or "OFF" value. Note that
	 * lockscreen_display reports the inverse of isHideWhenScreenOff. Notification types other than
	 * 1 to 3 and click values other than 0 to 14 report nothing.
	 */
	private void reportSettingsStats() {
		DeviceSettings settings = DeviceSettings.getInstance();
		if (settings.isAssistantTouchEnabled()) {
			reportEvent("display_suspended_button", "ON");
		} else {
			reportEvent("display_suspended_button", "OFF");
		}
		
		settings = DeviceSettings.getInstance();
		reportEvent("startup", "ON");
		
		settings = DeviceSettings.getInstance();
		if (settings.isHideWhenScreenOff()) {
			reportEvent("lockscreen_display", "OFF");
		} else {
			reportEvent("lockscreen_display", "ON");
		}
		
		settings = DeviceSettings.getInstance();
		if (settings.isSmartHideEnabled()) {
			reportEvent("avoid_keyboard", "ON");
		} else {
			reportEvent("avoid_keyboard", "OFF");
		}
		
		settings = DeviceSettings.getInstance();
		if (PreferenceUtil.getBoolean("smart_displacement", false)) {
			reportEvent("Intelligent_display", "ON");
		} else {
			reportEvent("Intelligent_display", "OFF");
		}
		
		settings = DeviceSettings.getInstance();
		if (PreferenceUtil.getBoolean("optional_position", false)) {
			reportEvent("anywherestop", "ON");
		} else {
			reportEvent("anywherestop", "OFF");
		}
		
		if (NotifyAppHelper.isNotificationSwitchOn(getApplicationContext())) {
			reportEvent("receive_notification", "ON");
		} else {
			reportEvent("receive_notification", "OFF");
		}
		
		int type = NotificationController.getInstance(getApplicationContext()).getNotificationType();
		if (type == 1) {
			reportEvent("notice_bar_settings", "null");
		} else if (type == 2) {
			reportEvent("notice_bar_settings", "settingeasytouch");
		} else if (type == 3) {
			reportEvent("notice_bar_settings", "customshortcut");
		}
			
		settings = DeviceSettings.getInstance();
		switch(settings.getClickAction(1).value) {
		case 0:
			reportEvent("one_click_setting", "opennull");
			break;
		case 1:
			reportEvent("one_click_setting", "opentouch");
			break;
		case 2:
			reportEvent("one_click_setting", "hideToNotification");
			break;
		case 3:
			reportEvent("one_click_setting", "recentTask");
			break;
		case 4:
			reportEvent("one_click_setting", "systemRecentTask");
			break;
		case 5:
			reportEvent("one_click_setting", "lockScreen");
			break;
		case 6:
			reportEvent("one_click_setting", "applist");
			break;
		case 7:
			reportEvent("one_click_setting", "homekey");
			break;
		case 8:
			reportEvent("one_click_setting", "backkey");
			break;
		case 9:
			reportEvent("one_click_setting", "menukey");
			break;
		case 10:
			reportEvent("one_click_setting", "switchapp");
			break;
		case 11:
			reportEvent("one_click_setting", "flashlight");
			break;
		case 12:
			reportEvent("one_click_setting", "camera");
			break;
		case 13:
			reportEvent("one_click_setting", "acceleratekey");
			break;
		case 14:
			reportEvent("one_click_setting", "screenshot");
			break;
		}
		
		settings = DeviceSettings.getInstance();
		switch(settings.getClickAction(2).value) {
		case 0:
			reportEvent("double_click_setting", "opennull");
			break;
		case 1:
			reportEvent("double_click_setting", "opentouch");
			break;
		case 2:
			reportEvent("double_click_setting", "hideToNotification");
			break;
		case 3:
			reportEvent("double_click_setting", "recentTask");
			break;
		case 4:
			reportEvent("double_click_setting", "systemRecentTask");
			break;
		case 5:
			reportEvent("double_click_setting", "lockScreen");
			break;
		case 6:
			reportEvent("double_click_setting", "applist");
			break;
		case 7:
			reportEvent("double_click_setting", "homekey");
			break;
		case 8:
			reportEvent("double_click_setting", "backkey");
			break;
		case 9:
			reportEvent("double_click_setting", "menukey");
			break;
		case 10:
			reportEvent("double_click_setting", "switchapp");
			break;
		case 11:
			reportEvent("double_click_setting", "flashlight");
			break;
		case 12:
			reportEvent("double_click_setting", "camera");
			break;
		case 13:
			reportEvent("double_click_setting", "acceleratekey");
			break;
		case 14:
			reportEvent("double_click_setting", "screenshot");
			break;
		}
		
		settings = DeviceSettings.getInstance();
		switch(settings.getClickAction(2).value) {
		case 0:
			reportEvent("long_click_setting", "opennull");
			break;
		case 1:
			reportEvent("long_click_setting", "opentouch");
			break;
		case 2:
			reportEvent("long_click_setting", "hideToNotification");
			break;
		case 3:
			reportEvent("long_click_setting", "recentTask");
			break;
		case 4:
			reportEvent("long_click_setting", "systemRecentTask");
			break;
		case 5:
			reportEvent("long_click_setting", "lockScreen");
			break;
		case 6:
			reportEvent("long_click_setting", "applist");
			break;
		case 7:
			reportEvent("long_click_setting", "homekey");
			break;
		case 8:
			reportEvent("long_click_setting", "backkey");
			break;
		case 9:
			reportEvent("long_click_setting", "menukey");
			break;
		case 10:
			reportEvent("long_click_setting", "switchapp");
			break;
		case 11:
			reportEvent("long_click_setting", "flashlight");
			break;
		case 12:
			reportEvent("long_click_setting", "camera");
			break;
		case 13:
			reportEvent("long_click_setting", "acceleratekey");
			break;
		case 14:
			reportEvent("long_click_setting", "screenshot");
			break;
		}
		
		if (RootChecker.isRootAvailable()) {
			reportEvent("root_status", "ON");
		} else {
			reportEvent("root_status", "OFF");
		}
		
		reportEvent("favourite", String.valueOf(PanelConfig.getInstance().countFavorites()));
		
		// listThemePackages is called with false and only the size of its result is used. The
		// count is sent as a string to two reporting calls under the same "theme_count" key.
		String themeRecord = String.valueOf(ThemeManager.getInstance().listThemePackages(getApplicationContext(), false).size());
		HashMap<String, String> themeMap = new HashMap<String, String>();
		themeMap.put("type", themeRecord);
		com.d.a.b_2.a(getApplicationContext(), "theme_count", themeMap);
		com.e.a.a_2.a(getApplicationContext(), "theme_count", themeRecord);
		
	}
	
	/**
	 * Returns an empty string when nothing has been saved, so a comparison with getCurrentDate
	 * fails until saveTime has run.
	 */
	private String getSavedTime() {
		SharedPreferences preferences = getSharedPreferences("save_time", Context.MODE_PRIVATE);
		return preferences.getString("time", "");		
		
	}
	
	private void saveTime() {
		// Dates are stored as yyyy-MM-dd in the default time zone, for example "2000-01-31". Plain
		// string equality with getCurrentDate therefore means the same calendar day.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String time = sdf.format(new Date(System.currentTimeMillis()));
		SharedPreferences preferences = getSharedPreferences("save_time", Context.MODE_PRIVATE);
		// commit writes synchronously, so the stored day is on disk before this method returns.
		preferences.edit().putString("time", time).commit();
	}
	
	private static String getCurrentDate() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String time = sdf.format(new Date(System.currentTimeMillis()));
		return time;
	}
	
	/**
	 * The shared interpolator and the single duration apply to both children because the set is
	 * built with shareInterpolator true. The item moves from the given parent-relative offset to
	 * its own place while fading from 0 to 1.
	 */
	private Animation createTranslateAlphaAnimation(float startX, float startY) {
		int duration = appSettings.getAnimDuration();
		AnimationSet translateAlphaAnimation = new AnimationSet(true);
		translateAlphaAnimation.setInterpolator(new DecelerateInterpolator(1.5f));
		Animation translantAnimation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_PARENT, startX, TranslateAnimation.RELATIVE_TO_PARENT, 0,
				TranslateAnimation.RELATIVE_TO_PARENT, startY, TranslateAnimation.RELATIVE_TO_PARENT, 0);
		Animation alphaAnimation = new AlphaAnimation(0, 1);
		translateAlphaAnimation.addAnimation(translantAnimation);
		translateAlphaAnimation.addAnimation(alphaAnimation);
		translateAlphaAnimation.setDuration(duration);
		
		return translateAlphaAnimation;
	}
}
