package com.calbevex.easytouch;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.analytics.agent.EventTracker;
import com.analytics.agent.util.DeviceInfo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.calbevex.assistivetouch.bean.AppInfo;
import com.calbevex.assistivetouch.bean.AppShortcut;
import com.calbevex.assistivetouch.bean.EasyTouchMessage;
import com.calbevex.assistivetouch.bean.LayoutItem;
import com.calbevex.assistivetouch.network.DownloadTask;
import com.calbevex.assistivetouch.notification.NotificationFactory;
import com.calbevex.assistivetouch.recenttask.RecentTaskWindow;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.theme.ThemeResourceHelper;
import com.calbevex.assistivetouch.theme.ThemeTaskManager;
import com.calbevex.assistivetouch.ui.AppRecommendDialog;
import com.calbevex.assistivetouch.ui.FloatImageButton;
import com.calbevex.assistivetouch.ui.LongPressPanelGuildDialog;
import com.calbevex.assistivetouch.ui.ViewPager;
import com.calbevex.assistivetouch.helper.Haptics;
import com.calbevex.simpletools.common.pref.PrefHelper;
import com.calbevex.assistivetouch.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EasyTouchService extends Service implements View.OnClickListener, SurfaceHolder.Callback, View.OnLongClickListener {

	public static final String ACTION_ADD_ICON = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".ACTION_ADD_ICON";
	public static final String ACTION_OPEN_FLOAT_DIALOG = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".OPEN_FLOAT_DIALOG";
	public static final String ACTION_BUTTON_SHOW = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".BUTTON_SHOW";
	public static final String ACTION_ANIMATION_SETTING_CHANGED = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".ANIMATION_SETTING_CHANGED";
	public static final String ACTION_OPEN_TOUCH = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".OPEN_TOUCH";
	public static int favorType = -1;
	public static int favorPosition = -1;
	public View mainPanelView;
	public ViewPager viewPager;
	LongPressPanelGuildDialog longPressGuideDialog;
	int activeNotificationId;
	Notification notification;
	AppLauncherPanel pendingTask;
	RecentTaskWindow appLauncherManager;
	ImageLoader imageLoader;
	ThemeTaskManager appInstaller;
	ThemeResourceHelper resourceHelper;
	public DeviceSettings settingsHelper;
	public HashMap<Integer, ArrayList<LayoutItem>> panelItemsById = new HashMap<Integer, ArrayList<LayoutItem>>();
	public static List<EasyTouchMessage> messages = new ArrayList<EasyTouchMessage>();
	MessageTimerTask favorHandler = new MessageTimerTask(this);
	int favorPageIndex = 0;
	int currentTab;
	public static int currentMode = -1;
	ViewGroup easyTouchLayout;
	FloatImageButton floatButton;

	public Handler handler = new ServiceHandler(this);
	Handler actionHandler = new AppTaskHandler(this);

	boolean panelInitialized = false;
	boolean firstRun = true;
	boolean actionsLocked = false;

	public int margin;

	private void handleAppClick(View padAppView) {
		Object object = padAppView.getTag();
		if (object instanceof AppInfo) {
			AppInfo app = (AppInfo) object;
			if (appInstaller == null) {
				appInstaller = new ThemeTaskManager(getApplicationContext(), actionHandler);
			}
			appInstaller.startTask(app.getAppId());
			if (!DownloadTask.isTaskRunning(app.getAppId())) {
				String filePathString = DownloadTask.getExternalStoragePath() + File.separator + app.getAppName() + "_" + app.getVersionName() + ".apk";
				File apkFile = new File(filePathString);
				if (!apkFile.exists() || DownloadTask.isTaskRunning(app.getAppId())) {
					AppRecommendDialog appInfoDialog = new AppRecommendDialog(this);
					imageLoader.loadImage("http://res.store.example:8087/" + app.getIconPath(), new RecommendIconLoadingListener(this, appInfoDialog));
					appInfoDialog.show();
					appInfoDialog.setMessage(getString(R.string.app_recommend_is_download) + app.getAppName() + "?");
					appInfoDialog.setOkListener(new RecommendDownloadClickListener(this, app, appInfoDialog));
				} else {
					try {
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						i.setDataAndType(Uri.parse("file://" + filePathString), "application/vnd.android.package-archive");
						startActivity(i);
					} catch (Exception e) {
						apkFile.delete();
					}
				}
			}
		}
	}

	/**
	 * Refreshes the first favor slot: with showRecommend it shows the app recommend entry,
	 * otherwise the saved app, clearing the slot when that app can no longer be launched.
	 */
	static void refreshFirstFavorSlot(EasyTouchService service, boolean showRecommend) {
		if (service.mainPanelView.findViewById(R.id.lay_favor).getVisibility() == View.VISIBLE) {
			PackageManager packageManager = service.getPackageManager();
			for (LayoutItem layoutItem : service.panelItemsById.get(R.id.lay_favor)) {
				View parent = layoutItem.view;
				int index = getFavorIndex(layoutItem.id);
				String packageKey = "favor_" + service.viewPager.getCurrentItem() + "_" + service.favorPageIndex + "_" + index;
				String activityKey = "favor_acname_" + service.viewPager.getCurrentItem() + "_" + service.favorPageIndex + "_" + index;
				String iconKey = "favor_icon_" + service.viewPager.getCurrentItem() + "_" + service.favorPageIndex + "_" + index;
				String packageName = PrefHelper.getString(packageKey, "");
				String activityName = PrefHelper.getString(activityKey, "");
				if (packageName.isEmpty()) {
					packageName = PrefHelper.getString("favor_" + index, "");
				}
				if (activityName.isEmpty()) {
					activityName = PrefHelper.getString("favor_acname_" + index, "");
				}
				AppShortcut shortcut = new AppShortcut();
				shortcut.index = index;
				shortcut.packageName = packageName;
				shortcut.activityName = activityName;
				shortcut.panelIndex = service.viewPager.getCurrentItem();
				shortcut.pageIndex = service.favorPageIndex;
				ImageView iv_icon = (ImageView) parent.findViewById(service.getResources().getIdentifier("iv_app_icon_" + index, "id", service.getPackageName()));
				ImageView iv_delete_icon = (ImageView) parent.findViewById(service.getResources().getIdentifier("btn_app_delete_" + index, "id", service.getPackageName()));
				TextView tv_app_name = (TextView) parent.findViewById(service.getResources().getIdentifier("tv_app_name_" + index, "id", service.getPackageName()));
				if (index != 1) {
					continue;
				}
				if (showRecommend) {
					iv_delete_icon.setVisibility(View.GONE);
					Drawable drawable = service.getResources().getDrawable(R.drawable.app_recommend);
					int width = ThemeResourceHelper.dip2px(service.getApplicationContext(), 48.0F);
					drawable.setBounds(0, 0, width, ThemeResourceHelper.dip2px(service.getApplicationContext(), 48.0F));
					iv_icon.setImageDrawable(drawable);
					shortcut.label = service.getString(R.string.app_recommend);
					tv_app_name.setText(shortcut.label);
					shortcut.packageName = "appRecommend";
				} else {
					Drawable drawable = null;
					if (!packageName.equals("")) {
						if (packageManager.getLaunchIntentForPackage(packageName) != null) {
							try {
								String label;
								if (TextUtils.isEmpty(shortcut.activityName)) {
									ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
									drawable = applicationInfo.loadIcon(packageManager);
									label = applicationInfo.loadLabel(packageManager).toString();
								} else {
									ActivityInfo activityInfo = packageManager.getActivityInfo(new ComponentName(packageName, activityName), 0);
									drawable = activityInfo.loadIcon(packageManager);
									label = activityInfo.loadLabel(packageManager).toString();
								}
								shortcut.icon = drawable;
								shortcut.label = label;
							} catch (Exception e) {
								e.printStackTrace();
								shortcut.packageName = "";
								shortcut.icon = null;
								shortcut.label = null;
								DeviceSettings.saveFavorItem(service.getApplicationContext(), shortcut.panelIndex, shortcut.pageIndex, index, "", "");
								packageName = "";
								drawable = null;
							}
						} else {
							shortcut.packageName = "";
							shortcut.icon = null;
							shortcut.label = null;
							DeviceSettings.saveFavorItem(service.getApplicationContext(), shortcut.panelIndex, shortcut.pageIndex, index, "", "");
							packageName = "";
							drawable = null;
						}
					}
					if (!packageName.equals("")) {
						iv_icon.setBackgroundDrawable(null);
						int width = ThemeResourceHelper.dip2px(service.getApplicationContext(), 48.0F);
						drawable.setBounds(0, 0, width, ThemeResourceHelper.dip2px(service.getApplicationContext(), 48.0F));
						iv_icon.setImageDrawable(drawable);
						tv_app_name.setText(shortcut.label);
					} else {
						tv_app_name.setText("");
						service.resourceHelper.setImageBackgroundAt(iv_icon, service.getApplicationContext(), "drawable", "selector_ic_favor_null", 1);
					}
				}
				layoutItem.view.setTag(shortcut);
				return;
			}
		}
	}

	private static int getSettingIndex(int viewId) {
		int index;
		switch (viewId) {
			case R.id.rl_setting_1:
				index = 1;
				break;
			case R.id.rl_setting_2:
				index = 2;
				break;
			case R.id.rl_setting_3:
				index = 3;
				break;
			case R.id.rl_setting_4:
				index = 4;
				break;
			case R.id.rl_setting_5:
				index = 5;
				break;
			case R.id.rl_setting_6:
				index = 6;
				break;
			case R.id.rl_setting_7:
				index = 7;
				break;
			case R.id.rl_setting_8:
				index = 8;
				break;
			default:
				index = 0;
		}
		return index;
	}

	private void refreshFavorPanel(boolean editMode) {
		if (firstRun && PrefHelper.getInt("selected_second_panel_v450", 0) < 3) {
			PrefHelper.putInt("selected_second_panel_v450", 3);
		}
		boolean isBlankFavorPanel = true;
		if (editMode) {
			if (!panelInitialized) {
				Haptics.vibrate2(this);
			}
		}
		View v = mainPanelView.findViewById(R.id.rl_btn_back_favor);
		if (editMode) {
			v.setBackgroundDrawable(null);
		}
		for (LayoutItem layoutItem : panelItemsById.get(R.id.lay_favor)) {
			AppShortcut item = (AppShortcut) layoutItem.view.getTag();
			View parent = layoutItem.view;
			Resources r = getResources();
			int index = getFavorIndex(layoutItem.id);
			ImageView iv_icon = (ImageView) parent.findViewById(r.getIdentifier("iv_app_icon_" + index, "id", getPackageName()));
			ImageView iv_delete_icon = (ImageView) parent.findViewById(r.getIdentifier("btn_app_delete_" + index, "id", getPackageName()));
			if (editMode) {
				layoutItem.view.setBackgroundDrawable(null);
			} else {
				layoutItem.view.setBackgroundDrawable(getResources().getDrawable(R.drawable.ripple_rectangle));
			}
			if (TextUtils.isEmpty(item.packageName)) {
				if (editMode) {
					layoutItem.view.setBackgroundDrawable(getResources().getDrawable(R.drawable.ripple_rectangle));
				} else {
					layoutItem.view.setBackgroundDrawable(null);
				}
				TextView tv_app_name = (TextView) parent.findViewById(r.getIdentifier("tv_app_name_" + index, "id", getPackageName()));
				iv_icon.setBackgroundDrawable(null);
				tv_app_name.setText("");
				resourceHelper.setImageBackgroundAt(iv_icon, getApplicationContext(), "drawable", "selector_ic_favor_null", 1);
				layoutItem.view.setVisibility(View.VISIBLE);
				iv_icon.setVisibility(editMode ? View.VISIBLE : View.GONE);
				tv_app_name.setVisibility(View.GONE);
				iv_delete_icon.setVisibility(View.GONE);
			} else {
				isBlankFavorPanel = false;
				iv_delete_icon.setVisibility(editMode ? View.VISIBLE : View.GONE);
			}
		}
		if (!editMode) {
			showFavorNullPanel(isBlankFavorPanel);
		} else {
			showFavorNullPanel(false);
		}
	}

	private void showFavorNullPanel(boolean showNullPanel) {
		View parentLayer = mainPanelView.findViewById(R.id.lay_favor);
		View contentLayer = parentLayer.findViewById(R.id.lay_favor_content);
		View noPanel = parentLayer.findViewById(R.id.rl_nullpanel);
		TextView guideLabel = (TextView) noPanel.findViewById(R.id.proceed_to_panel_setting);
		guideLabel.setTextColor(ThemeResourceHelper.readThemeColor(this, "values", "stylecolors", "color_hint_title", R.color.white));
		if (showNullPanel) {
			noPanel.setOnClickListener(new FavorNullPanelClickListener(this));
			noPanel.findViewById(R.id.layout_2_panelsetting).setOnClickListener(new FavorPanelSettingClickListener(this, noPanel, contentLayer));
			View btnNullpanelBackLayout = noPanel.findViewById(R.id.btn_nullpanel_back_layout);
			ImageView btnNullpanelBack = (ImageView) noPanel.findViewById(R.id.btn_nullpanel_back);
			resourceHelper.setImageBackgroundAt(btnNullpanelBack, getApplicationContext(), "drawable", "selector_ic_back", 0);
			btnNullpanelBackLayout.setOnClickListener(new FavorNullPanelBackClickListener(this));
			btnNullpanelBackLayout.setVisibility(View.VISIBLE);
			noPanel.setVisibility(View.VISIBLE);
			contentLayer.setVisibility(View.GONE);
		} else {
			noPanel.setVisibility(View.GONE);
			contentLayer.setVisibility(View.VISIBLE);
		}
	}

	final void showNotification(boolean showTicker) {
		PendingIntent callIntent = PendingIntent.getBroadcast(getApplicationContext(), (int) System.currentTimeMillis(), new Intent(ACTION_BUTTON_SHOW), PendingIntent.FLAG_UPDATE_CURRENT);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext());
		builder.setSmallIcon(R.drawable.ic_notification);
		builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));
		builder.setContentTitle(getString(R.string.easy_touch_in_here));
		builder.setContentText(getString(R.string.click_here_back_to_screen));
		builder.setContentIntent(callIntent);
		if (showTicker) {
			builder.setPriority(Notification.PRIORITY_DEFAULT);
			builder.setTicker(getString(R.string.easy_touch_in_here));
		} else {
			builder.setPriority(Notification.PRIORITY_MIN);
		}
		builder.setAutoCancel(false);
		postNotification(10002, builder.build());
		handler.postDelayed(new ServiceUpdateRunnable(this), 200L);
		PrefHelper.putBoolean("hide_to_notification_bar", true);
	}

	static RecentTaskWindow clearAppLauncherManager(EasyTouchService service) {
		service.appLauncherManager = null;
		return null;
	}

	private void showSettingNullPanel(boolean enableFlash) {
		View parentLayer = mainPanelView.findViewById(R.id.lay_setting);
		View contentLayer = parentLayer.findViewById(R.id.lay_setting_content);
		View noPanel = parentLayer.findViewById(R.id.rl_nullpanel);
		TextView guideLabel = (TextView) noPanel.findViewById(R.id.proceed_to_panel_setting);
		guideLabel.setTextColor(ThemeResourceHelper.readThemeColor(this, "values", "stylecolors", "color_hint_title", R.color.white));
		if (enableFlash) {
			noPanel.setOnClickListener(new EmptyClickListener(this));
			noPanel.findViewById(R.id.layout_2_panelsetting).setOnClickListener(new ViewSwapClickListener(this, noPanel, contentLayer));
			View btnNullpanelBackLayout = noPanel.findViewById(R.id.btn_nullpanel_back_layout);
			ImageView btnNullpanelBack = (ImageView) noPanel.findViewById(R.id.btn_nullpanel_back);
			resourceHelper.setImageBackgroundAt(btnNullpanelBack, getApplicationContext(), "drawable", "selector_ic_back", 0);
			btnNullpanelBackLayout.setOnClickListener(new SettingPanelClickListener(this));
			btnNullpanelBackLayout.setVisibility(View.VISIBLE);
			noPanel.setVisibility(View.VISIBLE);
			contentLayer.setVisibility(View.GONE);
		} else {
			noPanel.setVisibility(View.GONE);
			contentLayer.setVisibility(View.VISIBLE);
			return;
		}
	}

	static AppLauncherPanel clearPendingTask(EasyTouchService service) {
		service.pendingTask = null;
		return null;
	}

	static void updateNotification(EasyTouchService service) {
		service.notification = NotificationFactory.getInstance(service.getApplicationContext()).buildNotification();
		if (service.activeNotificationId != 10002) {
			service.postNotification(10001, service.notification);
		}
	}

	static void updateFloatButtonFlags(EasyTouchService service) {
		if (service.floatButton != null) {
			WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) service.floatButton.getLayoutParams();
			DeviceSettings.getInstance();
			if (DeviceSettings.isKeyboardAvoidEnabled() && layoutParams.type == WindowManager.LayoutParams.TYPE_SYSTEM_ALERT) {
				layoutParams.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
						| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
						| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
			} else {
				layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
						| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
			}
			((WindowManager) service.getApplicationContext().getSystemService(Context.WINDOW_SERVICE))
					.updateViewLayout(service.floatButton, layoutParams);
		}
	}

	static void toggleScreenLight(EasyTouchService service) {
		if (!service.isScreenLightShowing()) {
			service.hidePanel(true);
			Intent intent = new Intent(service.getApplicationContext(), ScreenLightActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			service.startActivity(intent);
		} else {
			Intent intent = new Intent();
			intent.setAction("ExitApp");
			service.getApplicationContext().sendBroadcast(intent);
		}
	}

	static MessageTimerTask clearFavorHandler(EasyTouchService service) {
		service.favorHandler = null;
		return null;
	}

	private static void resetPanelIndexes() {
		favorType = -1;
		favorPosition = -1;
		currentMode = -1;
	}

	private void initAnalytics() {
		EventTracker.init();
		EventTracker.enable();
		EventTracker.setServerUrl("http://stats.example/analysis/index.php?");
		EventTracker.onLaunch(this);
		EventTracker.setChannel(this, DeviceInfo.getChannel(this));
		EventTracker.upload(this);
	}

	/**
	 * Steps back from the current panel, or hides the panel when there is nothing to go back to.
	 */
	public final void triggerSavedAction() {
		if (actionsLocked) return;
		try {
			if (currentTab > 0) {
				if (currentTab == R.id.lay_main_custom && easyTouchLayout != null) {
					easyTouchLayout.performClick();
					return;
				}
				View targetTab = mainPanelView.findViewById(currentTab == R.id.lay_screen_lightness ? R.id.btn_back_screen_lightness_layout : currentTab);
				if (targetTab != null && targetTab.isShown()) {
					targetTab.performClick();
					return;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		hidePanel(true);
	}
}
