package com.calbevex.easytouch;

import android.app.Notification;
import android.app.Service;
import android.app.admin.DevicePolicyManager;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;

import com.analytics.core.AnalyticsInit;
import com.analytics.core.AnalyticsTracker;
import com.nostra13.universalimageloader.core.f_2;
import com.calbevex.assistivetouch.adapter.MainPanelAdapter;
import com.calbevex.assistivetouch.bean.EasyTouchMessage;
import com.calbevex.assistivetouch.bean.LayoutItem;
import com.calbevex.assistivetouch.broadcastreceiver.LockScreenAdmin;
import com.calbevex.assistivetouch.device.DeviceController;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.device.PanelConfig;
import com.calbevex.assistivetouch.device.RootChecker;
import com.calbevex.assistivetouch.device.ScreenCapture2;
import com.calbevex.assistivetouch.helper.BrightnessObserver;
import com.calbevex.assistivetouch.helper.DisplayUtils;
import com.calbevex.assistivetouch.helper.ImageLoaderConfig;
import com.calbevex.assistivetouch.helper.RotationObserver;
import com.calbevex.assistivetouch.notification.NotificationController;
import com.calbevex.assistivetouch.theme.FiveStarPrompter;
import com.calbevex.assistivetouch.theme.ServiceSetupHelper;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.assistivetouch.ui.FloatTip;
import com.calbevex.assistivetouch.ui.LongPressPanelGuildDialog;
import com.calbevex.assistivetouch.ui.ViewPager;
import com.calbevex.easytouch.ad.AdLoader;
import com.calbevex.simpletools.common.pref.LocalPref;
import com.calbevex.simpletools.common.pref.PrefHelper;
import com.calbevex.assistivetouch.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Startup and teardown of the service: registers its broadcast receivers and observers
// and releases them again on destroy.
public class EasyTouchService extends Service implements SurfaceHolder.Callback, View.OnClickListener, View.OnLongClickListener {
	public static FloatTip customToast;
	public WindowManager windowManager;
	public static int currentMode = -1;
	LongPressPanelGuildDialog longPressGuideDialog;

