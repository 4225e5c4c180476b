/*
 * Handles system and app-specific broadcasts for the float-button service by changing that
 * service's shared state: its float button, panel layout, current tab, static message list and
 * handler. One onReceive chain compares the action string and runs the first matching branch.
 * Several branches only post delayed runnables or handler messages, so that work happens later on
 * the handler's thread. The small task classes in this package hold this receiver and reach the
 * service through its service field. The only state kept here is a flag that defers hiding to the
 * notification bar until the user unlocks the device.
 */
package com.calbevex.easytouch;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.rey.material.widget.Switch;
import com.calbevex.assistivetouch.adapter.MainPanelAdapter;
import com.calbevex.assistivetouch.bean.EasyTouchMessage;
import com.calbevex.assistivetouch.camera.main.PanelScreenCameraActivity;
import com.calbevex.assistivetouch.camera.utils.ActivityUtils;
import com.calbevex.assistivetouch.device.BatteryLevelMonitor;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.helper.BitmapUtils;
import com.calbevex.assistivetouch.helper.ScreenshotOverlay;
import com.calbevex.assistivetouch.messagenotification.ui.GuideNotificationSettingDialog;
import com.calbevex.assistivetouch.messagenotification.apps.NotifyAppHelper;
import com.calbevex.assistivetouch.notification.NotificationController;
import com.calbevex.easytouch.ad.AdLoader;
import com.calbevex.simpletools.common.pref.PrefHelper;
import com.calbevex.simpletools.common.util.AppConstants;
import com.calbevex.assistivetouch.R;

import java.io.File;
import java.util.Iterator;

final class ServiceBroadcastReceiver extends BroadcastReceiver {

	/**
	 * Set by SET_HIDE_FLAG_ACTION and consumed on USER_PRESENT, where it triggers
	 * hideToNotificationBar once. ACTION_BUTTON_SHOW hides right away and clears it, so a later
	 * unlock does not hide again.
	 */
	private boolean pendingServiceRefresh = false;
	/**
	 * Owning service. Every branch reads and changes its fields directly.
	 */
	final EasyTouchService service;

	ServiceBroadcastReceiver(EasyTouchService easyTouchService) {
		this.service = easyTouchService;
	}