	@Override
	public void onCreate() {
		super.onCreate();
		margin = DisplayUtils.dpToPx(getApplicationContext(), 4.0F);
		PrefHelper.dataDir = getFilesDir().getAbsolutePath();
		offsetX = getResources().getDimensionPixelSize(R.dimen.size_project_padding_side);
		paddingBottom = getResources().getDimensionPixelSize(R.dimen.size_project_padding_bottom);
		offsetY = getResources().getDimensionPixelSize(R.dimen.size_project_padding_top);
		initAnalytics();
		AnalyticsTracker.attach(this);
		AnalyticsInit.start();
		// Settings statistics are reported at most once per distinct value of getCurrentDate();
		// saveTime() must follow the report so a failure before it retries on the next create.
		if (!getCurrentDate().equals(getSavedTime())){
			reportSettingsStats();
			saveTime();
		}
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		registerReceiver(screenReceiver, filter);
		windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		settingsHelper = DeviceSettings.getInstance();
		resourceHelper = ThemeManager.getInstance();
		// When the update switch is still off and the saved theme package is no longer installed,
		// the theme falls back to this app's own package; the switch is then turned on so the
		// check only runs once.
		if (!ThemeManager.isUpdateSwitchOn() && !ThemeManager.isThemeInstalled(ThemeManager.getCurrentThemePackage(this))){
			ThemeManager.saveThemePackageName(getPackageName());
		}
		ThemeManager.enableUpdateSwitch();
		cameraFlag = false;
		// fileCache is static and survives a service restart within the same process, so it is
		// only created when absent; onDestroy clears it.
		if (fileCache == null){
			fileCache = new LocalPref(getApplicationContext().getFilesDir().getAbsolutePath());
		}
		boolean hasUpdateOld = DeviceSettings.isUpdatedFromOldVersion(getApplicationContext());
		boolean isDataInitDone = DeviceSettings.isInitDataDone(getApplicationContext());
		// Database data is not ready on first run, so the bootstrap is delegated to
		// TutorialService and this service asks to stop itself; the rest of onCreate still runs in
		// this call, so later steps must tolerate missing data.
		if (!isDataInitDone){
			// 第一次使用，初始化数据库
			Intent copy_assets_intent = new Intent(getApplicationContext(), TutorialService.class);
			copy_assets_intent.putExtra("action", "create_and_init_database_data");
			startService(copy_assets_intent);
			// 数据库尚未就绪，停止本服务
			stopService(new Intent(getApplicationContext(), EasyTouchService.class));
		}else if(isDataInitDone && !hasUpdateOld){
			new Thread(new SecondPanelInitTask(this)).start();
		}
		// Panel and device setting defaults are reset only once per install; the flag is written
		// after both resets so an interrupted reset repeats next time.
		if (!PrefHelper.getBoolean("first_login_in_panel", false)){
			// 第一次登录Panel 初始化Panel相关的设置
			PanelConfig.getInstance().resetDefaults();
			DeviceSettings.getInstance().resetSettingDefaults();
			PrefHelper.putBoolean("first_login_in_panel", true);
		}
		// The root box check is recorded as done whether or not the legacy item was migrated, so
		// migration is attempted at most once.
		if (!PrefHelper.getBoolean("check_replace_rootbox", false)){
			if (!RootChecker.hasRootBox()){
				PanelConfig.getInstance().migrateLegacyItem();
			}
			PrefHelper.putBoolean("check_replace_rootbox", true);
		}
		// The float button and views are created before the observers below, which are given the
		// shared handler and may post view updates.
		showFloatButton();
		initViews();
		initAnimations();
		startLoadTask();
		// 注册各种监听事件
		customToast = new FloatTip(getApplicationContext());
		settingsWatcher = new RotationObserver(EasyTouchService.this, handler);
		settingsWatcher.registerObserver();
		broadcastWatcher = new BrightnessObserver(EasyTouchService.this, handler);
		broadcastWatcher.registerObservers();
		dataStore = ScreenCapture2.getInstance(getApplicationContext());
		backController = new ServiceSetupHelper(this, handler);
		overlayHelper = new FiveStarPrompter(getApplicationContext());
		IntentFilter filterBase = new IntentFilter();
		filterBase.addAction(ACTION_APP_LAUNCHER_CHANGED);
		filterBase.addAction(ACTION_BUTTON_SHOW);
		filterBase.addAction(SETTING_ALPHA_CHANGED_ACTION);
		filterBase.addAction(SETTING_ALPHA2_CHANGED_ACTION);
		filterBase.addAction(SETTING_SIZE_CHANGED_ACTION);
		filterBase.addAction(ACTION_ANIMATION_SETTING_CHANGED);
		filterBase.addAction(Intent.ACTION_LOCALE_CHANGED);
		filterBase.addAction(Intent.ACTION_SCREEN_OFF);
		filterBase.addAction(Intent.ACTION_SCREEN_ON);
		filterBase.addAction(Intent.ACTION_USER_PRESENT);
		filterBase.addAction(ACTION_OPEN_TOUCH);
		filterBase.addAction(Intent.ACTION_BATTERY_CHANGED);
		filterBase.addAction(UPDATE_FOREGROUND_NOTIFICATION_ACTION);
		filterBase.addAction(FOREGROUND_NOTIFICATION_CHANGED_ACTION);
		filterBase.addAction(ACTION_ADD_ICON);
		filterBase.addAction(THEME_CHANGED_ACTION);
		filterBase.addAction(SETTING_ICON_CHANGE_ACTION);
		filterBase.addAction(SET_HIDE_FLAG_ACTION);
		filterBase.addAction(ACTION_RESTART);
		filterBase.addAction(ACTION_SHOW_FLOATBUTTON);
		filterBase.addAction(HIDE_FLOATBUTTON_ACTION);
		filterBase.addAction(UPDATE_FLOATBUTTON_ACTION);
		filterBase.addAction(RESET_FULLSCREEN_FLAG_ACTION);
		filterBase.addAction(EasyTouchService.ACTION_OPEN_MINI_CAMERA);
		filterBase.addAction(EasyTouchService.ACTION_OPEN_FLOAT_DIALOG);
		filterBase.addAction(CLOSE_TOUCH_ACTION);
		filterBase.addAction("com.calbevex.assistivetouch.action_capture_notification");
		filterBase.addAction("com.calbevex.assistivetouch.action_cancel_notification");
		filterBase.addAction("com.calbevex.assistivetouch.action_notifyappstart");
		filterBase.addAction("com.calbevex.assistivetouch.ACTION_NOTIFY_SERVICE_START");
		filterBase.addAction(ACTION_OPEN_PANEL_HIDE_BUTTON);
		filterBase.addAction(ACTION_HIDE_FLOATBUTTON_APP);
		filterBase.addAction(ACTION_BUTTON_LOCATION);
		filterBase.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		filterBase.addAction(ACTION_UPDATE_WINDOW_FLAG_IS_LISTENBACK);
		filterBase.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		filterBase.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
		filterBase.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
		filterBase.addAction("com.android.sync.SYNC_CONN_STATUS_CHANGED");
		filterBase.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
		filterBase.addAction("android.intent.action.ANY_DATA_STATE");
		filterBase.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
		filterBase.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
		filterBase.addAction("android.media.VOLUME_CHANGED_ACTION");
		filterBase.addAction("com.calbevex.easytouch.SCREEN.ROTATION");
		filterBase.addAction("com.calbevex.easytouch.BRIGHT.SETTING");
		filterBase.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		filterBase.addAction(ACTION_SCREEN_SHOT_NO_ROOT);
		filterBase.addAction("com.custom.refresh.panel.message");
		filterBase.addAction("com.calbevex.assistivetouch.EXIT_PROCESS");
		// From TIRAMISU on, a runtime receiver must declare its export state;
		// RECEIVER_NOT_EXPORTED keeps the custom actions in this filter from being delivered by
		// other apps.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(mainReceiver, filterBase, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(mainReceiver, filterBase);
		}
		IntentFilter apkChange = new IntentFilter();
		apkChange.addAction(Intent.ACTION_PACKAGE_ADDED);
		apkChange.addAction(Intent.ACTION_PACKAGE_REMOVED);
		apkChange.addDataScheme("package");
		// Package add and remove broadcasts carry a package: data URI and only match a filter with
		// that scheme, so they need their own filter; the same mainReceiver instance is registered
		// twice, once per filter.
		registerReceiver(mainReceiver, apkChange);
		// surfaceFilter is built but never registered in this method.
		IntentFilter surfaceFilter = new IntentFilter();
		surfaceFilter.addAction("com.calbevex.easytouch.screen.lightchange");
		// startForeground and friends are looked up reflectively; each lookup swallows its failure
		// and leaves the method field unset, so callers must handle a missing method.
		Class<? extends EasyTouchService> clazz = getClass();
		try {
			setForegroundMethod = clazz.getMethod("setForeground", setForegroundSignature);
		} catch (Exception e) {
		}
		try {
			startForegroundMethod = clazz.getMethod("startForeground", startForegroundSignature);
		} catch (Exception e) {
		}
		try {
			stopForegroundMethod = clazz.getMethod("stopForeground", stopForegroundSignature);
		} catch (Exception e) {
		}
		notification = NotificationController.getInstance(getApplicationContext()).buildNotification();
		// The notification is posted with the fixed id 10001 immediately, before the slower asset
		// and default threads start.
		postNotification(10001, notification);
		resetPanelIndexes();
		new CopyAssetsThread(this).start();
		DevicePolicyManager deviceManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
		// When LockScreenAdmin is an active device admin, the UninstallActivity component is
		// disabled; DONT_KILL_APP keeps this process alive while the component state changes, and
		// any failure is ignored.
		if (deviceManager.isAdminActive(new ComponentName(getPackageName(), LockScreenAdmin.class.getName()) )) {
			PackageManager pm = getPackageManager();
			try{
				pm.setComponentEnabledSetting(new ComponentName(getApplicationContext(),UninstallActivity.class),PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);
			}catch(Exception e1){

			}
		}
		// The favourite broadcast is sent only if neither the PrefHelper flag nor the older
		// "config" shared preference has it set; the flag is written first so a second create does
		// not repeat it.
		boolean haveShow = PrefHelper.getBoolean("AddETFavor", false);
		String shownMessage = "haveShown:"+haveShow;
		if (!haveShow){
			//检查过去的数据有没有添加
			SharedPreferences prefMain = getSharedPreferences("config", MODE_PRIVATE);
			boolean oldValue = prefMain.getBoolean("AddETFavor",false);
			if (!oldValue){
			PrefHelper.putBoolean("AddETFavor",true);
			// Sending is delayed by 1000 ms on the handler rather than done inside onCreate.
			handler.postDelayed(new SendBroadcastRunnable(this),1000L);
			}
		}
		imageLoader = ImageLoaderConfig.getImageLoader(getApplicationContext());
		AdLoader.getInstance().load(getApplicationContext(),handler);
		// When the user chose to hide to the notification bar, the notification is switched to
		// that mode right after startup.
		if (PrefHelper.getBoolean("hide_to_notification_bar", false)){
		    showNotification(false);
		}
		new DefaultFavorThread(this).start();
		new DefaultSettingThread(this).start();
		PackageManager manager = getPackageManager();
		// The current versionCode and versionName are stored as "pre" values at the end of each
		// create, so they hold the running version for the next launch's comparisons.
		try {
		    PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
		    PrefHelper.putInt("preVersionCode", info.versionCode);
		    PrefHelper.putString("preVersionName", info.versionName);
		} catch (PackageManager.NameNotFoundException e) {
		}
	}

	/**
	 * Teardown mirrors onCreate: receivers are unregistered, overlay views removed and observers
	 * and screen capture released.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mainReceiver != null) {
			// mainReceiver was registered for two filters but one unregisterReceiver call removes
			// it for both.
			unregisterReceiver(mainReceiver);
		}
		if (windowManager != null) {
			// removeView throws if the view was never added or is already removed; each removal is
			// wrapped separately so one failure does not skip the other.
			try {
				windowManager.removeView(easyTouchLayout);
			} catch (Exception e) {
			}
			try {
				windowManager.removeView(floatButton);
			} catch (Exception e) {
			}
			if (messagePanel != null){
				messagePanel.removePopupView();
			}
		}
		if (screenReceiver != null) {
			unregisterReceiver(screenReceiver);
		}
		// The shell and the theme singleton are reset so a later onCreate in the same process
		// starts from fresh state.
		DeviceController.getInstance().closeShell();
		ThemeManager.getInstance().resetInstance();
		if (fileCache != null) fileCache = null;
		if (settingsWatcher != null) {
			settingsWatcher.unregisterObserver();
		}
		if (broadcastWatcher != null) {
			broadcastWatcher.unregisterObserver();
		}
		// The virtual display is released before the projection is stopped.
		if (dataStore != null) {
			dataStore.releaseVirtualDisplay();
			dataStore.stopProjection();
		}
	}

	private int paddingBottom;
	public int margin;
	int offsetX;
	public FiveStarPrompter overlayHelper;
	public DeviceSettings settingsHelper;
	ServiceSetupHelper backController;
	public int currentPage;
	/**
	 * Each action name is built from "com.calbevex.assistivetouch." plus this class's fully qualified
	 * name plus a suffix, so renaming or moving the class changes every action string and senders
	 * must use these constants.
	 */
	public static final String ACTION_BUTTON_SHOW = new StringBuilder("com.calbevex.assistivetouch.").append(EasyTouchService.class.getName()).append(".BUTTON_SHOW").toString();
	public static final String ACTION_ANIMATION_SETTING_CHANGED = new StringBuilder("com.calbevex.assistivetouch.").append(EasyTouchService.class.getName()).append(".ANIMATION_SETTING_CHANGED").toString();
	public static final String ACTION_APP_LAUNCHER_CHANGED = new StringBuilder("com.calbevex.assistivetouch.").append(EasyTouchService.class.getName()).append(".APP_LAUNCHER_CHANGED").toString();
	public static final String ACTION_OPEN_TOUCH = new StringBuilder("com.calbevex.assistivetouch.").append(EasyTouchService.class.getName()).append(".OPEN_TOUCH").toString();
	public static final String UPDATE_FOREGROUND_NOTIFICATION_ACTION = new StringBuilder("com.calbevex.assistivetouch.").append(EasyTouchService.class.getName()).append(".ACTION_UPDATE_FOREGROUND_NOTIFICATION").toString();
	public static final String FOREGROUND_NOTIFICATION_CHANGED_ACTION = new StringBuilder("com.calbevex.assistivetouch.").append(EasyTouchService.class.getName()).append(".ACTION_FOREGROUND_NOTIFICATION_CHANGED").toString();
	public static final String THEME_CHANGED_ACTION = new StringBuilder("com.calbevex.assistivetouch.").append(EasyTouchService.class.getName()).append(".ACTION_THEME_CHANGED").toString();
	public static final String ACTION_ADD_ICON = new StringBuilder("com.calbevex.assistivetouch.").append(EasyTouchService.class.getName()).append(".ACTION_ADD_ICON").toString();
	public static final String SETTING_ICON_CHANGE_ACTION = new StringBuilder("com.calbevex.assistivetouch.").append(EasyTouchService.class.getName()).append(".ACTION_SETTING_ICON_CHANGE").toString();
	public static final String SET_HIDE_FLAG_ACTION = new StringBuilder("com.calbevex.assistivetouch.").append(EasyTouchService.class.getName()).append(".ACTION_SET_HIDE_FLAG").toString();
	public static final String SETTING_ALPHA_CHANGED_ACTION = new StringBuilder("com.calbevex.assistivetouch.").append(EasyTouchService.class.getName()).append(".SETTING_ALPHA_CHANGED").toString();
	public static final String SETTING_ALPHA2_CHANGED_ACTION = new StringBuilder("com.calbevex.assistivetouch.").append(EasyTouchService.class.getName()).append(".SETTING_ALPHA2_CHANGED").toString();
	public static final String SETTING_SIZE_CHANGED_ACTION = new StringBuilder("com.calbevex.assistivetouch.").append(EasyTouchService.class.getName()).append(".SETTING_SIZE_CHANGED").toString();
	public static final String ACTION_SHOW_FLOATBUTTON = new StringBuilder("com.calbevex.assistivetouch.").append(EasyTouchService.class.getName()).append(".SHOW_FLOATBUTTON").toString();
	public static final String HIDE_FLOATBUTTON_ACTION = new StringBuilder("com.calbevex.assistivetouch.").append(EasyTouchService.class.getName()).append(".HIDE_FLOATBUTTON").toString();
	public static final String RESET_FULLSCREEN_FLAG_ACTION = new StringBuilder("com.calbevex.assistivetouch.").append(EasyTouchService.class.getName()).append(".RESET_FULLSCREEN_FLAG").toString();
	public static final String ACTION_OPEN_MINI_CAMERA = new StringBuilder("com.calbevex.assistivetouch.").append(EasyTouchService.class.getName()).append(".OPEN_MINI_CAMERA").toString();
	public static final String ACTION_OPEN_FLOAT_DIALOG = new StringBuilder("com.calbevex.assistivetouch.").append(EasyTouchService.class.getName()).append(".OPEN_FLOAT_DIALOG").toString();
	public static final String CLOSE_TOUCH_ACTION = new StringBuilder("com.calbevex.assistivetouch.").append(EasyTouchService.class.getName()).append(".CLOSE_TOUCH").toString();
	public static final String UPDATE_FLOATBUTTON_ACTION = new StringBuilder("com.calbevex.assistivetouch.").append(EasyTouchService.class.getName()).append(".UPDATE_FLOATBUTTON").toString();
	public static final String ACTION_EDIT_MAIN_PANEL_ITEM = new StringBuilder("com.calbevex.assistivetouch.").append(EasyTouchService.class.getName()).append(".ACTION_EDIT_MAIN_PANEL_ITEM").toString();
	public static final String ACTION_OPEN_PANEL_HIDE_BUTTON = new StringBuilder("com.calbevex.assistivetouch.").append(EasyTouchService.class.getName()).append(".OPEN_PANEL_HIDE_BUTTON").toString();
	public static final String ACTION_HIDE_FLOATBUTTON_APP = new StringBuilder("com.calbevex.assistivetouch.").append(EasyTouchService.class.getName()).append(".HIDE_FLOATBUTTON_APP").toString();
	public static final String ACTION_RESTART = new StringBuilder("com.calbevex.assistivetouch.").append(EasyTouchService.class.getName()).append(".ACTION_RESTART").toString();
	public static final String ACTION_BUTTON_LOCATION = new StringBuilder("com.calbevex.assistivetouch.").append(EasyTouchService.class.getName()).append(".ACTION_BUTTON_LOCATION").toString();
	public static final String ACTION_UPDATE_WINDOW_FLAG_IS_LISTENBACK = new StringBuilder("com.calbevex.assistivetouch.").append(EasyTouchService.class.getName()).append(".action_update_window_flag_is_listenback").toString();
	public static final String ACTION_SCREEN_SHOT_NO_ROOT = new StringBuilder("com.calbevex.assistivetouch.").append(EasyTouchService.class.getName()).append(".ACTION_SCREEN_SHOT_NO_ROOT").toString();

	private RotationObserver settingsWatcher;
	private BrightnessObserver broadcastWatcher;
	Notification notification;
	public ScreenCapture2 dataStore;
	ThemeManager resourceHelper;
	int offsetY;
	f_2 imageLoader;
	public ViewPager viewPager;
	public MainPanelAdapter panelAdapter;
	/**
	 * Layout items grouped by integer key, alongside a flat map from integer id to a single item.
	 */
	public HashMap<Integer,ArrayList<LayoutItem>> panelItemsById = new HashMap<Integer,ArrayList<LayoutItem>>();
	public HashMap<Integer, LayoutItem> itemsById = new HashMap<Integer, LayoutItem>();
	/**
	 * Static, so messages are shared across service instances and outlive onDestroy.
	 */
	public static List<EasyTouchMessage> messages = new ArrayList<EasyTouchMessage>();
	boolean cameraFlag = false;
	private static LocalPref fileCache = null;

}