	/**
	 * Branches are tried in order and at most one runs. Several of them return early, which ends
	 * handling of that broadcast.
	 */
	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		(new StringBuilder("action=")).append(action);
		// Runs before any action is examined, so it runs for every broadcast, including ones that
		// no branch handles.
		AppConstants.prepare();
		if ("com.calbevex.assistivetouch.EXIT_PROCESS".equals(action)) {
			service.stopSelf();
		} else if (EasyTouchService.ACTION_UPDATE_WINDOW_FLAG_IS_LISTENBACK
				.equals(action)) {
			// A missing extra defaults to true, so the panel becomes focusable unless the sender
			// passes false.
			boolean isListen = intent.getBooleanExtra("isListen", true);
			service.setPanelFocusable(isListen);
		} else if ("android.intent.action.CLOSE_SYSTEM_DIALOGS".equals(action)) {
			// Only the home-key reason does any work. The global-actions and recent-apps reasons
			// fall into empty branches.
			if ("globalactions"
					.equals(intent.getStringExtra("reason")))
				;
			else if ("homekey".equals(intent.getStringExtra("reason"))) {
				// Reset on every home press, even when the panel is not showing. OPEN_TOUCH sets
				// it back to true for the favor and setting tabs.
				service.panelInitialized = false;
				// While the panel is shown, the current tab's content is refreshed with false
				// first. This happens only when that tab's view is visible and it has deletable
				// items or an active edit mode; the favor tab also needs its content shown.
				if (service.easyTouchLayout != null
						&& service.easyTouchLayout.isShown()) {
					if (service.currentTab == R.id.lay_favor) {
						View view = service.mainPanelView
								.findViewById(R.id.lay_favor);
						if (view != null && view.isShown() && service.isFavorContentShown())
							service.refreshFavorPanel(false);
					} else if (service.currentTab == R.id.lay_main_custom) {
						View view = service.mainPanelView
								.findViewById(R.id.lay_main_custom);
						if (view != null
								&& view.isShown()
								&& (service.hasDeletableMainItems() || service.panelAdapter.editMode)) {
							service.viewPager.getCurrentPage();
							service.refreshCustomPanel(false);
						}
					} else if (service.currentTab == R.id.lay_setting) {
						View view = service.mainPanelView
								.findViewById(R.id.lay_setting);
						if (view != null
								&& view.isShown()
								&& (service.hasDeletableSettingItems() || service.inEditMode))
							service.updateSettingPanel(false);
					}
					// Only the dialog reference is dropped, and only while the dialog is showing.
					// The dialog itself is not dismissed here.
					if (service.longPressGuideDialog != null
							&& service.longPressGuideDialog.isShowing())
						service.longPressGuideDialog = null;
					// The panel is hidden whichever tab was active.
					service.hidePanel(false);
				}
				// On Lollipop and later the app launcher manager is hidden and cleared; on older
				// releases the pending task is. Only one of the two is touched per home press.
				if (EasyTouchService.isLollipopOrLater()) {
					if (service.appLauncherManager != null) {
						service.appLauncherManager.hide();
						EasyTouchService.clearAppLauncherManager(service);
					}
				} else if (service.pendingTask != null) {
					service.pendingTask.hide();
					EasyTouchService.clearPendingTask(service);
				}
				// The message popup is hidden even when the panel itself was not shown.
				if (service.messagePanel != null)
					service.messagePanel.hidePopup(true);
			} else if ("recentapps"
					.equals(intent.getStringExtra("reason")))
				;
		} else if ("com.calbevex.assistivetouch.action_notifyappstart".equals(action)) {
			String pkgName = intent.getStringExtra("pkgName");
			// An empty or missing package name is ignored entirely.
			if (!TextUtils.isEmpty(pkgName)) {
				// If the selected message belongs to the started app, it is dropped and the red
				// dot is cleared. The float button must exist at this point.
				if (service.selectedMessage != null && service.selectedMessage.packageName.equals(pkgName)) {
					service.selectedMessage = null;
					service.floatButton.setRedDotVisible(false);
				}
				if (EasyTouchService.messages != null && EasyTouchService.messages.size() > 0) {
					Iterator<EasyTouchMessage> iterator = EasyTouchService.messages.iterator();
					EasyTouchMessage easyTouchMessage;
					// Linear search for the first message from that package; with no match the
					// method returns without changes. Only one entry is removed per broadcast.
					// Example: list [a, b, a] with pkgName a removes only the first a.
					do {
						if (!iterator.hasNext())
							return;
						easyTouchMessage = iterator.next();
					} while (!pkgName.equals(easyTouchMessage.packageName));
					EasyTouchService.messages.remove(easyTouchMessage);
					return;
				}
			}
		} else if ("com.calbevex.assistivetouch.action_capture_notification".equals(action)) {
			EasyTouchMessage capturedMessage = intent.getParcelableExtra("easytouchMessage");
			if (capturedMessage != null) {
				(new StringBuilder("easyTouchMessage_tmp:"))
						.append(capturedMessage.title)
						.append(" ")
						.append(TextUtils
								.isEmpty(capturedMessage.title));
				// Acceptance rule: a helpdesk message needs only a non-empty title. Any other
				// message needs a non-empty title and must not come from this app with a title of
				// EasyTouch (any case) or the app_name string. Example: this app's message titled
				// "easytouch" is dropped, while another package's message with that title is kept.
				if (("et_helpdesk_msg".equals(capturedMessage.tag) ? !TextUtils
						.isEmpty(capturedMessage.title)
						: !TextUtils
								.isEmpty(capturedMessage.title)
								&& (!service.getPackageName()
										.equals(capturedMessage.packageName) || !"EasyTouch"
										.equalsIgnoreCase(capturedMessage.title) && !service
										.getString(
												R.string.app_name)
										.equals(capturedMessage.title)))) {
					service.selectedMessage = capturedMessage;
					// Only messages with a subtitle start the auto-hide timer.
					if (service.selectedMessage.subtitle != null)
						service.scheduleAutoHide();
					// Removing the message before inserting it at index 0 puts the newest captured
					// message at the head of the shared static list.
					EasyTouchService.messages.remove(service.selectedMessage);
					EasyTouchService.messages.add(0, service.selectedMessage);
					// If the popup is already open, it is redrawn for the new message at the
					// button's window position. Otherwise only the red dot signals the message.
					if (service.messagePanel != null
							&& service.messagePanel.isPopupShowing()) {
						android.view.WindowManager.LayoutParams buttonParams = (android.view.WindowManager.LayoutParams) service.floatButton
								.getLayoutParams();
						int x = buttonParams.x;
						int y = buttonParams.y;
						service.messagePanel.showPopup(
								service.floatButton
										.isOnLeft(), x, y,
								service.floatButton
										.getWidth(),
								service.selectedMessage);
					} else {
						service.floatButton.setRedDotVisible(true);
					}
				}
			}
		} else if ("com.calbevex.assistivetouch.action_cancel_notification"
				.equals(action)) {
			EasyTouchMessage easyTouchMessage = (EasyTouchMessage) intent
					.getParcelableExtra("easytouchMessage");
			// Hands the parceled message to removeMessage. The extra is null when the broadcast
			// does not carry it.
			service.removeMessage(easyTouchMessage);
		} else if (action.equals(EasyTouchService.ACTION_BUTTON_SHOW)) {
			service.hideToNotificationBar();
			// Clearing the flag cancels any hide that SET_HIDE_FLAG_ACTION deferred.
			pendingServiceRefresh = false;
		} else if (action.equals("android.intent.action.PACKAGE_ADDED")
				|| action.equals(EasyTouchService.ACTION_APP_LAUNCHER_CHANGED)
				|| action.equals("android.intent.action.PACKAGE_REMOVED")) {
			if (action.equals("android.intent.action.PACKAGE_ADDED")
					&& intent != null) {
				String packageName = intent.getDataString();
				// data string has the form "package:<name>"
				if (!TextUtils.isEmpty(packageName) && packageName.contains(":"))
					packageName = packageName
							.substring(packageName.indexOf(":") + 1);
				// The follow-up broadcast is sent only when enableNotifyApp returns true for the
				// extracted package name.
				if (!TextUtils.isEmpty(packageName)
						&& NotifyAppHelper
								.enableNotifyApp(context, packageName)) {
					Intent changedIntent = new Intent("com.calbevex.assistivetouch.NOTIFY_APP_CHANGED");
					changedIntent.putExtra("ACTION_PACKAGE_ADDED", true);
					changedIntent.putExtra("pkgName", packageName);
					service.sendBroadcast(changedIntent);
				}
			}
			// Runs for all three actions, including a package add whose name could not be
			// extracted.
			service.startSyncTask();
		} else if (action.equals("android.intent.action.LOCALE_CHANGED")) {
			// Views are rebuilt first, then the empty-panel hints are applied to the favor and
			// setting views found in the rebuilt main panel.
			service.recreateViews();
			if (service.mainPanelView != null) {
				View favorView = service.mainPanelView
						.findViewById(R.id.lay_favor);
				if (favorView != null)
					EasyTouchService.showNullPanelHint(favorView);
				View settingView = service.mainPanelView
						.findViewById(R.id.lay_setting);
				if (settingView != null)
					EasyTouchService.showNullPanelHint(settingView);
			}
		} else if (action.equals(EasyTouchService.SETTING_ALPHA_CHANGED_ACTION)) {
			if (service.floatButton != null) {
				// The sent or stored alpha is raised by 25 before it reaches the drawable.
				// Example: with no extra and no saved value, 51 + 25 = 76.
				int alpha = intent.getIntExtra("alpha",
						PrefHelper.getInt("alpha", 51)) + 25;
				service.floatButton.getButton().getBackground()
						.setAlpha(alpha);
				service.floatButton.invalidate();
			}
		} else if (action.equals(EasyTouchService.SETTING_ALPHA2_CHANGED_ACTION)) {
			if (service.easyTouchLayout != null) {
				// Unlike the button alpha, the panel alpha is applied without an offset.
				int panelAlpha = intent.getIntExtra("alpha2",
						DeviceSettings.getAlphaValue());
				service.easyTouchLayout.getBackground()
						.setAlpha(panelAlpha);
				service.easyTouchLayout.invalidate();
			}
		} else if (action.equals(EasyTouchService.SETTING_SIZE_CHANGED_ACTION)) {
			if (service.floatButton != null) {
				DeviceSettings.getInstance();
				WindowManager windowManager = (WindowManager) service.getApplicationContext()
						.getSystemService(Context.WINDOW_SERVICE);
				android.view.WindowManager.LayoutParams layoutParams = (android.view.WindowManager.LayoutParams) service.floatButton
						.getLayoutParams();
				// Button size is half the base dimension plus the requested extra size, and the
				// window grows by the dot margin on both sides. Example: base 60 px, size 20 and
				// margin 4 give 30 + 20 = 50, so the window is 58 by 58.
				int size = context.getResources().getDimensionPixelSize(R.dimen.size_float_button) / 2
						+ intent
								.getIntExtra(
										"size",
										DeviceSettings
												.getFloatButtonSize(service
														.getApplicationContext()));
				layoutParams.width = size
						+ 2 * service.floatButton.getDotMargin();
				layoutParams.height = size
						+ 2 * service.floatButton.getDotMargin();
				service.floatButton.setLayoutParams(layoutParams);
				service.floatButton.invalidate();
				// Pushes the new width and height to the window that holds the button.
				windowManager.updateViewLayout(service.floatButton, layoutParams);
			}
		} else if (action.equals(EasyTouchService.ACTION_ANIMATION_SETTING_CHANGED)) {
			service.initAnimations();
		} else if (action.equals("android.intent.action.USER_PRESENT")) {
			// Hides to the notification bar only if SET_HIDE_FLAG_ACTION arrived earlier, then
			// clears the flag so the hide happens once.
			if (pendingServiceRefresh) {
				service.hideToNotificationBar();
				pendingServiceRefresh = false;
			}
		} else if (action.equals("android.intent.action.SCREEN_ON")) {
			AdLoader adLoader = AdLoader.getInstance();
			if (adLoader.isEnabled() && !adLoader.isFinished()) {
				// Message 13 is re-armed only while the ad loader is enabled and not finished. Any
				// pending copy is removed, then one is queued for 10 seconds after the screen
				// turns on.
				if (service.handler.hasMessages(13))
					service.handler.removeMessages(13);
				service.handler.sendEmptyMessageDelayed(13,
						10000L);
			}
		} else if (action.equals("android.intent.action.SCREEN_OFF")) {
			AdLoader adLoader = AdLoader.getInstance();
			// Turning the screen off drops the pending message 13, so the 10-second delay starts
			// again at the next SCREEN_ON.
			if (adLoader.isEnabled() && !adLoader.isFinished()
					&& service.handler.hasMessages(13))
				service.handler.removeMessages(13);
		} else if (action.equals(EasyTouchService.ACTION_OPEN_TOUCH)) {
			int panelId = intent.getIntExtra(
					"panel_id", R.id.lay_main_custom);
			// The favor and setting tabs mark the panel as initialized before it is shown. Other
			// panel ids leave the flag as it was.
			if (panelId == R.id.lay_favor
					|| panelId == R.id.lay_setting)
				service.panelInitialized = true;
			service.showPanel(panelId);
			// First-use logging: the event is logged once, then isUse is committed so later opens
			// skip it.
			if (!context
					.getSharedPreferences(
							"save_select", Context.MODE_PRIVATE).getBoolean(
							"isUse", false)) {
				service.logEvent("mainpanel_click",
						"selectapp");
				context.getSharedPreferences(
						"save_select", Context.MODE_PRIVATE).edit()
						.putBoolean("isUse", true)
						.commit();
			}
		} else if (action.equals("android.intent.action.BATTERY_CHANGED")) {
			int level = intent.getIntExtra("level", 0);
			// The level becomes a percentage through integer division. Example: level 90 with
			// scale 200 gives 9000 / 200 = 45. A missing scale defaults to 100.
			BatteryLevelMonitor.getInstance().setLevel(
					(level * 100)
							/ intent.getIntExtra(
									"scale", 100));
		} else if (action
				.equals(EasyTouchService.UPDATE_FOREGROUND_NOTIFICATION_ACTION)) {
			EasyTouchService.updateNotification(service);
		} else if (action
				.equals(EasyTouchService.FOREGROUND_NOTIFICATION_CHANGED_ACTION)) {
			// The mode defaults to 3 when absent. It is committed synchronously before the
			// controller is destroyed and the notification is rebuilt.
			int notificationMode = intent.getIntExtra(
					"foreground_notification", 3);
			context.getSharedPreferences(
					"notification_config", 4).edit()
					.putInt("foreground_notification", notificationMode)
					.commit();
			NotificationController.getInstance(service.getApplicationContext()).destroy();
			EasyTouchService.updateNotification(service);
		} else if (action.equals(EasyTouchService.THEME_CHANGED_ACTION)) {
			String theme = intent
					.getStringExtra("theme");
			int changeType = intent.getIntExtra(
					"changetype", 0);
			// The theme name travels as the message object, so the handler that processes message
			// 7 receives it.
			Message themeMessage = service.handler
					.obtainMessage(7);
			themeMessage.obj = theme;
			service.handler.sendMessage(themeMessage);
		} else if (action.equals(EasyTouchService.ACTION_ADD_ICON)) {
			// Adding the icon is handed to the service handler as message 9.
			Message addIconMessage = service.handler
					.obtainMessage(9);
			service.handler.sendMessage(addIconMessage);
		} else if (action
				.equals(EasyTouchService.SETTING_ICON_CHANGE_ACTION)) {
			// Edit mode and the current page are read before the adapter is replaced, then
			// restored on the new adapter and the pager.
			boolean editMode = service.panelAdapter.editMode;
			int page = service.viewPager.getCurrentPage();
			service.panelAdapter = new MainPanelAdapter(service);
			service.panelAdapter.editMode = editMode;
			service.viewPager
					.setPanelAdapter(service.panelAdapter);
			service.viewPager.setCurrentPage(page, false);
			service.viewPager.invalidate();
			service.mainPanelView.invalidate();
		} else if (action
				.equals(EasyTouchService.SET_HIDE_FLAG_ACTION)) {
			pendingServiceRefresh = true;
		} else if (action
				.equals(EasyTouchService.ACTION_SHOW_FLOATBUTTON)) {
			// Mode 1, the default, shows the button and checks the camera activities after one
			// second. Mode 2 shows the button only when the launcher selector is not running, then
			// starts auto-hide. Any other value shows it only when the panel camera activity is
			// not running.
			int forceShow = intent.getIntExtra(
					"force_show", 1);
			if (forceShow == 1) {
				// In each mode the button is shown only while the panel layout is not visible, and
				// the red dot reflects whether a message is selected.
				if (service.easyTouchLayout
						.getVisibility() != View.VISIBLE) {
					service.floatButton
							.setVisibility(View.VISIBLE);
					service.floatButton.setRedDotVisible(service.selectedMessage != null);
				}
				// Posted even when the button was not shown. The task hides the button again if a
				// camera activity is running, and otherwise ensures the panel is shown.
				service.handler.postDelayed(new CameraVisibilityTask(this), 1000L);
			} else if (forceShow == 2) {
				if (service.easyTouchLayout
						.getVisibility() != View.VISIBLE) {
					boolean launcherSelectRunning = ActivityUtils
							.isActivityRunning(
									service,
									AppLauncherSelectActivity.class.getName());
					if (service.floatButton != null
							&& !launcherSelectRunning) {
						service.floatButton
								.setVisibility(View.VISIBLE);
						service.floatButton.setRedDotVisible(service.selectedMessage != null);
						// Only mode 2 schedules auto-hide after showing the button.
						service.scheduleAutoHide();
					}
				}
			} else if (!ActivityUtils
					.isActivityRunning(
							service,
							PanelScreenCameraActivity.class.getName())) {
				if (service.easyTouchLayout
						.getVisibility() != View.VISIBLE) {
					service.floatButton
							.setVisibility(View.VISIBLE);
					service.floatButton.setRedDotVisible(service.selectedMessage != null);
				}
				// After half a second the service ensures the panel is shown.
				service.handler.postDelayed(new ShowPanelTask(this), 500L);
			}
		} else if (action
				.equals(EasyTouchService.HIDE_FLOATBUTTON_ACTION)) {
			boolean quickHide = intent.getBooleanExtra(
					"quickhide", false);
			// If the panel is visible, the button is hidden at once for a quick hide, or else
			// after twice the animation duration, and the panel is then hidden. If the panel is
			// not visible, the button is hidden immediately.
			if (service.easyTouchLayout != null
					&& service.easyTouchLayout.getVisibility() == View.VISIBLE) {
				if (quickHide) {
					if (service.floatButton != null)
						service.floatButton.setVisibility(View.GONE);
				} else {
					Handler handler = service.handler;
					HideFloatButtonTask hideTask = new HideFloatButtonTask(this);
					DeviceSettings settings = this.service.settingsHelper;
					handler.postDelayed(
							hideTask,
							DeviceSettings.getAnimDuration() * 2);
				}
				service.hidePanel(true);
			} else if (this.service.floatButton != null)
				service.floatButton.setVisibility(View.GONE);
		} else if (action
				.equals(EasyTouchService.ACTION_HIDE_FLOATBUTTON_APP)) {
			boolean quickHide = intent.getBooleanExtra(
					"quickhide", false);
			// Same flow as the hide action above, except the panel is closed with closePanel
			// instead of hidden.
			if (service.easyTouchLayout != null
					&& service.easyTouchLayout.getVisibility() == View.VISIBLE) {
				if (quickHide) {
					if (service.floatButton != null)
						service.floatButton.setVisibility(View.GONE);
				} else {
					Handler handler = service.handler;
					HideFloatButtonLaterTask hideLaterTask = new HideFloatButtonLaterTask(
							this);
					DeviceSettings settings = service.settingsHelper;
					handler.postDelayed(
							hideLaterTask,
							DeviceSettings.getAnimDuration() * 2);
				}
				service.closePanel(true);
			} else if (service.floatButton != null)
				service.floatButton.setVisibility(View.GONE);
		} else if (action
				.equals(EasyTouchService.RESET_FULLSCREEN_FLAG_ACTION)) {
			boolean cleanFlag = intent.getBooleanExtra(
					"cleanflag", true);
			// cameraFlag is the inverse of cleanflag. Because cleanflag defaults to true, a
			// broadcast without the extra clears cameraFlag.
			if (cleanFlag)
				service.cameraFlag = false;
			else
				service.cameraFlag = true;
		} else if (action
				.equals(EasyTouchService.ACTION_OPEN_MINI_CAMERA)) {
			// nothing to do for this action here
		} else if (action
				.equals(EasyTouchService.ACTION_OPEN_FLOAT_DIALOG)) {
			// Reopens the camera group if that was the current page. Every other page reopens the
			// main custom tab.
			if (service.currentPage == R.id.lay_camera_group) {
				service.showPanel(R.id.lay_camera_group);
			} else {
				service.showPanel(R.id.lay_main_custom);
			}
		} else if (action
				.equals(EasyTouchService.CLOSE_TOUCH_ACTION))
			service.hidePanel(true);
		else if (action
				.equals(EasyTouchService.UPDATE_FLOATBUTTON_ACTION)) {
			String tag = EasyTouchService.TAG;
			EasyTouchService.updateFloatButtonFlags(service);
		} else if ("com.calbevex.assistivetouch.ACTION_NOTIFY_SERVICE_START"
				.equals(action)) {
			int bootSource = NotifyAppHelper.getBootFromWhere(service.getApplicationContext());
			// Guides appear only when the accessibility entrance value is 1. Boot source 1 shows
			// the response guide, 2 shows the notification guide, and any other value shows
			// nothing.
			if (NotifyAppHelper.getAccessibilityEntrance(context) == 1) {
				if (bootSource == 1)
					GuideNotificationSettingDialog.showResponseGuide(service
							.getApplicationContext());
				else if (bootSource == 2)
					GuideNotificationSettingDialog.openNotificationGuide(service
							.getApplicationContext());
			}
		} else if (action
				.equals(EasyTouchService.ACTION_OPEN_PANEL_HIDE_BUTTON)) {
			int panelId = intent.getIntExtra("panel_id",
					R.id.lay_main_custom);
			// Same panel opening as OPEN_TOUCH, without the first-use event logging.
			if (panelId == R.id.lay_favor
					|| panelId == R.id.lay_setting)
				service.panelInitialized = true;
			service.showPanel(panelId);
		} else if (action
				.equals(EasyTouchService.ACTION_RESTART)) {
			service.recreateViews();
		} else if (action
				.equals(EasyTouchService.ACTION_BUTTON_LOCATION)) {
			// Missing coordinates are stored as -1.
			int locationX = intent.getIntExtra("location_x", -1);
			int locationY = intent
					.getIntExtra("location_y", -1);
			PrefHelper.putInt("float_button_x", locationX);
			PrefHelper.putInt("float_button_y", locationY);
		} else if ("android.net.wifi.WIFI_STATE_CHANGED".equals(action)
				|| "android.bluetooth.adapter.action.STATE_CHANGED"
						.equals(action)
				|| "android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED"
						.equals(action)
				|| "com.android.sync.SYNC_CONN_STATUS_CHANGED".equals(action)
				|| "android.intent.action.AIRPLANE_MODE".equals(action)
				|| "android.intent.action.ANY_DATA_STATE".equals(action)
				|| "android.media.RINGER_MODE_CHANGED".equals(action)
				|| "android.location.PROVIDERS_CHANGED".equals(action)
				|| "com.calbevex.easytouch.SCREEN.ROTATION".equals(action)
				|| "android.net.wifi.STATE_CHANGE".equals(action)
				|| "com.custom.refresh.panel.message".equals(action)) {
			// skip intermediate wifi states (disabling, disabled, unknown)
			if (intent != null
					&& "android.net.wifi.WIFI_STATE_CHANGED".equals(action)) {
				// An absent extra defaults to 1, which passes. States 2, 0 and 4 end handling
				// early.
				int wifiState = intent.getIntExtra("wifi_state", 1);
				if (wifiState == 2 || wifiState == 0 || wifiState == 4)
					return;
			}
			// skip bluetooth turning on / turning off states
			if (intent != null
					&& "android.bluetooth.adapter.action.STATE_CHANGED"
							.equals(action)) {
				// States 11 and 13 end handling. An absent extra reads as -1 and passes.
				int bluetoothState = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", -1);
				if (bluetoothState == 11 || bluetoothState == 13)
					return;
			}
			// Refreshes happen only while the panel is shown and the view of the matching tab is
			// visible.
			if (service.easyTouchLayout != null
					&& service.easyTouchLayout.isShown()) {
				if (service.currentTab == R.id.lay_main_custom) {
					View customView = service.mainPanelView
							.findViewById(R.id.lay_main_custom);
					if (customView != null && customView.isShown()) {
						// Debounce: message 101 is removed before it is queued again. A burst of
						// state changes less than two seconds apart therefore gives one refresh,
						// two seconds after the last change.
						service.handler.removeMessages(101);
						service.handler.sendEmptyMessageDelayed(101, 2000L);
					}
				}
				if (service.currentTab == R.id.lay_setting) {
					View settingView = service.mainPanelView
							.findViewById(R.id.lay_setting);
					if (settingView != null && settingView.isShown()) {
						// Wi-Fi network state changes refresh the setting layout one second later
						// through ShowSettingLayoutTask. All other actions refresh it right away.
						if ("android.net.wifi.STATE_CHANGE".equals(action))
							service.handler.postDelayed(new ShowSettingLayoutTask(this), 1000L);
						else
							service.refreshPanel(R.id.lay_setting);
					}
				}
			}
		} else if ("com.calbevex.easytouch.BRIGHT.SETTING".equals(action)) {
			if (service.easyTouchLayout != null
					&& service.easyTouchLayout.isShown()
					&& service.currentTab == R.id.lay_screen_lightness) {
				View lightnessView = service.mainPanelView
						.findViewById(R.id.lay_screen_lightness);
				if (lightnessView != null && lightnessView.isShown()) {
					Switch cbAutoBrightness = (Switch) service
							.mainPanelView
							.findViewById(R.id.cb_auto_screen_lightness);
					// The switch follows the system setting. The slider is updated only while
					// automatic brightness is off.
					boolean autoBrightnessOn = DeviceSettings.isAutoBrightnessOn(service.getApplicationContext());
					cbAutoBrightness.setChecked(autoBrightnessOn);
					if (!autoBrightnessOn) {
						SeekBar sbBrightness = (SeekBar) service.mainPanelView
								.findViewById(R.id.sb_screen_lightness);
						int screenBrightness = DeviceSettings.getScreenBrightness(service.getApplicationContext());
						sbBrightness.setMax(245);
						// The slider position is brightness minus 10, floored at 0, against a
						// maximum of 245. Example: brightness 100 gives 90, and brightness 5 gives
						// 0.
						sbBrightness
								.setProgress(screenBrightness - 10 > 0 ? screenBrightness - 10
										: 0);
						service.resourceHelper.setSeekBarThumb(
								sbBrightness,
								service.getApplicationContext(),
										"seekbar_control_float_button",
										"seekbar_button_bg.9",
										"seekbar_button_progress.9");
					}
				}
			}
		} else if ("android.media.VOLUME_CHANGED_ACTION"
				.equals(action)) {
			if (service.easyTouchLayout != null
					&& service.easyTouchLayout
					.isShown()
					&& service.currentTab == R.id.lay_volumn) {
				View volumeView = service.mainPanelView
						.findViewById(R.id.lay_volumn);
				// The volume tab is refreshed only if it is the current tab and its view is
				// visible.
				if (volumeView != null && volumeView.isShown())
					service.refreshPanel(R.id.lay_volumn);
			}
		} else if (EasyTouchService.ACTION_SCREEN_SHOT_NO_ROOT.equals(action)) {
			boolean success = intent.getBooleanExtra("code", false);
			if (success) {
				String path = intent.getStringExtra("path");
				// Text shown with the preview: the save_dir string, a colon and the path.
				String savedMessage = (new StringBuilder()).append(
						service.getResources().getString(
								R.string.save_dir)).append(": ")
						.append(path).toString();
				// The saved file path is passed to runInBackground before the preview is prepared.
				service.runInBackground(service.getApplication(), path);
				ScreenshotOverlay overlay = new ScreenshotOverlay(service.getApplicationContext());
				Bitmap bitmap = BitmapUtils.decodeBitmap(path);
				// The preview is posted only when the file decodes. The notification below is
				// posted either way.
				if (bitmap != null)
					service.handler.post(new SaveBitmapTask(this, overlay,
									bitmap, savedMessage));
				Intent viewIntent = new Intent();
				viewIntent.setAction("android.intent.action.VIEW");
				viewIntent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
				// Request code and notification id are both 823, so a new screenshot replaces the
				// previous notification. FLAG_UPDATE_CURRENT makes the view intent point at the
				// newest path.
				Notification notification = new Notification();
				notification.icon = R.drawable.ic_notification_screenshot;
				notification.flags = Notification.FLAG_AUTO_CANCEL;
				notification.setLatestEventInfo(
						service.getApplicationContext(),
						service.getString(R.string.notification_success_screenshot),
						path,
						PendingIntent.getActivity(service.getApplicationContext(), 823, viewIntent, PendingIntent.FLAG_UPDATE_CURRENT));
				NotificationManager notificationManager = (NotificationManager) service
						.getSystemService(Context.NOTIFICATION_SERVICE);
				notificationManager.notify(823, notification);
			} else {
				// A failed capture shows an error toast and posts no notification.
				EasyTouchService.showToast(service.getApplicationContext(),
						R.string.toast_error_screenshot);
			}
			// Sent after both outcomes.
			service.sendForceShowBroadcast();
		}
	}
}
