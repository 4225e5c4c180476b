package com.calbevex.easytouch;

import android.animation.Animator;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.admin.DevicePolicyManager;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.analytics.agent.util.DeviceInfo;
import com.analytics.core.AnalyticsInit;
import com.analytics.core.AnalyticsTracker;
import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.adapter.MainPanelAdapter;
import com.calbevex.assistivetouch.bean.ActionItem;
import com.calbevex.assistivetouch.bean.ActionType;
import com.calbevex.assistivetouch.bean.AppInfo;
import com.calbevex.assistivetouch.bean.AppShortcut;
import com.calbevex.assistivetouch.bean.EasyTouchMessage;
import com.calbevex.assistivetouch.bean.LayoutItem;
import com.calbevex.assistivetouch.bean.ResolvedApp;
import com.calbevex.assistivetouch.bean.SettingItem;
import com.calbevex.assistivetouch.broadcastreceiver.LockScreenAdmin;
import com.calbevex.assistivetouch.broadcastreceiver.ScreenActionReceiver;
import com.calbevex.assistivetouch.database.AppRecordDao;
import com.calbevex.assistivetouch.device.DeviceController;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.device.PanelAnimationHelper;
import com.calbevex.assistivetouch.device.PanelConfig;
import com.calbevex.assistivetouch.device.RootChecker;
import com.calbevex.assistivetouch.device.ScreenCapture2;
import com.calbevex.assistivetouch.helper.BrightnessObserver;
import com.calbevex.assistivetouch.helper.DisplayUtils;
import com.calbevex.assistivetouch.helper.Haptics;
import com.calbevex.assistivetouch.helper.ImageLoaderConfig;
import com.calbevex.assistivetouch.helper.RomUtils;
import com.calbevex.assistivetouch.helper.RotationObserver;
import com.calbevex.assistivetouch.helper.ScreenSizeUtils;
import com.calbevex.assistivetouch.helper.SystemIntents;
import com.calbevex.assistivetouch.helper.ViewAnchors;
import com.calbevex.assistivetouch.messagenotification.apps.NotifyAppHelper;
import com.calbevex.assistivetouch.messagenotification.ui.EasyTouchNotificationActivity;
import com.calbevex.assistivetouch.messagenotification.ui.NotificationPopup;
import com.calbevex.assistivetouch.network.DownloadTask;
import com.calbevex.assistivetouch.notification.NotificationController;
import com.calbevex.assistivetouch.recenttask.RecentTaskWindow;
import com.calbevex.assistivetouch.theme.FiveStarPrompter;
import com.calbevex.assistivetouch.theme.ServiceSetupHelper;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.assistivetouch.theme.ThemeTaskManager;
import com.calbevex.assistivetouch.ui.AppRecommendDialog;
import com.calbevex.assistivetouch.ui.BlankActivity;
import com.calbevex.assistivetouch.ui.CleanMasterAnimGifView;
import com.calbevex.assistivetouch.ui.CleanMasterAnimNewView;
import com.calbevex.assistivetouch.ui.CleanMasterAnimOldView;
import com.calbevex.assistivetouch.ui.CleanSuccessDialog;
import com.calbevex.assistivetouch.ui.FloatImageButton;
import com.calbevex.assistivetouch.ui.FloatTip;
import com.calbevex.assistivetouch.ui.LongPressPanelGuildDialog;
import com.calbevex.assistivetouch.ui.ViewPager;
import com.calbevex.assistivetouch.ui.WindowView;
import com.calbevex.easytouch.ad.AdLoader;
import com.calbevex.easytouch.material.design.anim.RevealAnimator;
import com.calbevex.easytouch.material.design.anim.RevealAnimatorFactory;
import com.calbevex.easytouch.ui350.MainSplashActivity;
import com.calbevex.easytouch.ui350.ThemeShopActivity;
import com.calbevex.simpletools.common.pref.LocalPref;
import com.calbevex.simpletools.common.pref.PrefHelper;
import com.license.check.LicenseManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rey.material.widget.Switch;
import com.stats.core.EventTracker;
import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;

/**
 * The service is also the SurfaceHolder callback of the overlay's preview surface and the click
 * and long-click listener for most panel views, so onClick and onLongClick tell pages apart only
 * by view id and by the tag each view carries.
 */
@SuppressWarnings({"deprecation", "unchecked"})
public class EasyTouchService extends Service implements SurfaceHolder.Callback, View.OnClickListener, View.OnLongClickListener {

    // Created in onCreate and read by showToast on the path taken when the RomUtils check holds;
    // being static, it must exist before showToast is called from any context, the static helpers
    // included.
    public static FloatTip customToast;
    public static List<ResolvedApp> resolvedApps;
    /** Raised by AppListLoader once resolvedApps holds the rebuilt list. */
    public static boolean appListLoaded = false;
    static final String TAG = EasyTouchService.class.getSimpleName();
    // Static list of captured messages shared with other classes; removeMessage deletes from it,
    // and a tap on the custom-page item of category 3 opens the message list only while it holds
    // at least one entry, otherwise it pulls the notification shade down.
    public static List<EasyTouchMessage> messages = new ArrayList<>();
    public static int acceptMessageId = -1;
    /**
     * These statics carry which panel and slot started a root action across the switch to
     * lay_show_root; -1 means unset.
     * -1 means no root action is pending. All three fields share this sentinel.
     */
    public static int currentMode = -1;
    public static int favorPosition = -1;
    // switchPanel reads currentMode when favorType is 1 (PENDING_ROOT_MODE_PANEL) and
    // favorPosition when favorType is 2 (PENDING_ROOT_MODE_FAVOR) to pick the reveal anchor;
    // checkRootAndStart and handleViewClick set the pair before switching, and resetPanelIndexes
    // puts all three back to -1.
    public static int favorType = -1;
    /**
     * action strings sent with intents, use the package name as prefix to
     * ensure uniqueness
     * Every action string is the fixed prefix plus the full class name plus a suffix, so the
     * package appears twice, e.g.
     * "com.calbevex.assistivetouch.com.shere.easytouch.EasyTouchService.BUTTON_SHOW". Senders and
     * receivers must both use these constants rather than literals, or their actions will not
     * match.
     */
    public static final String ACTION_BUTTON_SHOW = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".BUTTON_SHOW";
    public static final String SETTING_CHANGED_ACTION = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".SETTING_CHANGED";
    public static final String ACTION_ANIMATION_SETTING_CHANGED = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".ANIMATION_SETTING_CHANGED";
    public static final String ACTION_APP_LAUNCHER_CHANGED = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".APP_LAUNCHER_CHANGED";
    public static final String ACTION_OPEN_TOUCH = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".OPEN_TOUCH";
    public static final String UPDATE_FOREGROUND_NOTIFICATION_ACTION = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".ACTION_UPDATE_FOREGROUND_NOTIFICATION";
    public static final String FOREGROUND_NOTIFICATION_CHANGED_ACTION = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".ACTION_FOREGROUND_NOTIFICATION_CHANGED";
    public static final String THEME_CHANGED_ACTION = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".ACTION_THEME_CHANGED";
    public static final String ACTION_ADD_ICON = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".ACTION_ADD_ICON";
    public static final String SETTING_ICON_CHANGE_ACTION = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".ACTION_SETTING_ICON_CHANGE";
    public static final String SET_HIDE_FLAG_ACTION = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".ACTION_SET_HIDE_FLAG";
    public static final String SETTING_ALPHA_CHANGED_ACTION = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".SETTING_ALPHA_CHANGED";
    public static final String SETTING_ALPHA2_CHANGED_ACTION = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".SETTING_ALPHA2_CHANGED";
    public static final String SETTING_SIZE_CHANGED_ACTION = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".SETTING_SIZE_CHANGED";
    public static final String ACTION_SHOW_FLOATBUTTON = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".SHOW_FLOATBUTTON";
    public static final String HIDE_FLOATBUTTON_ACTION = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".HIDE_FLOATBUTTON";
    public static final String RESET_FULLSCREEN_FLAG_ACTION = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".RESET_FULLSCREEN_FLAG";
    public static final String ACTION_OPEN_MINI_CAMERA = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".OPEN_MINI_CAMERA";
    public static final String ACTION_OPEN_FLOAT_DIALOG = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".OPEN_FLOAT_DIALOG";
    public static final String CLOSE_TOUCH_ACTION = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".CLOSE_TOUCH";
    public static final String UPDATE_FLOATBUTTON_ACTION = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".UPDATE_FLOATBUTTON";
    /**
     * 更新主面板的广播。
     */
    public static final String ACTION_EDIT_MAIN_PANEL_ITEM = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".ACTION_EDIT_MAIN_PANEL_ITEM";
    public static final String ACTION_OPEN_PANEL_HIDE_BUTTON = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".OPEN_PANEL_HIDE_BUTTON";
    public static final String ACTION_HIDE_FLOATBUTTON_APP = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".HIDE_FLOATBUTTON_APP";
    public static final String ACTION_RESTART = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".ACTION_RESTART";
    public static final String ACTION_BUTTON_LOCATION = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".ACTION_BUTTON_LOCATION";
    public static final String ACTION_UPDATE_WINDOW_FLAG_IS_LISTENBACK = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".action_update_window_flag_is_listenback";
    public static final String ACTION_SCREEN_SHOT_NO_ROOT = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".ACTION_SCREEN_SHOT_NO_ROOT";
    // One LocalPref over the app's files directory, shared by every binder onBind returns for
    // command 0; onCreate and onBind create it when null and onDestroy drops it, so a later bind
    // builds a fresh one.
    private static LocalPref fileCache = null;
    public static boolean favorRemoved = false;
    // The DeviceSettings singleton, assigned in onCreate before showFloatButton, createTouchView
    // and initAnimations run; the animation duration, the panel alpha and the torch state are read
    // through it.
    public DeviceSettings settingsHelper;
    // Assigned in onCreate before createTouchView adds the overlay through it; the floating button
    // is added through a WindowManager fetched from the application context instead, but onDestroy
    // removes both windows through this one.
    public WindowManager windowManager;
    SurfaceView surfaceView;
    SurfaceHolder surfaceHolder;
    // The lay_easytouch container inside the overlay, placed with AbsoluteLayout coordinates by
    // showPanel and onConfigurationChanged; it is the view that the open and close circular
    // reveals clip.
    public View mainPanelView;
    // The lay_easytouch_anim layer behind the pages; it carries the bg_touch background whose
    // alpha showPanel sets, and switchPanel takes its size for the reveal radius and its ring
    // positions for the reveal anchor.
    public View hiddenPanelView;
    // Three clean-memory animations: handleViewClick uses the new view from Lollipop on and the
    // old one before it, and handleItemClick plays the gif view over the floating button.
    public CleanMasterAnimNewView animNewView;
    public CleanMasterAnimOldView animOldView;
    public CleanMasterAnimGifView animGifView;
    public ViewPager viewPager; // the viewpager
    public MainPanelAdapter panelAdapter;
    // switchPanel stores here the page it switched away from, and the back buttons of pages opened
    // from another page return to it.
    public int currentPage; // current actived tab
    public FiveStarPrompter overlayHelper;
    // While this dialog is showing hidePanel returns at once, and onConfigurationChanged moves it
    // along with the panel.
    LongPressPanelGuildDialog longPressGuideDialog; // the longpress tips dialog
    // The custom-page slot that opened the favourite page, set by handleViewClick for category 1;
    // it is the middle part of the favourite keys "favor_<pager page>_<this>_<slot>", so each
    // favourite item of the custom page keeps its own eight apps.
    int favorPageIndex;
    // Runs the root back action; handleItemClick and runRootAction call its startSetup with the
    // origin flag and the slot.
    ServiceSetupHelper backController;
    // Both observers are registered in onCreate with the service's handler and unregistered in
    // onDestroy.
    private RotationObserver settingsWatcher;
    private BrightnessObserver broadcastWatcher;
    // The id last given to postNotification: 10001 for the regular foreground notification, 10002
    // for the one showNotification posts when the button is hidden to the notification bar;
    // updateNotification does not repost 10001 while this is 10002.
    int activeNotificationId;
    // Built by NotificationController in onCreate and rebuilt by updateNotification;
    // hideToNotificationBar posts it again under 10001.
    Notification notification;
    // The recent-task panel used before Lollipop, while appLauncherManager is the window used from
    // Lollipop on; openRecentTasks creates one of them, the static clear helpers null them, and
    // onConfigurationChanged reads the visibility of the one in use.
    AppLauncherPanel pendingTask;
    RecentTaskWindow appLauncherManager;
    // Used only with smart_displacement on: showPanel records the panel's position and the
    // orientation it was placed in, and onConfigurationChanged maps that position onto the rotated
    // screen.
    private AbsoluteLayout.LayoutParams savedLayoutParams;
    private int savedOrientation;
    // Set near the end of onCreate; showRecommendedApps and handleAppClick load the store icons
    // through it, so neither may run before onCreate finishes.
    ImageLoader imageLoader;
    NotificationManager notificationManager;
    public int status;
    // Screen capture used for the screenshot from Lollipop on when the device is not rooted;
    // onDestroy releases its virtual display and stops its projection.
    public ScreenCapture2 dataStore;
    // A non-null value is what showFloatButton shows as the red dot; removeMessage clears both
    // when the removed message has the same id.
    public EasyTouchMessage selectedMessage; // selected message tips
    // Read by showCleanResult: a value above 0 is shown as the size freed, anything else gives the
    // nothing-to-clean text.
    long cleanedBytes;
    // Created lazily with actionHandler by handleAppClick and refreshPanel; its results come back
    // as messages to that handler.
    ThemeTaskManager appInstaller;
    long lastActionTime;
    // Side padding in pixels, read in onCreate; panel coordinates are taken relative to it, so
    // showPanel and onConfigurationChanged subtract it when placing mainPanelView and keep the
    // panel margin pixels from the screen edge. offsetY plays the same part for the top.
    int offsetX;
    private int paddingBottom;
    int offsetY;
    // Seeded by createTouchView and compared in onConfigurationChanged, which only repositions the
    // panel when the orientation really changed.
    private int lastOrientation;
    // The message popup; recreateViews and onDestroy remove it and a rotation hides it.
    NotificationPopup messagePanel;
    // The ThemeManager singleton, assigned in onCreate before createTouchView, which needs it for
    // every themed background.
    ThemeManager resourceHelper;
    // Root of the full-screen overlay window; it is GONE whenever the panel is closed and is added
    // to the window manager once, in createTouchView.
    ViewGroup easyTouchLayout;
    // Null until showFloatButton creates it; recreateViews removes and nulls it so the next
    // showFloatButton builds it with the current theme and size.
    FloatImageButton floatButton;
    // 4 dp in pixels, the gap kept between the panel and the screen edges.
    public int margin;
    long lastClickTime;
    /**页面是否已经初始化*/
    boolean panelInitialized = false;
    //Expand mainPanel icon
    int currentTab = 0;
    // The custom-page slot of the setting item that opened the setting page, set by
    // handleViewClick for category 10; refreshPanel, the delete buttons and the slot editor use it
    // with the pager page to load and save that item's eight switches.
    private int panelMode = 0;
    /**
     * Store main panel items mapped by their id
     */
    public HashMap<Integer, ArrayList<LayoutItem>> panelItemsById = new HashMap<>();
    /**
     * Store items mapped by their id
     */
    public HashMap<Integer, LayoutItem> itemsById = new HashMap<>();
    /*
     * table of 9 translate-and-fade-in animations, one per position in a 3x3 grid
     */
    Animation[][] animationTable = (Animation[][]) Array.newInstance(Animation.class, 3, 3);
    /*
     * second 3x3 table of animations, filled in initAnimations
     */
    Animation[][] translateAnimations = (Animation[][]) Array.newInstance(Animation.class, 3, 3);
    // onLongClick sets it to true and clears it only for empty custom-page items; on the lock
    // screen the transparent activity is started only while it is true.
    private boolean keepPanelOpen = true;
    private Timer timer = new Timer();
    // Cancelled and set to null by hidePanel and closePanel; their null checks let either of them
    // run more than once.
    MessageTimerTask favorHandler = new MessageTimerTask(this);
    /**处于编辑模式。*/
    public boolean inEditMode = false;
    public int panelIndex = 0;
    public Handler handler;
    {
        // An instance initializer, so the handler exists as soon as the service object is built
        // and before onCreate posts anything to it; ServiceHandler handles its numbered messages,
        // among them 8, 14 and 15.
        handler = new ServiceHandler(this);
    }
    boolean destroyed = false; // mark: is service destroyed ?
    // Registered in onCreate for screen on and off and unregistered in onDestroy; it closes the
    // panel when the screen goes off.
    ScreenActionReceiver screenActionReceiver = new ServiceScreenActionReceiver(this);
    // Registered in onCreate twice, once for the broadcast actions and once for package add and
    // remove.
    private BroadcastReceiver serviceReceiver = new ServiceBroadcastReceiver(this);
    public boolean rootRequesting = false;
    // Chooses how openFrontCamera shows the selfie camera: true starts FullScreenCameraLauncher,
    // false the panel-sized launcher; onCreate resets it to false.
    boolean cameraFlag = false;
    /**判断是否是打开第一次子面板*/
    boolean firstRun = true;
    /**锁定操作*/
    boolean actionsLocked = false;
    // Found by name and signature in onCreate; a lookup that fails leaves its field null, and
    // postNotification uses startForeground and stopForeground when found and setForeground
    // otherwise.
    private Method setForegroundMethod = null;
    private Method startForegroundMethod = null;
    private Method stopForegroundMethod = null;
    private final Class<?>[] setForegroundSignature = {boolean.class};
    private final Class<?>[] startForegroundSignature = {int.class, Notification.class};
    private final Class<?>[] stopForegroundSignature = {boolean.class};
    // Progress builders of download notifications keyed by notification id, kept so a notification
    // can be updated later; the LinkedHashMap keeps them in the order they were added.
    LinkedHashMap<Integer, NotificationCompat.Builder> downloadNotifications = new LinkedHashMap<Integer, NotificationCompat.Builder>();
    // Passed to every ThemeTaskManager this service creates, so store and download results arrive
    // on it; refreshPanel also sends it message 12 itself.
    Handler actionHandler = new DownloadNotificationHandler(this);
    boolean panelShowing = false;

    // Builds the overlay window and wires its pages. It needs windowManager and resourceHelper
    // from onCreate, and it must run before anything shows the panel, since showPanel, switchPanel
    // and hidePanel use the views it looks up.
    private void createTouchView() {
        easyTouchLayout = (ViewGroup) LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_easytouch, null);
        surfaceView = (SurfaceView) easyTouchLayout.findViewById(R.id.sfPreview);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // The same rule as showFloatButton, so the panel and the button always get the same window
        // type.
        if (DeviceSettings.isHideWhenScreenOff()) {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        // Only FLAG_NOT_TOUCH_MODAL, without FLAG_NOT_FOCUSABLE, so the overlay can take key focus
        // and the back key reaches its key listener; setPanelFocusable later switches between this
        // and the unfocusable flag set.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.windowAnimations = 0;
        params.format = PixelFormat.TRANSLUCENT;
        // -1 is the window manager's value for no brightness override, so the overlay leaves the
        // screen brightness alone.
        params.screenBrightness = -1.0F;
        easyTouchLayout.setLayoutParams(params);
        ((WindowView) easyTouchLayout).setKeyListener(new BackKeyListener(this));
        easyTouchLayout.setOnClickListener(new ToggleClickListener(this));
        animNewView = (CleanMasterAnimNewView) easyTouchLayout.findViewById(R.id.iv_cleanmaster);
        animOldView = (CleanMasterAnimOldView) easyTouchLayout.findViewById(R.id.iv_old_cleanmaster);
        animGifView = (CleanMasterAnimGifView) easyTouchLayout.findViewById(R.id.iv_gif_cleanmaster);
        mainPanelView = easyTouchLayout.findViewById(R.id.lay_easytouch);
        hiddenPanelView = easyTouchLayout.findViewById(R.id.lay_easytouch_anim);

        ThemeManager themeManager = resourceHelper;
        // Old theme packages: only the app's own package keeps the panel background
        if (ThemeManager.readVersionInfo(ThemeManager.getCurrentThemePackage(getApplicationContext())) <= 12) {
            String packageName = getPackageName();
            if (!packageName.equals(ThemeManager.getCurrentThemePackage(getApplicationContext()))) {
                mainPanelView.setBackgroundResource(R.color.transparent);
            } else {
                resourceHelper.setViewBackground(mainPanelView, getApplicationContext(), "drawable-hdpi", "panel_bg");
            }
        } else {
            resourceHelper.setViewBackground(mainPanelView, getApplicationContext(), "drawable-hdpi", "panel_bg");
        }

        resourceHelper.setViewBackground(hiddenPanelView, getApplicationContext(), "drawable-hdpi", "bg_touch");
        // Added while GONE, so the window exists from the start and showPanel and hidePanel only
        // change its visibility.
        easyTouchLayout.setVisibility(View.GONE);
        windowManager.addView(easyTouchLayout, params);
        lastOrientation = getResources().getConfiguration().orientation;
        viewPager = (ViewPager) mainPanelView.findViewById(R.id.lay_main_custom);
        viewPager.setOnClickListener(EasyTouchService.this);
        panelAdapter = new MainPanelAdapter(this);
        panelIndex = 0;
        // Message 14 is queued for ServiceHandler once the adapter exists.
        handler.sendEmptyMessage(14);
        viewPager.setOnPageSelectedListener(new SecondPanelListener(this));
        Resources res = getResources();
        String pkg = getPackageName();
        View view = mainPanelView.findViewById(R.id.lay_setting);
        view.setOnClickListener(this);
        view.setLongClickable(true);
        view.setOnLongClickListener(this);
        view = mainPanelView.findViewById(R.id.rl_btn_back_setting);
        view.setOnClickListener(this);
        view.setLongClickable(true);
        view.setOnLongClickListener(this);
        // Slots 1 to 8 are found by name with getIdentifier, so the layout must define
        // rl_setting_1 to rl_setting_8 with a btn_set_delete_k inside each; a missing one gives a
        // null view and the wiring throws.
        for (int k = 1; k < 9; k++) {
            View pb = mainPanelView.findViewById(res.getIdentifier("rl_setting_" + k, "id", pkg));
            pb.setOnClickListener(this);
            pb.setLongClickable(true);
            pb.setOnLongClickListener(this);
            View delBtn = pb.findViewById(res.getIdentifier("btn_set_delete_" + k, "id", pkg));
            delBtn.setOnClickListener(this);
        }
        view = mainPanelView.findViewById(R.id.lay_favor);
        view.setOnClickListener(this);
        view.setLongClickable(true);
        view.setOnLongClickListener(this);
        view = mainPanelView.findViewById(R.id.rl_btn_back_favor);
        view.setOnClickListener(this);
        view.setLongClickable(true);
        view.setOnLongClickListener(this);
        // The same lookup for the eight favourite slots and their btn_app_delete_k buttons.
        for (int i = 1; i < 9; i++) {
            View pb = mainPanelView.findViewById(res.getIdentifier("favor_app_" + i, "id", pkg));
            pb.setOnClickListener(this);
            pb.setLongClickable(true);
            pb.setOnLongClickListener(this);
            View delBtn = pb.findViewById(res.getIdentifier("btn_app_delete_" + i, "id", pkg));
            delBtn.setOnClickListener(this);
        }
        view = mainPanelView.findViewById(R.id.lay_app_recommand);
        view.setOnClickListener(this);
        view = mainPanelView.findViewById(R.id.rl_app_recommand_back);
        view.setOnClickListener(this);
        view = mainPanelView.findViewById(R.id.app_recommand_1);
        view.setOnClickListener(this);
        view.setLongClickable(true);
        view.setOnLongClickListener(this);
        view = mainPanelView.findViewById(R.id.app_recommand_2);
        view.setOnClickListener(this);
        view.setLongClickable(true);
        view.setOnLongClickListener(this);
        view = mainPanelView.findViewById(R.id.app_recommand_3);
        view.setOnClickListener(this);
        view.setLongClickable(true);
        view.setOnLongClickListener(this);
        view = mainPanelView.findViewById(R.id.app_recommand_4);
        view.setOnClickListener(this);
        view.setLongClickable(true);
        view.setOnLongClickListener(this);
        view = mainPanelView.findViewById(R.id.app_recommand_5);
        view.setOnClickListener(this);
        view.setLongClickable(true);
        view.setOnLongClickListener(this);
        view = mainPanelView.findViewById(R.id.app_recommand_6);
        view.setOnClickListener(this);
        view.setLongClickable(true);
        view.setOnLongClickListener(this);
        view = mainPanelView.findViewById(R.id.app_recommand_7);
        view.setOnClickListener(this);
        view.setLongClickable(true);
        view.setOnLongClickListener(this);
        view = mainPanelView.findViewById(R.id.app_recommand_8);
        view.setOnClickListener(this);
        view.setLongClickable(true);
        view.setOnLongClickListener(this);
        view = mainPanelView.findViewById(R.id.lay_telephone);
        view.setOnClickListener(this);
        view = mainPanelView.findViewById(R.id.rl_btn_back_telephone);
        view.setOnClickListener(this);
        view = mainPanelView.findViewById(R.id.btn_telephone_dial);
        view.setOnClickListener(this);
        view = mainPanelView.findViewById(R.id.btn_telephone_sms);
        view.setOnClickListener(this);
        view = mainPanelView.findViewById(R.id.btn_telephone_contacts);
        view.setOnClickListener(this);
        view = mainPanelView.findViewById(R.id.btn_telephone_calls);
        view.setOnClickListener(this);
        view = mainPanelView.findViewById(R.id.lay_toolbox);
        view.setOnClickListener(this);
        view = mainPanelView.findViewById(R.id.rl_btn_back_toolbox);
        view.setOnClickListener(this);
        view = mainPanelView.findViewById(R.id.btn_toolbox_calculator);
        view.setOnClickListener(this);
        view = mainPanelView.findViewById(R.id.btn_toolbox_alarmclock);
        view.setOnClickListener(this);
        view = mainPanelView.findViewById(R.id.btn_toolbox_flashlight);
        view.setOnClickListener(this);
        view = mainPanelView.findViewById(R.id.btn_toolbox_calendar);
        view.setOnClickListener(this);
        view = mainPanelView.findViewById(R.id.lay_root);
        view.setOnClickListener(this);
        view = mainPanelView.findViewById(R.id.rl_btn_back_root);
        view.setOnClickListener(this);
        view = mainPanelView.findViewById(R.id.btn_root_back);
        view.setOnClickListener(this);
        view = mainPanelView.findViewById(R.id.btn_root_menu);
        view.setOnClickListener(this);
        view = mainPanelView.findViewById(R.id.btn_root_power);
        view.setOnClickListener(this);
        view = mainPanelView.findViewById(R.id.btn_root_screenshot);
        view.setOnClickListener(this);
        view = mainPanelView.findViewById(R.id.lay_camera_group);
        view.setOnClickListener(this);
        view = mainPanelView.findViewById(R.id.rl_btn_back_camera_group);
        view.setOnClickListener(this);
        view = mainPanelView.findViewById(R.id.btn_camera_album);
        view.setOnClickListener(this);
        view = mainPanelView.findViewById(R.id.btn_camera_video);
        view.setOnClickListener(this);
        view = mainPanelView.findViewById(R.id.btn_camera_photograph);
        view.setOnClickListener(this);
        view = mainPanelView.findViewById(R.id.btn_camera_selfie);
        view.setOnClickListener(this);
        view = mainPanelView.findViewById(R.id.lay_screen_lightness);
        view.setOnClickListener(this);
        // The brightness and volume pages get touch listeners besides their click listeners.
        view.setOnTouchListener(new ActionDownTouchListener(this));
        view = mainPanelView.findViewById(R.id.btn_back_screen_lightness);
        view.setOnClickListener(this);
        view = mainPanelView.findViewById(R.id.btn_back_screen_lightness_layout);
        view.setOnClickListener(this);
        Switch autoCheckBox = (Switch) mainPanelView.findViewById(R.id.cb_auto_screen_lightness);

        // The switch colours follow its checked state: checked takes the theme's activated-half
        // and primary colours, unchecked its thumb-normal and normal-half colours, each falling
        // back to the app's own colour when the theme lacks the entry.
        if (autoCheckBox.isChecked()) {
            ThemeManager themeManager3 = resourceHelper;
            autoCheckBox.a(ThemeManager.readThemeColor(this, "values", "stylecolors", "controlactivatedhalf", R.color.colorControlActivatedHalf));
            ThemeManager themeManager4 = resourceHelper;
            autoCheckBox.b(ThemeManager.readThemeColor(this, "values", "stylecolors", "primary", R.color.colorPrimary));
        } else {
            ThemeManager themeManager3 = resourceHelper;
            autoCheckBox.b(ThemeManager.readThemeColor(this, "values", "stylecolors", "switchtumbnormal", R.color.colorSwitchThumbNormal));
            ThemeManager themeManager4 = resourceHelper;
            autoCheckBox.a(ThemeManager.readThemeColor(this, "values", "stylecolors", "controlnormalhalf", R.color.colorControlNormalHalf));
        }

        autoCheckBox.a(new ScreenLockSwitchListener(this, autoCheckBox));

        TextView tv = (TextView) mainPanelView.findViewById(R.id.tv_auto_screen_desc);

        ThemeManager themeManager3 = resourceHelper;
        tv.setTextColor(ThemeManager.readThemeColor(this, "values", "stylecolors", "color_icon_text", R.color.color_show_text));       // 设置字体颜色
        SeekBar seekbar = (SeekBar) mainPanelView.findViewById(R.id.sb_screen_lightness);

        // Thumb, track and progress images come from the current theme, the same three names for
        // both sliders.
        resourceHelper.setSeekBarThumb(seekbar, this, "seekbar_control_float_button", "seekbar_control_bg.9",
                "seekbar_control_float_progress.9");
        seekbar.setOnSeekBarChangeListener(new BrightnessSeekBarListener(this));
        seekbar = (SeekBar) mainPanelView.findViewById(R.id.sb_screen_timeout);//超时时间调节
        resourceHelper.setSeekBarThumb(seekbar, this, "seekbar_control_float_button", "seekbar_control_bg.9",
                "seekbar_control_float_progress.9");
        // Seven steps, 0 to 6, each double the last from 15 s: 15, 30, 60, 120, 240, 480 and 960
        // seconds, matching how refreshPanel maps the current timeout back to a step.
        seekbar.setMax(6);
        seekbar.setOnSeekBarChangeListener(new ScreenTimeoutSeekBarListener(this));
        view = mainPanelView.findViewById(R.id.lay_show_root);
        view.setOnClickListener(this);
        view = mainPanelView.findViewById(R.id.btn_show_root_back);
        view.setOnClickListener(this);
        view = mainPanelView.findViewById(R.id.bt_main_panel_close);
        view.setOnClickListener(this);
        view = mainPanelView.findViewById(R.id.lay_volumn);
        view.setOnClickListener(this);
        view.setOnTouchListener(new ActionDownTouchListener2(this));
        view = mainPanelView.findViewById(R.id.btn_back_volumn);
        view.setOnClickListener(this);
        view = mainPanelView.findViewById(R.id.btn_back_volumn_layout);
        view.setOnClickListener(this);
        // One listener serves all four sliders; each slider's maximum is its stream's maximum
        // volume, so a progress value is a volume index of that stream and refreshPanel can set it
        // straight from getStreamVolume.
        VolumeSeekBarListener vsl = new VolumeSeekBarListener(this);
        AudioManager audioManager = (AudioManager) this.getSystemService(Service.AUDIO_SERVICE);
        seekbar = (SeekBar) mainPanelView.findViewById(R.id.sb_volumn_media);
        seekbar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        seekbar.setOnSeekBarChangeListener(vsl);
        seekbar = (SeekBar) mainPanelView.findViewById(R.id.sb_volumn_ringer);
        seekbar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_RING));
        seekbar.setOnSeekBarChangeListener(vsl);
        seekbar = (SeekBar) mainPanelView.findViewById(R.id.sb_volumn_voice_call);
        seekbar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL));
        seekbar.setOnSeekBarChangeListener(vsl);
        seekbar = (SeekBar) mainPanelView.findViewById(R.id.sb_volumn_alarm);
        seekbar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM));
        seekbar.setOnSeekBarChangeListener(vsl);
    }

	private void startLoadTask() {
		new PanelItemsLoader(this).start();
	}
	
	/**
	 * Start the background sync thread
	 */
	final void startSyncTask() {
		new AppListLoader(this).start();
	}
	
	// Opens the call log by MIME type. FLAG_ACTIVITY_NEW_TASK is required because a Service is not
	// an Activity context, and a missing handler is only logged instead of taking the service
	// down.
	private void openCallLog() {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setType("vnd.android.cursor.dir/calls");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
	}
	
	// The contacts list by MIME type, with the same new-task flag and logged failure as
	// openCallLog.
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
	
	// Opens the dialer with no number filled in.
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
            // from that second start is caught and logged.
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
            try {
                startActivity(i);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }	
	}
	
	// Toolbox items: handleViewClick runs this for 904, applyThemeOne for 903 and applyThemeTwo
	// for 901, each passing its index to ThemeManager.launchTool and then closing the panel with
	// animation.
	private void applyThemeZero() {
        ThemeManager themeManager = ThemeManager.getInstance();
        themeManager.launchTool(this, 0);
	    hidePanel(true);
	}

	private void applyThemeOne() {
        ThemeManager themeManager = ThemeManager.getInstance();
        themeManager.launchTool(this, 1);
	    hidePanel(true);
	}

	private void applyThemeTwo() {
        ThemeManager themeManager = ThemeManager.getInstance();
        themeManager.launchTool(this, 2);
	    hidePanel(true);
	}
	
	// Selfie button: finds the first camera facing the front and takes its index, or camera 1 on
	// older platforms for the listed devices.
	private void openFrontCamera() {
		int cam = -1;
		if (Build.VERSION.SDK_INT >= 9) {
			// Android 2.3 or greater
			int numberOfCameras = Camera.getNumberOfCameras();
			Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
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
		// With no front camera a toast is shown, then the same -1 test closes the panel and posts
		// HideOverlayRunnable after 300 ms.
		if (cam == -1) {
			showToast(getApplicationContext(), R.string.camera_cant_find_front_camera);
		}
		
		if (cam == -1) {
			try {
                handler.postDelayed(new HideOverlayRunnable(this), 300);
                hidePanel(true);
			} catch(Exception ignored)  {
				
			}
		} else if (cameraFlag) {
			hidePanel(true);
			handler.postDelayed(new FullScreenCameraLauncher(this), 300);
		} else {
			hidePanel(true);
			handler.postDelayed(new PanelScreenCameraLauncher(this), 300);
			// The overlay view is hidden after twice the panel animation duration, e.g. 600 ms for
			// a 300 ms setting, so the close animation finishes first.
			handler.postDelayed(new HideViewTask(this), settingsHelper.getAnimDuration() * 2);
		}
	}
	
	// FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK and starts
	// the camera in a fresh task; failures are swallowed.
	private void openVideoCamera() {
		try {
            Intent intent = new Intent();
            intent.setAction(MediaStore.INTENT_ACTION_VIDEO_CAMERA);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } catch (Exception e) {
			
		}
	}
    
	// The still camera, started like openVideoCamera; handleItemClick also calls it for the camera
	// gesture.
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
	
	// Chooses the gallery package from Build.BRAND, and for one brand also from Build.MODEL, with
	// com.android.gallery3d for every brand not listed.
	private void openGallery() {
		String packageName;
		String model;
		try {			
			model = Build.MODEL;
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
			
		// Three tries, each returning on success: the package's launch intent (null when the
		// package has no launcher entry, which throws on addFlags and falls through), then MAIN
		// and LAUNCHER limited to that package, then viewing the shared images collection in any
		// app.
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
		
	
	// The panel closes before HOME starts. A SecurityException posts one toast and any other
	// failure another.
	final void goHome() {
		hidePanel(true);
		try {
			Intent intent = new Intent(Intent.ACTION_MAIN);
	        intent.addCategory(Intent.CATEGORY_HOME);
	        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        startActivity(intent);
	        return;
		} catch (SecurityException e) {
			e.printStackTrace();
			handler.post(new LauncherSecurityErrorToast(this));
		} catch (Exception e) {
			e.printStackTrace();
			handler.post(new LauncherSecurityErrorToastAlt(this));
		}
	}

	// Sends the menu key and returns its result, or -2 when the first guard fails. One brand uses
	// sendKeyEvent or shell command "1" depending on its RomUtils check, a fixed list of model
	// substrings uses sendKeyEvent, and all others and any exception use runShellCommand.
	final int getKeyStatus() {
		int result;
		// -2: the key event cannot be sent
		if (!com.a.a.b_2.a().b()) {
			return -2;
		}
		
		try {
			String model = Build.MODEL;
			String brand = Build.BRAND;
			if (brand != null && brand.contains("Xiaomi")) {
				if (RomUtils.isMiuiRom()) {
					result = DeviceController.getInstance().sendKeyEvent(KeyEvent.KEYCODE_MENU);
				} else {
					result = DeviceController.getInstance().runShellCommand(this, "1", KeyEvent.KEYCODE_MENU);
				}
			} else if (model != null && (model.contains("D816w") || model.contains("Nexus 5")
					|| model.contains("Nexus 4") || model.contains("E601M") || model.contains("GN9000"))) {
				result = DeviceController.getInstance().sendKeyEvent(KeyEvent.KEYCODE_MENU);
			} else {
				result = DeviceController.getInstance().runShellCommand(this, "1", KeyEvent.KEYCODE_MENU);	
			} 
		} catch (Exception ex) {
			ex.printStackTrace();
			result = DeviceController.getInstance().runShellCommand(this, "1", KeyEvent.KEYCODE_MENU);	
		}
		return result;
	}
	
	
	// Sends the power key with shell command "2" and returns the result: -2 when the first guard
	// fails, 0 when the second check fails, otherwise the chosen call's result. Devices are chosen
	// as in getKeyStatus, with execShellCommand where that method uses sendKeyEvent.
	final int getKeyStatusAlt() {
		int result = 0;
		// -2: the key event cannot be sent
		if (!com.a.a.b_2.a().b()) {
			return -2;
		}
		
		try {
			String model = Build.MODEL;
			String brand = Build.BRAND;
			if (com.a.a.b_2.a().c()) {
				if (brand != null && brand.contains("Xiaomi")) {
					if (RomUtils.isMiuiRom()) {
						result = DeviceController.getInstance().execShellCommand(this, "2", KeyEvent.KEYCODE_POWER);
					} else {
						result = DeviceController.getInstance().runShellCommand(this, "2", KeyEvent.KEYCODE_POWER);
					}
				} else if (model != null && (model.contains("D816w") || model.contains("Nexus 5")
						|| model.contains("Nexus 4") || model.contains("E601M") || model.contains("GN9000"))) {
					result = DeviceController.getInstance().execShellCommand(this, "2", KeyEvent.KEYCODE_POWER);
				} else {
					result = DeviceController.getInstance().runShellCommand(this, "2", KeyEvent.KEYCODE_POWER);	
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			result = DeviceController.getInstance().runShellCommand(this, "2", KeyEvent.KEYCODE_POWER);	
		}
		return result;
	}
	
	
	// Tells whether the favourite page is in edit mode. It returns true as soon as a filled slot's
	// delete button is shown; if filled slots exist and none shows it, false; with every slot
	// empty, whether lay_favor_content is shown. For example, slots 2 and 5 filled with both
	// delete buttons hidden give false, and an all-empty page with its content visible gives true.
	final boolean isFavorContentShown() {
		final boolean result;
		boolean canBeDeleted = true;
		for (LayoutItem item : panelItemsById.get(R.id.lay_favor)) {
			Object tag = item.view.getTag();
			if (tag instanceof AppShortcut) {
				AppShortcut shortcut = (AppShortcut) tag;
				if (!TextUtils.isEmpty(shortcut.title)) {
					int index = getFavorIndex(item.id);
					ImageView view = (ImageView) item.view.findViewById(
							getResources().getIdentifier("btn_app_delete_" + index, "id", getPackageName())
					); 
					if (view.isShown()) {
						return true;
					} else {
						canBeDeleted = false;
					}
				}
			}
		}
		
		if (canBeDeleted) {
			result = mainPanelView.findViewById(R.id.lay_favor_content).isShown();
		} else {
			result = false;
		}
		return result;
	}
	
	// Fills both 3x3 tables from the current animation duration. The first index sets the
	// horizontal start offset and the second the vertical one, as fractions of the parent: index 0
	// starts 0.35 to the right or below, 1 in place, 2 0.35 to the left or above, so [1][1] only
	// fades in. Each animation keeps the duration it was built with, so a changed duration needs
	// this to run again.
	final void initAnimations() {
		Animation translateAlphaAnimation;
		int duration = settingsHelper.getAnimDuration();
		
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
	
	// Logs one event per setting with its state as the type value; showPanel and onCreate call it
	// only when the saved day differs from today. For the three gestures, action types 0 to 14 map
	// to fixed names and any other type logs nothing, as does a notification type other than 1 to
	// 3.
	private void reportSettingsStats() {
		DeviceSettings settings = DeviceSettings.getInstance();
		if (settings.isAssistantTouchEnabled()) {
			logEvent("display_suspended_button", "ON");
		} else {
			logEvent("display_suspended_button", "OFF");
		}
		
		settings = DeviceSettings.getInstance();
		logEvent("startup", "ON");
		
		settings = DeviceSettings.getInstance();
		if (settings.isHideWhenScreenOff()) {
			logEvent("lockscreen_display", "OFF");
		} else {
			logEvent("lockscreen_display", "ON");
		}
		
		settings = DeviceSettings.getInstance();
		if (settings.isSmartHideEnabled()) {
			logEvent("avoid_keyboard", "ON");
		} else {
			logEvent("avoid_keyboard", "OFF");
		}
		
		settings = DeviceSettings.getInstance();
		if (PrefHelper.getBoolean("smart_displacement", false)) {
			logEvent("Intelligent_display", "ON");
		} else {
			logEvent("Intelligent_display", "OFF");
		}
		
		settings = DeviceSettings.getInstance();
		if (PrefHelper.getBoolean("optional_position", false)) {
			logEvent("anywherestop", "ON");
		} else {
			logEvent("anywherestop", "OFF");
		}
		
		if (NotifyAppHelper.isNotificationSwitchOn(getApplicationContext())) {
			logEvent("receive_notification", "ON");
		} else {
			logEvent("receive_notification", "OFF");
		}
		
		int type = NotificationController.getInstance(getApplicationContext()).getNotificationType();
		if (type == 1) {
			logEvent("notice_bar_settings", "null");
		} else if (type == 2) {
			logEvent("notice_bar_settings", "settingeasytouch");
		} else if (type == 3) {
			logEvent("notice_bar_settings", "customshortcut");
		}
			
		settings = DeviceSettings.getInstance();
		// Gesture 1 is the single tap; the blocks below repeat the same names for 2 (double tap)
		// and 3 (long press), numbered as handleItemClick numbers them.
		switch(settings.getClickAction(1).actionType) {
		case 0:
			logEvent("one_click_setting", "opennull");
			break;
		case 1:
			logEvent("one_click_setting", "opentouch");
			break;
		case 2:
			logEvent("one_click_setting", "hideToNotification");
			break;
		case 3:
			logEvent("one_click_setting", "recentTask");
			break;
		case 4:
			logEvent("one_click_setting", "systemRecentTask");
			break;
		case 5:
			logEvent("one_click_setting", "lockScreen");
			break;
		case 6:
			logEvent("one_click_setting", "applist");
			break;
		case 7:
			logEvent("one_click_setting", "homekey");
			break;
		case 8:
			logEvent("one_click_setting", "backkey");
			break;
		case 9:
			logEvent("one_click_setting", "menukey");
			break;
		case 10:
			logEvent("one_click_setting", "switchapp");
			break;
		case 11:
			logEvent("one_click_setting", "flashlight");
			break;
		case 12:
			logEvent("one_click_setting", "camera");
			break;
		case 13:
			logEvent("one_click_setting", "acceleratekey");
			break;
		case 14:
			logEvent("one_click_setting", "screenshot");
			break;
		}
		
		settings = DeviceSettings.getInstance();
		switch(settings.getClickAction(2).actionType) {
		case 0:
			logEvent("double_click_setting", "opennull");
			break;
		case 1:
			logEvent("double_click_setting", "opentouch");
			break;
		case 2:
			logEvent("double_click_setting", "hideToNotification");
			break;
		case 3:
			logEvent("double_click_setting", "recentTask");
			break;
		case 4:
			logEvent("double_click_setting", "systemRecentTask");
			break;
		case 5:
			logEvent("double_click_setting", "lockScreen");
			break;
		case 6:
			logEvent("double_click_setting", "applist");
			break;
		case 7:
			logEvent("double_click_setting", "homekey");
			break;
		case 8:
			logEvent("double_click_setting", "backkey");
			break;
		case 9:
			logEvent("double_click_setting", "menukey");
			break;
		case 10:
			logEvent("double_click_setting", "switchapp");
			break;
		case 11:
			logEvent("double_click_setting", "flashlight");
			break;
		case 12:
			logEvent("double_click_setting", "camera");
			break;
		case 13:
			logEvent("double_click_setting", "acceleratekey");
			break;
		case 14:
			logEvent("double_click_setting", "screenshot");
			break;
		}
		
		settings = DeviceSettings.getInstance();
		switch(settings.getClickAction(3).actionType) {
		case 0:
			logEvent("long_click_setting", "opennull");
			break;
		case 1:
			logEvent("long_click_setting", "opentouch");
			break;
		case 2:
			logEvent("long_click_setting", "hideToNotification");
			break;
		case 3:
			logEvent("long_click_setting", "recentTask");
			break;
		case 4:
			logEvent("long_click_setting", "systemRecentTask");
			break;
		case 5:
			logEvent("long_click_setting", "lockScreen");
			break;
		case 6:
			logEvent("long_click_setting", "applist");
			break;
		case 7:
			logEvent("long_click_setting", "homekey");
			break;
		case 8:
			logEvent("long_click_setting", "backkey");
			break;
		case 9:
			logEvent("long_click_setting", "menukey");
			break;
		case 10:
			logEvent("long_click_setting", "switchapp");
			break;
		case 11:
			logEvent("long_click_setting", "flashlight");
			break;
		case 12:
			logEvent("long_click_setting", "camera");
			break;
		case 13:
			logEvent("long_click_setting", "acceleratekey");
			break;
		case 14:
			logEvent("long_click_setting", "screenshot");
			break;
		}
		
		if (RootChecker.isRootAvailable()) {
			logEvent("root_status", "ON");
		} else {
			logEvent("root_status", "OFF");
		}
		
		// The favourite count and, last, the number of installed theme packages, which goes out
		// through two further calls under the key theme_count.
		logEvent("favourite", String.valueOf(PanelConfig.getInstance().countFavorites()));
		
		String themeRecord = String.valueOf(ThemeManager.getInstance().listThemePackages(getApplicationContext(), false).size());
		HashMap<String, String> themeMap = new HashMap<String, String>();
		themeMap.put("type", themeRecord);
		com.d.a.b_2.a(getApplicationContext(), "theme_count", themeMap);
		com.e.a.a_2.a(getApplicationContext(), "theme_count", themeRecord);
		
	}
	
	// Returns the day string saveTime last stored in the save_time preferences, or the default
	// when nothing was stored yet.
	private String getSavedTime() {
		SharedPreferences preferences = getSharedPreferences("save_time", Context.MODE_PRIVATE);
		return preferences.getString("time", "");		
		
	}
	
	// commit writes synchronously, so the next showPanel on the same day already sees the new
	// value; the yyyy-MM-dd pattern makes the check once per calendar day in the device's time
	// zone.
	private void saveTime() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String time = sdf.format(new Date(System.currentTimeMillis()));
		SharedPreferences preferences = getSharedPreferences("save_time", Context.MODE_PRIVATE);
		preferences.edit().putString("time", time).commit();
	}
	
	// Same pattern as saveTime, so the two strings are equal exactly on the same day.
	private static String getCurrentDate() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String time = sdf.format(new Date(System.currentTimeMillis()));
		return time;
	}
	
	// The AnimationSet shares its decelerate interpolator with the slide and the fade. The slide
	// runs from the given fractions of the parent's size back to the item's place while alpha goes
	// from 0 to 1, over the duration read now.
	private Animation createTranslateAlphaAnimation(float startX, float startY) {
		int duration = settingsHelper.getAnimDuration();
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


	// Enters or leaves the foreground state through the reflected Service methods
	private void postNotification(int id, Notification n)
	{
		// Recorded before anything else, on the leave path too.
		activeNotificationId = id;
		// A null notification leaves the foreground state: stopForeground(true), which also
		// removes the notification, when found; otherwise the notification is cancelled by id and
		// setForeground(false) is invoked.
		if (n == null)
		{
			if (stopForegroundMethod != null)
			{
				Object[] objectArrayExit = { true };
				try
				{
					stopForegroundMethod.invoke(this, objectArrayExit);
				}
				catch (IllegalArgumentException e)
				{
					e.printStackTrace();
				}
				catch (IllegalAccessException e)
				{
					e.printStackTrace();
				}
				catch (InvocationTargetException e)
				{
					e.printStackTrace();
				}
			}
			else
			{
				NotificationManager notificationManager = (NotificationManager) getSystemService(Service.NOTIFICATION_SERVICE);
				notificationManager.cancel(id);
				Object[] objectArrayEnter = { false };
				try
				{
					setForegroundMethod.invoke(this, objectArrayEnter);
				}
				catch (IllegalArgumentException e)
				{
					e.printStackTrace();
				}
				catch (IllegalAccessException e)
				{
					e.printStackTrace();
				}
				catch (InvocationTargetException e)
				{
					e.printStackTrace();
				}
			}
		}
		else
		{
			// A notification enters the foreground state through startForeground(id, n) when
			// found; otherwise setForeground(true) is invoked and the notification is posted
			// through NotificationManager under the same id.
			if (startForegroundMethod != null)
			{
				Object[] objectArrayEnter = { id, n == null ? new Notification() : n };
				try
				{
					startForegroundMethod.invoke(this, objectArrayEnter);
				}
				catch (IllegalArgumentException e)
				{
					e.printStackTrace();
				}
				catch (IllegalAccessException e)
				{
					e.printStackTrace();
				}
				catch (InvocationTargetException e)
				{
					e.printStackTrace();
				}
			}
			else
			{
				Object[] objectArrayEnter = { true };
				try
				{
					setForegroundMethod.invoke(this, objectArrayEnter);
				}
				catch (IllegalArgumentException e)
				{
					e.printStackTrace();
				}
				catch (IllegalAccessException e)
				{
					e.printStackTrace();
				}
				catch (InvocationTargetException e)
				{
					e.printStackTrace();
				}

				if (n != null)
				{
					NotificationManager nm = (NotificationManager) getSystemService(Service.NOTIFICATION_SERVICE);
					nm.notify(id, n);
				}
			}
		}
	}

	// Draws a switch item of the custom page (902 torch, 1001 to 1011 quick settings) from the
	// live device state: icon, label, and selected when the setting is on, which the selector
	// drawables and colour lists turn into the on look. Other values leave the view unchanged.
	private void bindPanelItem(int action, View homeView)
	{
		TextView tv = (TextView) homeView.findViewById(R.id.label);
		ImageView iv = (ImageView) homeView.findViewById(R.id.icon);
		switch (action)
		{
		case 902:
			resourceHelper.setImageBackground(iv, getApplicationContext(), "drawable", "selector_ic_flashlight");
			tv.setText(R.string.flashlight);
			if (settingsHelper.isTorchOn())
			{
				homeView.setSelected(true);
			}
			else
			{
				homeView.setSelected(false);
			}

			tv.setTextColor(ThemeManager.getSelectedColorStateList(getApplicationContext(), "color", "selector_color_icon_switch", "values", "stylecolors",
					"colors"));
			break;
		case 1007:
			if (DeviceSettings.isRootAvailable())
			{
				resourceHelper.setImageBackground(iv, getApplicationContext(), "drawable", "selector_ic_gps_h");
			}
			else
			{
				resourceHelper.setImageBackground(iv, getApplicationContext(), "drawable", "selector_ic_gps");
			}
			tv.setText(R.string.gps);
			homeView.setSelected(DeviceSettings.isGpsEnabled(getApplicationContext()));
			tv.setTextColor(ThemeManager.getSelectedColorStateList(getApplicationContext(), "color", "selector_color_icon_switch", "values", "stylecolors",
					"colors"));
			break;
		case 1011:
			resourceHelper.setImageBackground(iv, getApplicationContext(), "drawable", "selector_ic_sync");
			boolean autoSyncOn = DeviceSettings.isMasterSyncEnabled();
			homeView.setLongClickable(true);
			tv.setText(R.string.auto_sync);
			homeView.setSelected(autoSyncOn);
			tv.setTextColor(ThemeManager.getSelectedColorStateList(getApplicationContext(), "color", "selector_color_icon_switch", "values", "stylecolors",
					"colors"));
			break;
		case 1004:
			resourceHelper.setImageBackground(iv, getApplicationContext(), "drawable", "selector_ic_bluetooth");
			tv.setText(R.string.blue_tooth);
			homeView.setLongClickable(true);
			homeView.setSelected(DeviceSettings.isBluetoothEnabled());
			tv.setTextColor(ThemeManager.getSelectedColorStateList(getApplicationContext(), "color", "selector_color_icon_switch", "values", "stylecolors",
					"colors"));
			break;
		case 1005:
			resourceHelper.setImageBackground(iv, getApplicationContext(), "drawable", "selector_ic_mobile_network");
			tv.setText(R.string.moblie_network);
			homeView.setLongClickable(true);
			boolean mobileDataconnected = DeviceSettings.isMobileDataEnabled(getApplicationContext());
			homeView.setSelected(mobileDataconnected);
			tv.setTextColor(ThemeManager.getSelectedColorStateList(getApplicationContext(), "color", "selector_color_icon_switch", "values", "stylecolors",
					"colors"));
			break;
		case 1003:
			resourceHelper.setImageBackground(iv, getApplicationContext(), "drawable", "selector_ic_auto_orientation");
			tv.setText(R.string.auto_orientation);
			homeView.setSelected(DeviceSettings.isAutoRotationOn(getApplicationContext()));
			tv.setTextColor(ThemeManager.getSelectedColorStateList(getApplicationContext(), "color", "selector_color_icon_switch", "values", "stylecolors",
					"colors"));
			break;
		case 1008:
			// The ringer item changes icon and label by mode and is always drawn selected; the
			// other switch items use selection for on and off.
			switch (DeviceSettings.getRingerMode2(getApplicationContext()))
			{
			case AudioManager.RINGER_MODE_NORMAL:
				resourceHelper.setImageBackgroundAt(iv, getApplicationContext(), "drawable", "selector_ic_ringer_normal", 1);
				tv.setText(R.string.normal);
				break;
			case AudioManager.RINGER_MODE_SILENT:
				resourceHelper.setImageBackgroundAt(iv, getApplicationContext(), "drawable", "selector_ic_ringer_silent", 1);
				tv.setText(R.string.silent);
				break;
			case AudioManager.RINGER_MODE_VIBRATE:
				resourceHelper.setImageBackgroundAt(iv, getApplicationContext(), "drawable", "selector_ic_ringer_vibration", 1);
				tv.setText(R.string.vibration);
				break;
			}
			homeView.setLongClickable(true);
			homeView.setSelected(true);
			break;
		case 1009:
			resourceHelper.setImageBackground(iv, getApplicationContext(), "drawable", "selector_ic_airplane");
			tv.setText(R.string.airplane_mode);
			homeView.setSelected(DeviceSettings.isAirplaneModeOn(getApplicationContext()));
			tv.setTextColor(ThemeManager.getSelectedColorStateList(getApplicationContext(), "color", "selector_color_icon_switch", "values", "stylecolors",
					"colors"));
			break;
		case 1006:
			resourceHelper.setImageBackground(iv, getApplicationContext(), "drawable", "selector_ic_wifi");
			homeView.setLongClickable(true);
			// With Wi-Fi on, the label shows the connected network's name in place of the word.
			boolean wifiEnabled = DeviceSettings.isWifiEnabled2(getApplicationContext());
			homeView.setSelected(wifiEnabled);
			if (wifiEnabled)
			{
				tv.setText(DeviceSettings.getWifiSsid(getApplicationContext()));
			}
			else
			{
				tv.setText(R.string.wifi);
			}
			tv.setTextColor(ThemeManager.getSelectedColorStateList(getApplicationContext(), "color", "selector_color_icon_switch", "values", "stylecolors",
					"colors"));
			break;
		case 1002:
			resourceHelper.setImageBackgroundAt(iv, getApplicationContext(), "drawable", "selector_ic_volume_up", 1);
			homeView.setLongClickable(true);
			tv.setText(R.string.volume);
			homeView.setSelected(true);
			break;
		case 1001:
			resourceHelper.setImageBackgroundAt(iv, getApplicationContext(), "drawable", "selector_ic_screen_lightness", 1);
			homeView.setLongClickable(true);
			tv.setText(R.string.screen_lightness);
			homeView.setSelected(true);
			break;
		case 1010:
			resourceHelper.setImageBackground(iv, getApplicationContext(), "drawable", "selector_ic_screen_light");
			tv.setText(R.string.screen_light);
			boolean screenOn = isScreenLightActive();
			homeView.setSelected(screenOn);
			tv.setTextColor(ThemeManager.getSelectedColorStateList(getApplicationContext(), "color", "selector_color_icon_switch", "values", "stylecolors",
					"colors"));
			break;
		
		default:
			break;

		}
	}

	// Uses the overlay tip when the RomUtils check holds and a regular short Toast otherwise;
	// either way the text comes from the given context's resources.
	public static void showToast(Context context, int textId)
	{
		if (RomUtils.isMiui())
		{
			customToast.showText(context.getString(textId)).show();
		}
		else
		{
			Toast.makeText(context, context.getString(textId), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 设置空面板上的前往面板设置提示文字
	 * 
	 * @param panelView
	 */
	public static void showNullPanelHint(View panelView)
	{
		// Sets the hint text on the rl_nullpanel inside the given page and redraws it.
		View proceedToPanel = panelView.findViewById(R.id.rl_nullpanel);
		TextView tvProceedToPanelSetting = (TextView) proceedToPanel.findViewById(R.id.proceed_to_panel_setting);
		tvProceedToPanelSetting.setText(R.string.proceed_to_panel_setting);
		tvProceedToPanelSetting.invalidate();
	}

	// Posts an ongoing notification at 0 of 100 under the given id and keeps its builder under
	// that id in downloadNotifications, so the notification can be updated later.
	static void showDownloadNotification(EasyTouchService service, String title, int id)
	{
		service.notificationManager = (NotificationManager) service.getSystemService(Service.NOTIFICATION_SERVICE);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(service);
		builder.setContentTitle(title).setContentText("Download in progress").setSmallIcon(R.drawable.ic_notification)
				.setTicker(title + service.getString(R.string.app_recommend_downloading));
		builder.setProgress(100, 0, false);
		builder.setOngoing(true);
		service.notificationManager.notify(id, builder.build());
		service.downloadNotifications.put(id, builder);
	}

	// Fills up to eight recommendation slots with randomly picked apps
	static void showRecommendedApps(EasyTouchService service, ArrayList list)
	{
		// Only while the recommend page is visible and the list has entries. First every one of
		// the eight slots gets an empty text and tag and the 48 dp loading icon.
		if (service.mainPanelView.findViewById(R.id.lay_app_recommand).getVisibility() == View.VISIBLE && list != null && list.size() != 0)
		{
			int size = list.size();
			ArrayList<LayoutItem> items = service.panelItemsById.get(R.id.lay_app_recommand);
			String tag = TAG;
			String message = "apps size:" + size;
			for (int i = 0; i < 8; i++)
			{
				TextView tv = (TextView) items.get(i).view;
				tv.setText("");
				tv.setTag("");
				Drawable drawable = service.getResources().getDrawable(R.drawable.ic_loading);
				int width = ThemeManager.dpToPx(service.getApplicationContext(), 48.0F);
				drawable.setBounds(0, 0, width, ThemeManager.dpToPx(service.getApplicationContext(), 48.0F));
				tv.setCompoundDrawables(null, drawable, null, null);
			}
			// Random picks without repeats: list.remove shrinks the list by one per pick, so size
			// - i is always its current size. With 5 apps the picks come from 5, 4, 3, 2 and 1
			// entries and the loop stops at i == 5, leaving slots 6 to 8 on the loading icon. The
			// caller's list loses every app picked.
			for (int i = 0; i < 8 && i != size; i++)
			{
				Random random = new Random();
				TextView tv = (TextView) items.get(i).view;
				AppInfo app = (AppInfo) list.remove(random.nextInt(size - i));
				tv.setText(app.getName());
				tv.setTag(app);
				service.imageLoader.loadImage("http://res.appstore.example:8087/" + app.getIconPath(), new ImageLoadTextListener(service, tv));
			}
		}
	}

	// Sends the same event twice: to one tracker as a map with the value under "type", to the
	// other as the plain value.
	void logEvent(String tag, String value)
	{
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("type", value);

		com.analytics.agent.AnalyticsTracker.trackEvent(getApplicationContext(), tag, param);
		com.stats.agent.EventTracker.trackEvent(getApplicationContext(), tag, value);

	}

	/**
	 * 显示或隐藏面板上的删除图标
	 * 
	 * @param show
	 */
	private void refreshFavorItems(ArrayList<LayoutItem> layoutItems, boolean show)
	{
		// For each custom-page item, whose tag must be an ActionItem. An empty slot (category 0)
		// gets the ripple and the empty icon in edit mode and no background or icon outside it,
		// except the item at action 8, whose icon is left alone. A filled slot gets the opposite
		// background, and its delete button, with ParentRemoveClickListener, only in edit mode.
		// The adapter is notified at the end.
		for (LayoutItem item : layoutItems)
		{
			ActionItem action = (ActionItem) item.view.getTag();
			int scope = action.action;
			int category = action.category;

			item.view.findViewById(R.id.label);
			ImageView iv = (ImageView) item.view.findViewById(R.id.icon);
			ImageView btnDelete = (ImageView) item.view.findViewById(R.id.btn_delete);
			if (category == 0)
			{
				if (show)
				{
					item.view.setBackgroundDrawable(getResources().getDrawable(R.drawable.ripple_rectangle));
				}
				else
				{
					item.view.setBackgroundDrawable(null);
				}

				if (scope != 8)
				{
					if (show)
					{
						resourceHelper.setImageBackgroundAt(iv, this, "drawable", "selector_ic_favor_null", 1);
					}
					else
					{
						iv.setImageDrawable(null);
					}
					btnDelete.setVisibility(View.GONE);
				}

			}
			else
			{
				if (show)
				{
					item.view.setBackgroundDrawable(null);
				}
				else
				{
					item.view.setBackgroundDrawable(getResources().getDrawable(R.drawable.ripple_rectangle));
				}

				if (show)
				{
					btnDelete.setOnClickListener(new ParentRemoveClickListener(this));
				}
				else
				{
					btnDelete.setOnClickListener(null);
				}
				btnDelete.setVisibility(show ? View.VISIBLE : View.GONE);
			}
		}
		panelAdapter.notifyDataSetChanged();
	}

	// For a root action. Without root and while show_root_datail_explain is true (its default),
	// the explanation page lay_show_root opens, with favorType, currentMode and favorPosition
	// recording where from so its reveal starts there; from a button gesture (fromMainPanel false)
	// the panel first opens on the root page if it is closed. With the preference off only a toast
	// appears. With root, RootPowerCheckThread starts and the panel closes.
	private void checkRootAndStart(boolean fromMainPanel, int i)
	{
		if (!RootChecker.isRooted())
		{
			boolean showDatail = PrefHelper.getBoolean("show_root_datail_explain", true);
			if (showDatail)
			{
				if (fromMainPanel)
				{
					favorType = 1;
					currentMode = i;
					favorPosition = -1;
					switchPanel(R.id.lay_main_custom, R.id.lay_show_root, false);
				}
				else
				{
					favorType = 2;
					favorPosition = i;
					// from a button gesture the panel is closed: it opens on the root page first
					if (easyTouchLayout.getVisibility() != View.VISIBLE) {
						showPanel(R.id.lay_root);
					}
					switchPanel(R.id.lay_root, R.id.lay_show_root, false);
				}
			}
			else
			{
				showToast(getApplicationContext(), R.string.toast_error_root_not_has_root);
			}
		}
		else
		{
			RootPowerCheckThread rootPowerCheckThread = new RootPowerCheckThread(this, fromMainPanel);
			rootPowerCheckThread.start();
			hidePanel(true);
		}
	}

	// A recommended app: asks ThemeTaskManager to start a task for it, then, unless its download
	// is already running, offers the download in a dialog when the APK is not at <storage>/<app
	// name>_<version name>.apk, or opens the installer on that file. Inside that branch no task is
	// running, so the dialog shows exactly when the file is missing. If the installer cannot
	// start, the file is deleted so the next tap downloads it again.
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
					imageLoader.loadImage("http://res.store.example:8087/" + app.getIconPath(), new RecommendImageListener(this, appInfoDialog));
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
				// The slot's keys include the pager page and favorPageIndex, e.g. "favor_0_2_1"
				// for pager page 0, favourite item 2 and slot 1; when nothing is saved there the
				// older keys without pages, such as "favor_1", are read instead.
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
				shortcut.id = index;
				shortcut.packageName = packageName;
				shortcut.activityName = activityName;
				shortcut.panelIndex = service.viewPager.getCurrentItem();
				shortcut.pageIndex = service.favorPageIndex;
				ImageView iv_icon = (ImageView) parent.findViewById(service.getResources().getIdentifier("iv_app_icon_" + index, "id", service.getPackageName()));
				ImageView iv_delete_icon = (ImageView) parent.findViewById(service.getResources().getIdentifier("btn_app_delete_" + index, "id", service.getPackageName()));
				TextView tv_app_name = (TextView) parent.findViewById(service.getResources().getIdentifier("tv_app_name_" + index, "id", service.getPackageName()));
				// Only slot 1 is handled: other slots are skipped, and the method returns after
				// tagging slot 1.
				if (index != 1) {
					continue;
				}
				if (showRecommend) {
					iv_delete_icon.setVisibility(View.GONE);
					Drawable drawable = service.getResources().getDrawable(R.drawable.app_recommend);
					int width = ThemeManager.dpToPx(service.getApplicationContext(), 48.0F);
					drawable.setBounds(0, 0, width, ThemeManager.dpToPx(service.getApplicationContext(), 48.0F));
					iv_icon.setImageDrawable(drawable);
					shortcut.title = service.getString(R.string.app_recommend);
					tv_app_name.setText(shortcut.title);
					shortcut.packageName = "appRecommend";
				} else {
					Drawable drawable = null;
					// A package that no longer has a launch intent or cannot be resolved is
					// cleared, in the saved favourite too, and packageName becomes empty, so below
					// the drawable is only used when it was loaded.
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
								shortcut.title = label;
							} catch (Exception e) {
								e.printStackTrace();
								shortcut.packageName = "";
								shortcut.icon = null;
								shortcut.title = null;
								DeviceSettings.saveFavor(service.getApplicationContext(), shortcut.panelIndex, shortcut.pageIndex, index, "", "");
								packageName = "";
								drawable = null;
							}
						} else {
							shortcut.packageName = "";
							shortcut.icon = null;
							shortcut.title = null;
							DeviceSettings.saveFavor(service.getApplicationContext(), shortcut.panelIndex, shortcut.pageIndex, index, "", "");
							packageName = "";
							drawable = null;
						}
					}
					if (!packageName.equals("")) {
						iv_icon.setBackgroundDrawable(null);
						int width = ThemeManager.dpToPx(service.getApplicationContext(), 48.0F);
						drawable.setBounds(0, 0, width, ThemeManager.dpToPx(service.getApplicationContext(), 48.0F));
						iv_icon.setImageDrawable(drawable);
						tv_app_name.setText(shortcut.title);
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

	// Slot number 1 to 8 of a setting slot view, 0 for any other id. Callers use index - 1 as a
	// list position, so they must pass slot ids only.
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

	// Puts the favourite page into or out of edit mode. Empty slots stay visible, with the empty
	// icon only in edit mode; filled slots show their delete button only in edit mode. Backgrounds
	// swap: ripple on filled slots outside edit mode and on empty ones in it. Outside edit mode a
	// page with every slot empty shows the null panel; in edit mode the content always shows. The
	// tags must already be AppShortcuts, as refreshPanel sets them.
	final void refreshFavorPanel(boolean editMode) {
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

	// Swaps the favourite page between its hint and its slots. The hint gets a click listener that
	// does nothing, so a tap on it is consumed there and does not reach lay_favor, whose click
	// steps back; its settings link swaps the two layers and its back button gets
	// FavorClickListener.
	private void showFavorNullPanel(boolean showNullPanel) {
		View parentLayer = mainPanelView.findViewById(R.id.lay_favor);
		View contentLayer = parentLayer.findViewById(R.id.lay_favor_content);
		View noPanel = parentLayer.findViewById(R.id.rl_nullpanel);
		TextView guideLabel = (TextView) noPanel.findViewById(R.id.proceed_to_panel_setting);
		guideLabel.setTextColor(ThemeManager.readThemeColor(this, "values", "stylecolors", "color_hint_title", R.color.white));
		if (showNullPanel) {
			noPanel.setOnClickListener(new NoOpClickListener(this));
			noPanel.findViewById(R.id.layout_2_panelsetting).setOnClickListener(new SwitchViewClickListener(this, noPanel, contentLayer));
			View btnNullpanelBackLayout = noPanel.findViewById(R.id.btn_nullpanel_back_layout);
			ImageView btnNullpanelBack = (ImageView) noPanel.findViewById(R.id.btn_nullpanel_back);
			resourceHelper.setImageBackgroundAt(btnNullpanelBack, getApplicationContext(), "drawable", "selector_ic_back", 0);
			btnNullpanelBackLayout.setOnClickListener(new FavorClickListener(this));
			btnNullpanelBackLayout.setVisibility(View.VISIBLE);
			noPanel.setVisibility(View.VISIBLE);
			contentLayer.setVisibility(View.GONE);
		} else {
			noPanel.setVisibility(View.GONE);
			contentLayer.setVisibility(View.VISIBLE);
		}
	}

	// Hides the button to the notification bar: a tap on the notification broadcasts
	// ACTION_BUTTON_SHOW. The request code comes from the current time, so each call makes its own
	// PendingIntent, and FLAG_UPDATE_CURRENT updates a match. Ticker and default priority come
	// only with showTicker, otherwise minimum priority.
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
		// Posted as foreground notification 10002; the preference lets onCreate restore this state
		// after a restart.
		postNotification(10002, builder.build());
		handler.postDelayed(new ServiceUpdateRunnable(this), 200L);
		PrefHelper.putBoolean("hide_to_notification_bar", true);
	}

	// Drops the Lollipop recent-task window; clearPendingTask and clearFavorHandler do the same
	// for their fields, and each returns null.
	static RecentTaskWindow clearAppLauncherManager(EasyTouchService service) {
		service.appLauncherManager = null;
		return null;
	}

	// The setting page's twin of showFavorNullPanel with its own listeners: true shows the hint,
	// false the slots.
	private void showSettingNullPanel(boolean enableFlash) {
		View parentLayer = mainPanelView.findViewById(R.id.lay_setting);
		View contentLayer = parentLayer.findViewById(R.id.lay_setting_content);
		View noPanel = parentLayer.findViewById(R.id.rl_nullpanel);
		TextView guideLabel = (TextView) noPanel.findViewById(R.id.proceed_to_panel_setting);
		guideLabel.setTextColor(ThemeManager.readThemeColor(this, "values", "stylecolors", "color_hint_title", R.color.white));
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

	// Rebuilds the regular notification and reposts it under 10001, except while 10002 (button
	// hidden to the bar) is active, so that one is not replaced.
	static void updateNotification(EasyTouchService service) {
		service.notification = NotificationController.getInstance(service.getApplicationContext()).buildNotification();
		if (service.activeNotificationId != 10002) {
			service.postNotification(10001, service.notification);
		}
	}

	// Reapplies the button's window flags after the smart-hide setting changes, by the same rule
	// as showFloatButton. FLAG_ALT_FOCUSABLE_IM together with FLAG_NOT_FOCUSABLE makes the window
	// behave as one that works with the input method, so it is placed behind the soft keyboard;
	// the rule applies it only to TYPE_SYSTEM_ALERT windows.
	static void updateFloatButtonFlags(EasyTouchService service) {
		if (service.floatButton != null) {
			WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) service.floatButton.getLayoutParams();
			DeviceSettings.getInstance();
			if (DeviceSettings.isSmartHideEnabled() && layoutParams.type == WindowManager.LayoutParams.TYPE_SYSTEM_ALERT) {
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

	// Starts ScreenLightActivity, after closing the panel, when it is not on top; otherwise
	// broadcasts "ExitApp" instead of starting it again.
	static void toggleScreenLight(EasyTouchService service) {
		if (!service.isScreenLightActive()) {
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

	// Back to -1, meaning no root action is pending and switchPanel uses no slot anchor.
	private static void resetPanelIndexes() {
		favorType = -1;
		favorPosition = -1;
		currentMode = -1;
	}

	// Starts the analytics session and uploads pending data; onCreate and every showPanel call it.
	private void initAnalytics() {
		com.analytics.agent.EventTracker.init();
		com.analytics.agent.EventTracker.enable();
		com.analytics.agent.EventTracker.setServerUrl("http://stats.example/analysis/index.php?");
		com.analytics.agent.EventTracker.onLaunch(this);
		com.analytics.agent.EventTracker.setChannel(this, com.analytics.agent.util.DeviceInfo.getChannel(this));
		com.analytics.agent.EventTracker.upload(this);
	}

	/**
	 * Steps back from the current panel, or hides the panel when there is nothing to go back to.
	 */
	public final void triggerSavedAction() {
		// While memory is being cleaned the back key does nothing.
		if (actionsLocked) return;
		try {
			// The custom page steps back through the overlay's own click, the brightness page
			// through its back layout, any other page through a click on the page view itself,
			// which handleViewClick treats as its back. No page, a view not shown, or an exception
			// closes the panel instead.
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


    /**
     * 
     * @param targetPage
     */
    public final void showPanel(final int targetPage) {
        if (!destroyed) {
            int status_bar_height = Resources.getSystem().getDimensionPixelSize(
                    Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android"));
            int[] screenSize = ScreenSizeUtils.getScreenSize(getApplicationContext());
            AbsoluteLayout.LayoutParams pLayoutParams = (AbsoluteLayout.LayoutParams) mainPanelView
                    .getLayoutParams();
            int mWindowWidth = pLayoutParams.width;
            int mWindowHeight = getResources().getDimensionPixelSize(
                    R.dimen.size_dialog);

            DeviceSettings.getInstance();
            // Smart displacement centres the panel on the button, then pushes it back inside the
            // screen. For a 1080 x 1920 screen, a 900 px panel, status bar 60, offsets 24, margin
            // 12 and a 150 px button at (1000, 100): the centre is (1075, 175) and the target
            // (601, -299); the top rule gives y = -12 and the right rule x = 1080 - 900 - 12 - 24
            // = 144.
            if (PrefHelper.getBoolean("smart_displacement", false)) {
                // 智能位移
                WindowManager.LayoutParams wLayoutParams = (WindowManager.LayoutParams) floatButton.getLayoutParams();
                int x = wLayoutParams.x;
                int y = wLayoutParams.y;
                if (x < 0)
                    x = 0;
                if (x >= screenSize[0])
                    x = screenSize[0];
                if (y < 0)
                    y = 0;
                if (y >= screenSize[1])
                    y = screenSize[1];
                int centerX = x + wLayoutParams.width / 2;
                int centerY = y + wLayoutParams.height / 2;
                int mTargetX = centerX - mWindowHeight / 2 - offsetX;
                int mTargetY = centerY - mWindowHeight / 2 - offsetY;
                // 超出左、上屏幕边界
                if (mTargetX - margin < 0 - offsetX)
                    mTargetX = 0 - offsetX + margin;
                if (mTargetY - margin < 0 - offsetY)
                    mTargetY = 0 - offsetY + margin;
                // 超出右、有屏幕边界
                if (mTargetX + mWindowHeight + margin >= screenSize[0])
                    mTargetX = screenSize[0] - mWindowHeight - margin
                            - offsetX;
                if (mTargetY + mWindowHeight + margin >= screenSize[1] - status_bar_height)
                    mTargetY = screenSize[1] - mWindowHeight
                            - status_bar_height - margin - offsetY;
                pLayoutParams.x = mTargetX;
                pLayoutParams.y = mTargetY;
            } else { // default
                // Default placement centres the panel using its width for both axes: a 900 px wide
                // panel on 1080 x 1920 goes to (90, 510).
                int left = (screenSize[0] - mWindowWidth) / 2;
                int top = (screenSize[1] - mWindowWidth) / 2;
                pLayoutParams.x = left;
                pLayoutParams.y = top;
            }

            // remember main panel layout params
            DeviceSettings.getInstance();
            if (PrefHelper.getBoolean("smart_displacement", false)) {
                // Created once and then only moved, so it keeps the width and height of the first
                // show.
                if (savedLayoutParams == null) { // p original layout
                    savedLayoutParams = new AbsoluteLayout.LayoutParams(
                            pLayoutParams.width, pLayoutParams.height,
                            pLayoutParams.x, pLayoutParams.y);
                } else { // from hidden window to remember its previous
                         // position and set x y
                    savedLayoutParams.x = pLayoutParams.x;
                    savedLayoutParams.y = pLayoutParams.y;
                }

                savedOrientation = getResources().getConfiguration().orientation;
            }

            mainPanelView.setLayoutParams(pLayoutParams);
            mainPanelView.setOnClickListener(new ServiceClickListener(this));

            // The button is hidden while the panel shows; the non-animated hidePanel shows it
            // again.
            hideFloatButton();
            easyTouchLayout.setVisibility(View.VISIBLE);

            // apply panel background alpha
            hiddenPanelView.getBackground().setAlpha(
                    settingsHelper.getAlphaValue());
            hiddenPanelView.invalidate();

            // show viewPager
            if (targetPage == R.id.lay_main_custom) {
                viewPager.setVisibility(View.VISIBLE);
            }

            // reset indexes
            if (targetPage == R.id.lay_main_custom) {
                // Indexes are reset before switchPanel, because switchPanel reads favorType
                // to pick its reveal anchor.
                resetPanelIndexes();
            }

            // show current page
            switchPanel(0, targetPage, false);

            if (targetPage == R.id.lay_main_custom) {
                // get params from floatButton and get its center coordinates
                WindowManager.LayoutParams floatParams = (WindowManager.LayoutParams) floatButton
                        .getLayoutParams();
                int fFloatButtonCenterX = floatParams.x;
                int fFloatButtonCenterY = floatParams.y;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // get params from mainPanel, get its center  coordinates and use this
                    // as pivotX and pivotY
                    AbsoluteLayout.LayoutParams mainLayoutParams = (AbsoluteLayout.LayoutParams)
                            mainPanelView.getLayoutParams();
                    // The pivot is the button's centre in panel coordinates, clamped into the
                    // panel; the circle grows from the button's half-diagonal to the distance of
                    // the farthest panel corner. With the placement above, pivot x = 1000 - 144 +
                    // 75 = 931 is clamped to 900, pivot y = 100 + 12 + 75 = 187, the start radius
                    // is about 106 and the end radius hypot(900, 713), about 1148.
                    int pivotX = fFloatButtonCenterX - mainLayoutParams.x + floatParams.width / 2;

                    if (pivotX < 0) {
                        pivotX = 0;
                    } else if (pivotX > mainLayoutParams.width) {
                        pivotX = mainLayoutParams.width;
                    }

                    int pivotY = fFloatButtonCenterY - mainLayoutParams.y + floatParams.height / 2;

                    if (pivotY < 0) {
                        pivotY = 0;
                    } else if (pivotY > mainLayoutParams.height) {
                        pivotY = mainLayoutParams.height;
                    }

                    float startRadius = (float) Math.hypot(floatButton.getWidth() / 2,
                            floatButton.getHeight() / 2);
                    float endRadius = (float) Math.hypot(
                            Math.max(Math.abs(mainPanelView.getWidth() - pivotX), pivotX),
                            Math.max(Math.abs(mainPanelView.getHeight() - pivotY), pivotY));

                    android.animation.Animator circularAnimator = ViewAnimationUtils.
                            createCircularReveal(mainPanelView, pivotX, pivotY, startRadius, endRadius);
                    circularAnimator.addListener(new PanelGuildAnimatorListener
                            (EasyTouchService.this));
                    circularAnimator.setInterpolator(new DecelerateInterpolator(4f));
                    circularAnimator.setDuration(400);
                    circularAnimator.start();
                }
                else {
                    AbsoluteLayout.LayoutParams mainLayoutParams = (AbsoluteLayout.LayoutParams)
                            mainPanelView.getLayoutParams();
                    // Before Lollipop PanelAnimationHelper gets the button's top-left corner, not
                    // its centre, relative to the panel.
                    int pivotX = fFloatButtonCenterX - mainLayoutParams.x;
                    int pivotY = fFloatButtonCenterY - mainLayoutParams.y;

                    PanelAnimationHelper.playShowAnimation(mainPanelView, pivotX, pivotY,
                            new PanelGuildAnimationListener(EasyTouchService.this));
                }
            }

            AnalyticsTracker.onPanelShow(getApplicationContext());

            initAnalytics();

            EventTracker.startSession(getApplicationContext());
            EventTracker.logPageView(getApplicationContext());

            String currentTime = getCurrentDate();
            String savedTime = getSavedTime();
            // Once per calendar day, as in onCreate.
            if (!currentTime.equals(savedTime)) {
                reportSettingsStats();
                saveTime();
            }

            EventTracker.logEvent(getApplicationContext(),
                    "mainpanel_click", "open");

            // Message 15 (TASK_DIMISS_EASYTOUCH) is removed and sent again 30 s later; onClick,
            // onLongClick and resetPanelTimeout restart the same countdown, so it only arrives
            // after 30 s without a tap.
            handler.removeMessages(TASK_DIMISS_EASYTOUCH);
            handler.sendEmptyMessageDelayed(TASK_DIMISS_EASYTOUCH, 30 * 1000);
        }
    }

    /**
     * switch from the current page to the target page
     * 
     * @param direction
     *            id of the page currently shown, 0 if none
     * @param targetPage
     *            id of the page to show, 0 if none
     * @param toOut
     *            reveal out of the current page instead of into the target page
     */
    public final void switchPanel(final int direction, final int targetPage,
                             boolean toOut) {
        if (destroyed)
            return;

        // The target becomes the current page; with no target (0) the page being left stays
        // current.
        if (targetPage > 0)
            currentTab = targetPage;
        else if (direction > 0)
            currentTab = direction;

        currentPage = direction; // set current tab

        // anchor center coordinates
        int pivotIndex = -1;

        // Only a pending root action (favorType 1 or 2) gives a ring index; otherwise -1 goes to
        // ViewAnchors.
        switch (favorType) {
        case PENDING_ROOT_MODE_PANEL:
            pivotIndex = currentMode;
            break;
        case PENDING_ROOT_MODE_FAVOR:
            pivotIndex = favorPosition;
            break;
        default:
            pivotIndex = -1;
            break;
        }

        final int[] anchor = ViewAnchors.getAnchorPoint(hiddenPanelView,
                pivotIndex);

        if (direction > 0) {
            // hide current tab
            final View currentView = mainPanelView.findViewById(direction);

            if (targetPage > 0) {
                refreshPanel(targetPage);
                final View targetView = mainPanelView.findViewById(targetPage);
                // Switching in, the page being left gets the change colour: with the app's own
                // theme the app's colour at the user's alpha; with another theme its
                // color_change_panle at full alpha when that is transparent (0) and at half alpha
                // otherwise, e.g. 200 becomes 100. The new page gets bg_touch.
                if (!toOut) { // SwitchInAnimation
                    if (getPackageName().equals(
                            resourceHelper
                                    .getCurrentThemePackage(EasyTouchService.this))) {
                        currentView.setBackgroundColor(getResources().getColor(
                                R.color.color_change_panle));
                        currentView.getBackground().setAlpha(
                                settingsHelper
                                        .getAlphaValue());
                        currentView.invalidate();
                        targetView.setBackgroundResource(R.drawable.bg_touch);
                        targetView.getBackground().setAlpha(
                                settingsHelper
                                        .getAlphaValue());
                        targetView.invalidate();
                        targetView.setVisibility(View.VISIBLE);
                    } else {
                        int colorvalue = resourceHelper
                                .readThemeColor(EasyTouchService.this, "values", "stylecolors",
                                        "color_change_panle", R.color.transparent);
                        currentView.setBackgroundColor(colorvalue);
                        currentView
                                .getBackground()
                                .setAlpha(
                                        colorvalue == 0 ? settingsHelper
                                                        .getAlphaValue()
                                                : (settingsHelper
                                                        .getAlphaValue() / 2));
                        currentView.invalidate();
                        resourceHelper.setViewBackgroundWithCallback(
                                targetView, getApplicationContext(),
                                "drawable-hdpi", "bg_touch",
                                new UpdateBackgroundAlphaCallback(
                                        EasyTouchService.this, targetView));
                    }

                } else { // SwitchOutAnimation
                    if (getPackageName().equals(
                            resourceHelper
                                    .getCurrentThemePackage(EasyTouchService.this))) {
                        currentView.setBackgroundColor(getResources().getColor(
                                R.color.color_change_panle));
                        currentView.getBackground().setAlpha(
                                settingsHelper
                                        .getAlphaValue());
                        currentView.invalidate();
                        targetView.setBackgroundResource(R.drawable.bg_touch);
                        targetView.getBackground().setAlpha(
                                settingsHelper
                                        .getAlphaValue());
                        targetView.invalidate();
                        targetView.setVisibility(View.VISIBLE);
                    } else {
                        int colorvalue = resourceHelper
                                .readThemeColor(EasyTouchService.this, "values",
                                        "stylecolors",
                                        "color_change_panle",
                                        R.color.transparent);
                        // Switching out with another theme: a non-transparent change colour is
                        // laid at half alpha and the target gets bg_touch through
                        // ViewShowCallback; with a transparent one the page being left gets
                        // bg_touch instead and DualViewShowCallback handles both views.
                        if (colorvalue != 0) {
                            currentView.setBackgroundColor(colorvalue);
                            currentView
                                    .getBackground()
                                    .setAlpha(
                                            settingsHelper
                                                    .getAlphaValue() / 2);
                            currentView.invalidate();
                            resourceHelper.setViewBackgroundWithCallback(
                                    targetView, getApplicationContext(),
                                    "drawable-hdpi", "bg_touch",
                                    new ViewShowCallback(EasyTouchService.this,
                                            targetView));
                        } else {
                            resourceHelper.setViewBackgroundWithCallback(
                                    currentView, getApplicationContext(),
                                    "drawable-hdpi", "bg_touch",
                                    new DualViewShowCallback(EasyTouchService.this, targetView,
                                            currentView));
                        }
                    }
                }

                float radius;

                // The ring positions 0, 2, 4 and 6 (the PENDING_ROOT constants) get a circle from
                // 5/6 of both sides, others from half the width and 5/6 of the height. For a 900 x
                // 900 layer that is hypot(750, 750), about 1061, against hypot(450, 750), about
                // 875.
                if (pivotIndex == PENDING_ROOT_TOP
                        || pivotIndex == PENDING_ROOT_LEFT
                        || pivotIndex == PENDING_ROOT_BOTTOM
                        || pivotIndex == PENDING_ROOT_RIGHT) {
                    radius = (float) Math.hypot(hiddenPanelView.getWidth() * 5 / 6, hiddenPanelView.getHeight() * 5 / 6);
                } else {
                    radius = (float) Math.hypot(hiddenPanelView.getWidth() / 2, hiddenPanelView.getHeight() * 5 / 6);
                }

                RevealAnimator animator = null;
                // In grows the target from the anchor (0 to radius, decelerating); out shrinks the
                // page being left (radius to 0, accelerating). PanelHideListener gets both views.
                if (!toOut) {
                    animator = RevealAnimatorFactory.createReveal(targetView, anchor[0], anchor[1], 0, radius);
                } else {
                    animator = RevealAnimatorFactory.createReveal(currentView, anchor[0], anchor[1], radius, 0);
                }
                animator.addListener(new PanelHideListener(EasyTouchService.this, currentView, targetView));

                if (!toOut) {
                    animator.setInterpolator(new DecelerateInterpolator());
                } else {
                    animator.setInterpolator(new AccelerateInterpolator());
                }

                animator.start();
                animator.commit();
            }
        } else {
            // Opening with no page current: the target is shown and refreshed; custom-page items
            // appear at once with any old animation cleared, while other pages' items play the
            // animationTable cell at their row and column.
            if (targetPage > 0) {
                View targetView = mainPanelView.findViewById(targetPage);
                // show target page

                targetView.setVisibility(View.VISIBLE);

                refreshPanel(targetPage);

                ArrayList<LayoutItem> itemList = panelItemsById
                        .get(targetPage);
                // if found, animate current page
                if (itemList != null && itemList.size() > 0) {
                    for (LayoutItem item : itemList) {
                        if (targetPage == R.id.lay_main_custom) {
                            item.view.setVisibility(View.VISIBLE);
                            item.view.clearAnimation();
                        } else {
                            Animation animation = animationTable[item.row][item.column];

                            // A cell is one shared Animation, so setting its listener replaces any
                            // earlier one; items of one page need distinct cells.
                            if (animation != null) {
                                animation
                                        .setAnimationListener(new AnimationStartMessageListener(
                                                EasyTouchService.this, item));
                            }

                            // show current tab

                            if (animation != null) {
                                item.view.startAnimation(animation);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 移除消息提示
     * 
     * @param message
     */
    public final void removeMessage(EasyTouchMessage message) {
        if (message != null) {
            if (selectedMessage != null
                    && selectedMessage.id == message.id) {
                selectedMessage = null;

                if (floatButton != null)
                    floatButton.setRedDotVisible(false);
            }

            if (messages != null)
                messages.remove(message);
        }
    }

    /**
     * 隐藏主面板 hidPanel
     */
    public final void hidePanel(boolean animated) {
        // With the panel not shown there is nothing to animate, so an animated close becomes
        // immediate.
        if (animated && this.mainPanelView != null
                && !this.mainPanelView.isShown()) {
            animated = false;
        }
        // While the long-press guide dialog is showing the panel stays open.
        if (longPressGuideDialog != null && longPressGuideDialog.isShowing()) {
            return;
        }

        if (destroyed)
            return;

        if (favorHandler != null) {
            favorHandler.cancel();
            favorHandler = null;
        }

        // The 30 s dismiss is cancelled, since the panel is closing now.
        handler.removeMessages(TASK_DIMISS_EASYTOUCH);

        if (animated) {
            if (easyTouchLayout != null) {
                // Animated close only when the current page's view exists in the overlay;
                // otherwise only the overlay is hidden.
                if (easyTouchLayout.findViewById(currentTab) != null) {
                    AbsoluteLayout.LayoutParams lLayoutParams = (AbsoluteLayout.LayoutParams) mainPanelView
                            .getLayoutParams();

                    Animator animator = null;

                    // get params from floatButton and get its center coordinates

                    WindowManager.LayoutParams floatParams = (WindowManager.LayoutParams) floatButton.getLayoutParams();
                    int fFloatButtonCenterX = floatParams.x;
                    int fFloatButtonCenterY = floatParams.y;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // The reverse of showPanel's reveal: from the farthest corner down to the
                        // button's half size around the button's clamped centre, in 230 ms,
                        // accelerating; PanelAnimatorListener finishes the close.
                        int pivotX = fFloatButtonCenterX - lLayoutParams.x + floatParams.width / 2;

                        if (pivotX < 0) {
                            pivotX = 0;
                        } else if (pivotX > lLayoutParams.width) {
                            pivotX = lLayoutParams.width;
                        }

                        int pivotY = fFloatButtonCenterY - lLayoutParams.y + floatParams.height / 2;

                        if (pivotY < 0) {
                            pivotY = 0;
                        } else if (pivotY > lLayoutParams.height) {
                            pivotY = lLayoutParams.height;
                        }

                        float startRadius = (float) Math.hypot(
                                Math.max(Math.abs(mainPanelView.getWidth() - pivotX), pivotX),
                                Math.max(Math.abs(mainPanelView.getHeight() - pivotY), pivotY));
                        float endRadius = (float) Math.hypot(floatParams.width / 2, floatParams.height / 2);

                        animator = ViewAnimationUtils.createCircularReveal(mainPanelView, pivotX, pivotY, startRadius, endRadius);
                        animator.addListener(new PanelAnimatorListener(EasyTouchService.this));
                        animator.setInterpolator(new AccelerateInterpolator(2f));
                        animator.setDuration(230);
                        animator.start();
                    }
                    else {
                        // Before Lollipop the pivot is the button's centre relative to the panel's
                        // current left and top.
                        int pivotX = fFloatButtonCenterX - mainPanelView.getLeft() + floatParams.width / 2;
                        int pivotY = fFloatButtonCenterY - mainPanelView.getTop() + floatParams.height / 2;

                        PanelAnimationHelper.playHideAnimation(mainPanelView, pivotX, pivotY, new PanelAnimationListener(EasyTouchService.this));
                    }
                } else {
                    easyTouchLayout.setVisibility(View.GONE);
                }
            }

        } else {
            // Immediate close: the overlay and the current page are hidden and the button is shown
            // again.
            if (easyTouchLayout != null) {
                easyTouchLayout.setVisibility(View.GONE);
                if (easyTouchLayout.findViewById(currentTab) != null) {
                    easyTouchLayout.findViewById(currentTab).setVisibility(
                            View.GONE);
                }
            }
            showFloatButton();
        }

        AnalyticsTracker.onPanelHide(getApplicationContext());
        EventTracker.endSession(getApplicationContext());
    }

    public final void postDelayedRefresh() {
        // DelayedCleanRunnable runs after 170 ms.
        handler.postDelayed(new DelayedCleanRunnable(EasyTouchService.this), 170);
    }

    // Runs InsertImageMediaRunnable for the given path on a new thread, off the main thread.
    public final void runInBackground(final Context context, final String path) {
        Thread thread = new Thread(new InsertImageMediaRunnable(
                EasyTouchService.this, context, path));
        thread.start();
    }

    // Empties a custom-page item and saves it. A favourite group (category 1) clears its eight
    // apps under this pager page and the item's action, the same keys refreshPanel reads with
    // favorPageIndex equal to that action; a setting group (category 10) clears its eight switches
    // the same way; an app (category 100) is recorded and its call count reset on pager page 1.
    // The item is saved as category 0 under "main_panel_<page>_<action>", e.g. "main_panel_0_4",
    // redrawn empty, and ACTION_EDIT_MAIN_PANEL_ITEM is broadcast.
    public final void resetPanelItem(View parent) {
        ActionItem item = (ActionItem) parent.getTag();

        if (item.category == 1) {
            for (int i = 1; i <= 8; i++) {
                settingsHelper.saveFavor(
                        getApplicationContext(), viewPager.getCurrentPage(),
                        item.action, i, "", "");
                ThemeManager.getInstance().postDelayedAction(
                        item.label + item.key,
                        new Integer(viewPager.getCurrentPage()).toString()
                                + new Integer(item.action).toString()
                                + new Integer(i).toString(), 2);
            }
        }

        if (item.category == 10) {
            for (int i = 1; i <= 8; i++)
                settingsHelper.saveSetting(
                        viewPager.getCurrentPage(), item.action, i, 0);
        }
        if (viewPager.getCurrentPage() == 1
                && item.category == 100) {
            // Marks "mainpanel_1_<action>" true in the mainpanel_record preferences and resets the
            // call count of the package saved for that action.
            Context context = getApplicationContext();
            String prefName = "mainpanel_record";
            String prefix = "mainpanel_" + 1;
            int notesLocation = item.action;

            SharedPreferences preferences = context.getSharedPreferences(
                    prefName, Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(prefix + "_" + notesLocation, true);
            editor.commit();

            AppRecordDao appRecordDao = new AppRecordDao(getApplicationContext());
            String pkgName = PrefHelper.getString("mainpanel_pkgname_" + item.action, "");
            appRecordDao.resetCalledNum(pkgName);
        }

        if (item.category == 100 && item.label != null
                && !item.label.equals("")) {
            ThemeManager.getInstance().postDelayedAction(
                    item.label + item.key,
                    new Integer(viewPager.getCurrentPage()).toString()
                            + new Integer(item.action).toString(), 0);
        }

        item.category = 0;

        PrefHelper.putInt("main_panel_" + viewPager.getCurrentPage() + "_" + item.action, item.category);

        TextView labelView = (TextView) parent.findViewById(R.id.label);
        ImageView imageView = (ImageView) parent.findViewById(R.id.icon);
        ImageView deleteView = (ImageView) parent.findViewById(R.id.btn_delete);
        TextView labelTime = (TextView) parent.findViewById(R.id.label_time);

        resourceHelper.setImageBackgroundAt(imageView, this,
                "drawable", "selector_ic_favor_null", 1);
        labelView.setText("");
        deleteView.setVisibility(View.GONE);
        labelTime.setVisibility(View.GONE);

        viewPager.getAdapter().notifyDataSetChanged();
        Intent intent = new Intent();
        intent.setAction(ACTION_EDIT_MAIN_PANEL_ITEM);
        sendBroadcast(intent);
    }


    /**
     * 隐藏面板
     * 
     * @param animated
     *            : animated or not
     */
    public final void closePanel(boolean animated) {
        if (favorHandler != null) {
            favorHandler.cancel();
            favorHandler = null;
        }

        handler.removeMessages(TASK_DIMISS_EASYTOUCH);

        // reset index to null
        resetPanelIndexes();

        if (animated) {
            switchPanel(currentTab, 0, false);
        }

        if (easyTouchLayout != null) {
            easyTouchLayout.setVisibility(View.GONE);
            if (easyTouchLayout.findViewById(currentTab) != null) {
                easyTouchLayout.findViewById(currentTab).setVisibility(
                        View.GONE);
            }
        }
    }

    // Sends the back key and returns its result, -2 when LicenseManager reports no licence.
    // Devices are chosen as in getKeyStatus; an exception is reported to both trackers before
    // falling back to shell command "1".
    public final int resolveTouchMode() {
        int ret;

        if(!LicenseManager.getInstance().isLicensed()){
            return -2;
        }

        try {
            final String model = Build.MODEL;
            final String deviceName = Build.BRAND;

            if (deviceName != null && deviceName.contains("Xiaomi")) {
                if (RomUtils.isMiui()) {
                    ret = DeviceController.getInstance().sendKeyEvent(KeyEvent.KEYCODE_BACK);
                }
                else {
                    ret = DeviceController.getInstance().runShellCommand(
                            this, "1",
                            KeyEvent.KEYCODE_BACK);
                }
            } else {
                if (model != null
                        && (model.contains("D816w") || model.contains("Nexus 5")
                                || model.contains("Nexus 4")
                                || model.contains("E601M") || model
                                    .contains("GN9000"))) {
                    ret = DeviceController.getInstance().sendKeyEvent(KeyEvent.KEYCODE_BACK);
                } else {
                    // command
                    ret = DeviceController.getInstance().runShellCommand(
                            this, "1",
                            KeyEvent.KEYCODE_BACK); // device
                                                    // control
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AnalyticsTracker.reportException(getApplicationContext(), e);
            EventTracker.logError(getApplicationContext(), e.getMessage());
            
            // Default use command mode
            ret = DeviceController.getInstance().runShellCommand(
                    this, "1",
                    KeyEvent.KEYCODE_BACK); // device
                                            // control
        }

        return ret;
    }

    // Adds FLAG_NOT_FOCUSABLE when false, so the overlay stops taking key focus; runRootAction
    // makes it unfocusable before starting the root menu thread.
    public final void setPanelFocusable(boolean focusable) {
        if (easyTouchLayout != null) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) easyTouchLayout
                    .getLayoutParams();
            if (focusable) {
                lp.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            } else {
                lp.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            }
            windowManager.updateViewLayout(easyTouchLayout, lp);
        }
    }

    // The same number as the literal 15 that onClick, onLongClick and resetPanelTimeout use.
    private static final int TASK_DIMISS_EASYTOUCH = 15;

    // The two values of favorType.
    private static final int PENDING_ROOT_MODE_PANEL = 1; // main panel
    private static final int PENDING_ROOT_MODE_FAVOR = 2; // favor button

    // Ring positions of the even slots; handleViewClick gives the four root buttons the odd
    // positions 1, 3, 5 and 7, so their reveals get the smaller radius.
    private static final int PENDING_ROOT_TOP = 0;
    private static final int PENDING_ROOT_LEFT = 2;
    private static final int PENDING_ROOT_BOTTOM = 4;
    private static final int PENDING_ROOT_RIGHT = 6;

	/*
	 * 1. 浮动球的参数修改设置
	 * 2. 面板控制
	 */
	
	/**
	 * 切换自定义面板的编辑模式
	 * @param forceInCustomPanel 是否处在编辑中
	 */
	public final void refreshCustomPanel(boolean forceInCustomPanel) {
		if(firstRun) {
			int lastTime = PrefHelper.getInt("selected_second_panel_v450", 0);
			if(lastTime<3) PrefHelper.putInt("selected_second_panel_v450", 3);
		}
		
		if (forceInCustomPanel) {
			Haptics.vibrate2(this);
		}
		
		ThemeManager.getInstance();
		panelAdapter.editMode = forceInCustomPanel;
		
		ArrayList<LayoutItem> items = panelItemsById.get(R.id.lay_main_custom);
		if(items!=null){
			refreshFavorItems(items, forceInCustomPanel);
			
			if(forceInCustomPanel&&panelAdapter.hasEmptyFirstPanel) 
				//第一个页面没有按钮时, 跳到第二页
				viewPager.setCurrentItem(1, false);
		}
	}
	 
	public final void resumeCleaner() {
    	// Posted with no delay, so it runs on a later pass of the main loop, after the caller
    	// returns.
    	handler.postDelayed(new CancelAndHideRunnable(this), 0);
    }
	 
	//update the setting items and their delete buttons
    public final void updateSettingPanel(boolean forceEdit) {
    	if(firstRun) {
			int lastTime = PrefHelper.getInt("selected_second_panel_v450", 0);
			if(lastTime<3) PrefHelper.putInt("selected_second_panel_v450", 3);
		}
    	
    	if(forceEdit&&!panelInitialized) 
    		Haptics.vibrate2(this);
    	
    	View view=mainPanelView.findViewById(R.id.rl_btn_back_setting);
		if(forceEdit)
			view.setBackgroundDrawable(null);
		int idnumber = 0;
		View rlSetItem;
		boolean showAppLauncherNull = true;
		for(LayoutItem layoutItem: panelItemsById.get(R.id.lay_setting)){
			Object userData=layoutItem.view.getTag();
			if(userData instanceof SettingItem){
				SettingItem setting = (SettingItem) userData;
				rlSetItem = layoutItem.view;
				idnumber = getSettingIndex(layoutItem.id);
				
				int textViewID=getResources().getIdentifier("btn_setting_"+idnumber, "id", getPackageName());
				TextView tv_up = (TextView) layoutItem.view.findViewById(textViewID);
				int ivID=getResources().getIdentifier("btn_set_delete_"+idnumber, "id", getPackageName());
				ImageView ivDelete = (ImageView) rlSetItem.findViewById(ivID);
				if(setting.type==0){
					tv_up.setText("");
					resourceHelper.setTextViewBackground(tv_up, getApplicationContext(), "drawable", "selector_ic_favor_null");
					tv_up.setVisibility(forceEdit?View.VISIBLE:View.GONE);
					if(forceEdit){
						rlSetItem.setBackgroundDrawable(getResources().getDrawable(R.drawable.ripple_rectangle));
					}else{
						rlSetItem.setBackgroundDrawable(null);
					}
						
				}else{
					ivDelete.setVisibility(forceEdit?View.VISIBLE:View.GONE);
					if(forceEdit) ivDelete.setOnClickListener(this);
					if(forceEdit) {
						//在编辑模式, 无背景, 显示删除按钮.
						rlSetItem.setBackgroundDrawable(null);
					}else
						rlSetItem.setBackgroundDrawable(getResources().getDrawable(R.drawable.ripple_rectangle));	
					showAppLauncherNull = false;
				}
		
				rlSetItem.setClickable(true);
				rlSetItem.setOnClickListener(this);
			}
		}
    	 
		inEditMode = forceEdit;
		
		if(!forceEdit) {
			showSettingNullPanel(showAppLauncherNull);
		} else {
			showSettingNullPanel(false);
		}
    }
    
    // Only hides the view; the button's window stays added.
    public final void hideFloatButton() {
    	if(floatButton!=null)
    		floatButton.setVisibility(View.GONE);
    }
    
    /**转入通知栏*/
    public final void hideToNotificationBar() {
    	// Ends the hidden-to-bar state: makes sure the overlay opens, reposts the regular
    	// notification under 10001, which also lets updateNotification repost again, and clears
    	// the preference showNotification set.
    	ensurePanelShown();
		postNotification(10001,notification);
		PrefHelper.putBoolean("hide_to_notification_bar", false);
	}
    
    /**重建悬浮按钮与主面板*/
    public final void recreateViews(){
    	// Rebuilds the button with the current theme and size, redraws the panel backgrounds by
    	// the same theme rule as createTouchView, reloads the items into a new adapter, and drops
    	// the message popup.
    	WindowManager wm=(WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    	
    	if(floatButton!=null){
    		wm.removeView(floatButton);
    		floatButton=null;
    	}
    	showFloatButton();
    	//恢复主面板view内容
    	if(mainPanelView!=null){
    		if(ThemeManager.readVersionInfo(ThemeManager.getCurrentThemePackage(getApplicationContext()))<=12)
    		{
    			if(!getPackageName().equals(ThemeManager.getCurrentThemePackage(getApplicationContext())))
    				mainPanelView.setBackgroundResource(R.color.transparent);
    			else
    				resourceHelper.setViewBackground(mainPanelView, getApplicationContext(), "drawable-hdpi", "panel_bg");
    		}else
    			resourceHelper.setViewBackground(mainPanelView, getApplicationContext(), "drawable-hdpi", "panel_bg");
    		
    		resourceHelper.setViewBackground(hiddenPanelView, getApplicationContext(), "drawable-hdpi", "bg_touch");
    		mainPanelView.invalidate();
    		
    		startLoadTask();
    		
    		panelAdapter = new MainPanelAdapter(this);
	    	viewPager.setAdapter(panelAdapter);
	    	viewPager.invalidate();
    	}
    	
    	if(messagePanel!=null){
    		messagePanel.removePopupView();
    		messagePanel=null;
    	}
    	if(animNewView!=null) animNewView.refreshImages();
    }
    
    
    /**显示float button*/
    public final void showFloatButton() {
    	// Built once; later calls only reapply the theme image and show it.
    	if(floatButton==null){
    		
	    	WindowManager wm=(WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
	    	DeviceSettings.getInstance();
	    	WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
	    	if(DeviceSettings.isHideWhenScreenOff())
	    		lp.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
	    	else
	    		lp.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
	    	DeviceSettings.getInstance();
	    	if(DeviceSettings.isSmartHideEnabled()&&lp.type==WindowManager.LayoutParams.TYPE_SYSTEM_ALERT)
	    		lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
	    				| WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
	    	else
	    		lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
			floatButton= new FloatImageButton(this, wm);
			floatButton.setHomeListener(new ServiceSecondModeCallback(this));
			
			// Window size: half of size_float_button plus the user's extra size, with the dot
			// margin on both sides for the red dot. For 120 px, extra 20 and dot margin 8 the
			// window is 60 + 20 + 16 = 96 px square.
			int dimension = getResources().getDimensionPixelSize(R.dimen.size_float_button)/2;
			dimension +=DeviceSettings.getFloatButtonSize(this);
			lp.width=floatButton.getDotMargin()*2+dimension;
			lp.height=floatButton.getDotMargin()*2+dimension;
			lp.format = PixelFormat.TRANSLUCENT;
			lp.gravity=Gravity.TOP | Gravity.LEFT;
			lp.windowAnimations = android.R.style.Animation_Toast;
			
			int lastXCoord = PrefHelper.getInt("float_button_x", -1);
			int lastYCoord = PrefHelper.getInt("float_button_y", -1);
			
			DisplayMetrics metrics = new DisplayMetrics();
			wm.getDefaultDisplay().getMetrics(metrics);
			// No saved position (both -1) puts the button on the right edge at mid height, e.g.
			// (1000, 880) on 1080 x 1920 with size 80.
			if(lastXCoord==-1&&lastYCoord==-1){
				lastXCoord = metrics.widthPixels-dimension;
				lastYCoord = metrics.heightPixels/2 -dimension;
			}
			
			// Then clamped into the screen: with edge margin 10 and top offset 50, maxX = 1080 -
			// 80 - 10 = 990, so x 1000 becomes 990, and maxY = 1920 - 80 - 10 - 50 = 1780.
			int maxX = metrics.widthPixels - dimension - floatButton.getEdgeMargin();
			int maxY = metrics.heightPixels - dimension - floatButton.getEdgeMargin() - floatButton.getTopOffset();
			if (lastXCoord<floatButton.getEdgeMargin()) {
				lastXCoord = (floatButton.getEdgeMargin());
			}else if (lastXCoord>maxX) {
				lastXCoord = (maxX);
			}
			if (lastYCoord < floatButton.getEdgeMargin()) {
				lastYCoord = floatButton.getEdgeMargin();
			}else if (lastYCoord>maxY) {
				lastYCoord = maxY;
			}
			
			// A second clamp keeps one dot margin at the top and two at the bottom, so the red dot
			// stays on screen.
			if(lastYCoord<floatButton.getDotMargin()){
				lastYCoord = floatButton.getDotMargin();
			}else if(lastYCoord>maxY - floatButton.getDotMargin() * 2){
				lastYCoord = maxY - floatButton.getDotMargin() * 2 ;
			}
			lp.x = lastXCoord;
			lp.y = lastYCoord;
			
			resourceHelper.setImageBackgroundAt(floatButton.getButton(), 
					getApplicationContext(),
					"drawable",
					"selector_btn_assistive", 0);
			
			floatButton.setDragListener(new VibrateCallback(this,this));
			floatButton.setTouchCallback(new ServiceActionCallback(this));
			floatButton.setMoveListener(new ServiceModeCallback(this));
			wm.addView(floatButton, lp);
    	}else {
			resourceHelper.setImageBackgroundAt(floatButton.getButton(), 
					getApplicationContext(),
					"drawable",
					"selector_btn_assistive", 0);
    		floatButton.setVisibility(View.VISIBLE);
    	}
    	// The red dot shows exactly while a message is selected.
    	floatButton.setRedDotVisible(selectedMessage!=null);
    	
		scheduleAutoHide();
    }
    
    // Restarts the button's idle timer: ButtonAlphaRunnable after 10 ms and message 8 after 5 s;
    // removing message 8 first means only the last call's timer arrives.
    public final void scheduleAutoHide() {
    	handler.removeMessages(8);
    	handler.postDelayed(new ButtonAlphaRunnable(this), 10);
    	handler.sendEmptyMessageDelayed(8, 5000);
	}
	
 	/**隐藏浮动布局, 并显示清理结果*/
	protected final void showCleanResult() {
		// Also restores mainPanelView, which the gesture clean hid, and unlocks the panel;
		// Formatter.formatFileSize turns the freed bytes into a readable size.
		easyTouchLayout.setVisibility(View.GONE);
		mainPanelView.setVisibility(View.VISIBLE);
		actionsLocked = false;
		String text = cleanedBytes>0
				? getString(R.string.cleaned_ram_n, Formatter.formatFileSize(getApplicationContext(), cleanedBytes))
				: getString(R.string.error_clean_memory_cleanly);
		CleanSuccessDialog dialog = new CleanSuccessDialog(getApplicationContext(), text);
		dialog.show();
	}

	/**Just update Data*/
	public final void refreshPanelAdapter() {
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.invalidate();
	}

	/**显示主面板*/
	public final void ensurePanelShown() {
		// A layout inflated here is not added to the window manager.
		if(easyTouchLayout==null){
			easyTouchLayout = (ViewGroup) LayoutInflater
					.from(getApplicationContext())
					.inflate(R.layout.layout_easytouch, null);
		}
		
		// Only when the overlay is hidden: the button is shown if needed and ShowPanelRunnable
		// follows after 200 ms.
		if(easyTouchLayout.getVisibility()!= View.VISIBLE){
			if(floatButton==null || floatButton.getVisibility()!=View.VISIBLE) {
				showFloatButton();
			}
			
			handler.postDelayed(new ShowPanelRunnable(this), 200);
		}
	}
	
	// Asks the service's own receiver, through ACTION_SHOW_FLOATBUTTON with force_show 1, to show
	// the button.
	public final void sendForceShowBroadcast() {
    	Intent intent = new Intent();
    	intent.setAction(ACTION_SHOW_FLOATBUTTON);
    	intent.putExtra("force_show", 1);
    	sendBroadcast(intent);
	}
	
	// Compares the class name of the top activity of the first running task; from Lollipop on
	// getRunningTasks only reports the caller's own tasks, which still include this app's
	// ScreenLightActivity. Any failure counts as not active.
	public final boolean isScreenLightActive() {
		try {
			ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE); 
	
			int n=1;
			 List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(n);
				if(taskInfo.get(0).topActivity.getClassName().equals("com.calbevex.easytouch.ScreenLightActivity"))
					return true;
		}catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	/**
	 * 按命令返回Binder
	 */
 	@Override
	public IBinder onBind(Intent intent) {
		// Command 0 returns the shared LocalPref as the binder; any other value, or a missing
		// extra (-1), returns null, so the client gets no binder.
		int commond = intent.getIntExtra("com.calbevex.assistivetouch", -1);
		switch (commond) {
			case 0:
				if(fileCache==null) fileCache=new LocalPref(getApplicationContext().getFilesDir().getAbsolutePath());
				return fileCache;
			default:
				break;
		}
		return null;
	}
 	
	@Override
	public void onClick(View v) {
		// Each tap restarts the 30 s dismiss countdown; from API 21 on the click is handled 230 ms
		// later by ViewRefreshTask.
		handler.removeMessages(15);
		handler.sendEmptyMessageDelayed(15,1000*30);
		if(Build.VERSION.SDK_INT<21)handleViewClick(v);
		else handler.postDelayed(new ViewRefreshTask(this, v), 230);
	}

	/**屏幕旋转*/
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		
		// Read before super and the rotation handling, so the check below uses the visibility the
		// recent-task window had before the change.
		int appLauncherVisibility = -1;
		if(isLollipopOrLater()){
			if(appLauncherManager!=null){
				appLauncherVisibility = appLauncherManager.getVisibility();
			}
		}else{
			if(pendingTask!=null)
				appLauncherVisibility = pendingTask.getVisibility();
		}
		
		if(floatButton!=null){
			// The button's on-screen position is stored before the rotation is applied; a changed
			// orientation is then set on the button and snapToEdge moves it.
			int[] xy = new int[2];
			floatButton.getLocationOnScreen(xy);
			floatButton.dragX = xy[0];
			floatButton.dragY = xy[1];
		}
		
		super.onConfigurationChanged(newConfig);
		int orientation = newConfig.orientation ;
		
		if(floatButton!=null){
			if(floatButton.getOrientation()!=orientation){
				floatButton.setOrientation(orientation);
				floatButton.snapToEdge();
			}
		}
		
		if(messagePanel!=null&&messagePanel.isPopupShowing()) messagePanel.hidePopup(true);
				
		// Everything below runs only on a real orientation change.
		if(lastOrientation!=orientation){
			lastOrientation=orientation;
			
			// An open recent-task window makes it post resumeCleaner's CancelAndHideRunnable.
			if(appLauncherVisibility ==View.VISIBLE){
				isLollipopOrLater();
				resumeCleaner();
			}
			
			if(easyTouchLayout!=null && easyTouchLayout.getVisibility() == View.VISIBLE){
				DeviceSettings.getInstance();
				boolean smartDisplacement = PrefHelper.getBoolean("smart_displacement", false);
				AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) mainPanelView.getLayoutParams();
				int[] screenSize = ScreenSizeUtils.getScreenSize(getApplicationContext());
				int width = lp.width;
				int dialogHeight = getResources().getDimensionPixelSize(R.dimen.size_dialog);
				int statusBarHeight = Resources.getSystem().getDimensionPixelSize(
                Resources.getSystem().getIdentifier("status_bar_height","dimen","android"));
				int x,y;
				if(smartDisplacement){
					if(savedLayoutParams!=null){
						// Same orientation: the saved spot. Turning to portrait scales the saved x
						// by width/height and y by height/width of the new screen, e.g. (100, 600)
						// on a 1080 x 1920 portrait screen gives (56, 1066). Turning to landscape
						// rotates it: x takes the saved y and y the new width minus the saved x.
						if(savedOrientation==orientation){
							x = savedLayoutParams.x;
							y = savedLayoutParams.y;
						}else{
							if(orientation == Configuration.ORIENTATION_PORTRAIT){
								y = (int) (savedLayoutParams.y*((float)screenSize[1])/screenSize[0]);
								x = (int) (savedLayoutParams.x*((float)screenSize[0])/screenSize[1]);
							}else{
								x = savedLayoutParams.y;
								y = screenSize[0]- savedLayoutParams.x;
							}
						}
					}else{
						// Without a saved spot, or without smart displacement, the panel is
						// centred using its width for both axes, as in showPanel.
						x = (screenSize[0] - width)/2;
						y = (screenSize[1] - width)/2;
					}
				}else{
					x = (screenSize[0] - width)/2;
					y = (screenSize[1] - width)/2;
				}
				// The same edge clamps as showPanel, keeping the panel margin pixels inside the
				// screen and above the status bar.
				if(x - margin < 0 - offsetX) x = 0 - offsetX + margin;
				if(x + dialogHeight + margin >= screenSize[0]) x = screenSize[0] - dialogHeight- offsetX - margin;
				if(y - margin < 0 - offsetY) y = 0 - offsetY + margin;
				if(y + dialogHeight + margin >= screenSize[1]  - statusBarHeight) y = screenSize[1] - dialogHeight - statusBarHeight - offsetY - margin;
				lp.x = x;
				lp.y = y;
				mainPanelView.setLayoutParams(lp);
				
				if(longPressGuideDialog!=null){
					// The guide dialog gets the position with the offsets added back.
					longPressGuideDialog.setPosition(x+offsetX, y+offsetY);
					longPressGuideDialog.updateLayout(newConfig);
				}
			}
		}
	}
	
	// Startup and teardown of the service: registers its broadcast receivers and observers
	// and releases them again on destroy.

	@Override
	public void onCreate() {
		super.onCreate();
		// Margin and padding are read first; showPanel and onConfigurationChanged need them.
		margin = DisplayUtils.dpToPx(getApplicationContext(), 4.0F);
		// Set before any PrefHelper read, since the stats and settings below go through this path.
		PrefHelper.filePath = getFilesDir().getAbsolutePath();
		offsetX = getResources().getDimensionPixelSize(R.dimen.size_project_padding_side);
		paddingBottom = getResources().getDimensionPixelSize(R.dimen.size_project_padding_bottom);
		offsetY = getResources().getDimensionPixelSize(R.dimen.size_project_padding_top);
		initAnalytics();
		AnalyticsTracker.attach(this);
		AnalyticsInit.start();
		// The daily settings stats also run at start.
		if (!getCurrentDate().equals(getSavedTime())){
			reportSettingsStats();
			saveTime();
		}
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		// Screen on and off reach screenActionReceiver, which closes the panel when the screen
		// goes off; serviceReceiver below gets them too.
		registerReceiver(screenActionReceiver, filter);
		windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		settingsHelper = DeviceSettings.getInstance();
		resourceHelper = ThemeManager.getInstance();
		// While the update switch is off, a current theme that is no longer installed falls back
		// to the app's own package; the switch is turned on right after.
		if (!ThemeManager.isUpdateSwitchOn() && !ThemeManager.isThemeInstalled(ThemeManager.getCurrentThemePackage(this))){
			ThemeManager.saveThemePackageName(getPackageName());
		}
		ThemeManager.enableUpdateSwitch();
		cameraFlag = false;
		if (fileCache == null){
			fileCache = new LocalPref(getApplicationContext().getFilesDir().getAbsolutePath());
		}
		boolean hasUpdateOld = DeviceSettings.isUpdatedFromOldVersion(getApplicationContext());
		boolean isDataInitDone = DeviceSettings.isInitDataDone(getApplicationContext());
		// stopService only asks for the stop: the rest of onCreate still runs, and onDestroy
		// follows after it returns.
		if (!isDataInitDone){
			// 第一次使用，初始化数据库
			Intent copy_assets_intent = new Intent(getApplicationContext(), TutorialService.class);
			copy_assets_intent.putExtra("action", "create_and_init_database_data");
			startService(copy_assets_intent);
			// 数据库尚未就绪，停止本服务
			stopService(new Intent(getApplicationContext(), EasyTouchService.class));
		}else if(isDataInitDone && !hasUpdateOld){
			// With data ready and no upgrade from the old version, SecondPanelInitTask runs on its
			// own thread.
			new Thread(new SecondPanelInitTask(this)).start();
		}
		// Panel and setting defaults are written once, on the first start.
		if (!PrefHelper.getBoolean("first_login_in_panel", false)){
			// 第一次登录Panel 初始化Panel相关的设置
			PanelConfig.getInstance().resetDefaults();
			DeviceSettings.getInstance().resetSettingDefaults();
			PrefHelper.putBoolean("first_login_in_panel", true);
		}
		// One time only: without RootChecker.hasRootBox the old item is migrated, and the flag is
		// set either way.
		if (!PrefHelper.getBoolean("check_replace_rootbox", false)){
			if (!RootChecker.hasRootBox()){
				PanelConfig.getInstance().migrateLegacyItem();
			}
			PrefHelper.putBoolean("check_replace_rootbox", true);
		}
		// The button is added before the overlay; both need settingsHelper and resourceHelper from
		// above, and initAnimations needs settingsHelper too.
		showFloatButton();
		createTouchView();
		initAnimations();
		startLoadTask();
		// the apps panel lists what this loads; package changes load it again
		startSyncTask();
		// 注册各种监听事件
		customToast = new FloatTip(getApplicationContext());
		// Both observers post their changes to the handler.
		settingsWatcher = new RotationObserver(EasyTouchService.this, handler);
		settingsWatcher.registerObserver();
		broadcastWatcher = new BrightnessObserver(EasyTouchService.this, handler);
		broadcastWatcher.registerObservers();
		dataStore = ScreenCapture2.getInstance(getApplicationContext());
		backController = new ServiceSetupHelper(this, handler);
		overlayHelper = new FiveStarPrompter(getApplicationContext());
		// The service's own actions plus the system state broadcasts (Wi-Fi, Bluetooth, sync,
		// airplane mode, data, ringer, location, volume, brightness) whose changes the switch
		// items mirror.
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
		// From API 33 a receiver must say whether other apps may send to it; RECEIVER_NOT_EXPORTED
		// still gets system broadcasts and the app's own.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(serviceReceiver, filterBase, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(serviceReceiver, filterBase);
		}
		IntentFilter apkChange = new IntentFilter();
		apkChange.addAction(Intent.ACTION_PACKAGE_ADDED);
		apkChange.addAction(Intent.ACTION_PACKAGE_REMOVED);
		apkChange.addDataScheme("package");
		// Package add and remove broadcasts carry a package: data URI and only match a filter with
		// that scheme, so they need their own filter; the same serviceReceiver instance is registered
		// twice, once per filter.
		registerReceiver(serviceReceiver, apkChange);
		IntentFilter surfaceFilter = new IntentFilter();
		surfaceFilter.addAction("com.calbevex.easytouch.screen.lightchange");
		// getMethod finds public methods, inherited ones included; one the platform lacks throws
		// and leaves its field null.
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
		// The service enters the foreground with the regular notification, id 10001, right away.
		notification = NotificationController.getInstance(getApplicationContext()).buildNotification();
		postNotification(10001, notification);
		// The statics live as long as the process, so a restarted service clears them.
		resetPanelIndexes();
		new CopyAssetsThread(this).start();
		// With the lock screen admin active, UninstallActivity is disabled; DONT_KILL_APP keeps
		// the app running through the change.
		DevicePolicyManager deviceManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
		if (deviceManager.isAdminActive(new ComponentName(getPackageName(), LockScreenAdmin.class.getName()) )) {
			PackageManager pm = getPackageManager();
			try{
				pm.setComponentEnabledSetting(new ComponentName(getApplicationContext(),UninstallActivity.class),PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);
			}catch(Exception e){

			}
		}
		// One time only: when neither this preference nor the same key in the legacy "config" file
		// is set, the preference is set and SendBroadcastRunnable runs after 1 s.
		boolean haveShow = PrefHelper.getBoolean("AddETFavor", false);
		if (!haveShow){
			//检查过去的数据有没有添加
			SharedPreferences prefMain = getSharedPreferences("config", MODE_PRIVATE);
			boolean oldValue = prefMain.getBoolean("AddETFavor",false);
			if (!oldValue){
			PrefHelper.putBoolean("AddETFavor",true);
			handler.postDelayed(new SendBroadcastRunnable(this),1000L);
			}
		}
		imageLoader = ImageLoaderConfig.getImageLoader(getApplicationContext());
		AdLoader.getInstance().load(getApplicationContext(),handler);
		// A button hidden to the notification bar before the restart is hidden again, without a
		// ticker.
		if (PrefHelper.getBoolean("hide_to_notification_bar", false)){
		    showNotification(false);
		}
		new DefaultFavorThread(this).start();
		new DefaultSettingThread(this).start();
		// Records the installed version code and name in preferences; a missing package is
		// ignored.
		PackageManager manager = getPackageManager();
		try {
		    PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
		    PrefHelper.putInt("preVersionCode", info.versionCode);
		    PrefHelper.putString("preVersionName", info.versionName);
		} catch (PackageManager.NameNotFoundException e) {
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (serviceReceiver != null) {
			// serviceReceiver was registered for two filters but one unregisterReceiver call removes
			// it for both.
			unregisterReceiver(serviceReceiver);
		}
		// Each removal has its own try, so a window that is not attached does not stop the rest of
		// the cleanup.
		if (windowManager != null) {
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
		if (screenActionReceiver != null) {
			unregisterReceiver(screenActionReceiver);
		}
		// Then the root shell, the theme resources, the shared LocalPref, both observers and the
		// screen capture are released.
		DeviceController.getInstance().closeShell();
		ThemeManager.getInstance().release();
		if (fileCache != null) fileCache = null;
		if (settingsWatcher != null) {
			settingsWatcher.unregisterObserver();
		}
		if (broadcastWatcher != null) {
			broadcastWatcher.unregisterObserver();
		}
		if (dataStore != null) {
			dataStore.releaseVirtualDisplay();
			dataStore.stopProjection();
		}
	}


	@Override
	public boolean onLongClick(View view) {
		handler.removeMessages(15);
		handler.sendEmptyMessageDelayed(15, 30000L);
		switch (view.getId()) {
		case R.id.btn_main_panel_0:
		case R.id.btn_main_panel_1:
		case R.id.btn_main_panel_2:
		case R.id.btn_main_panel_3:
		case R.id.btn_main_panel_4:
		case R.id.btn_main_panel_5:
		case R.id.btn_main_panel_6:
		case R.id.btn_main_panel_7:
		case R.id.btn_main_panel_8:
		case R.id.btn_second_panel_0:
		case R.id.btn_second_panel_1:
		case R.id.btn_second_panel_2:
		case R.id.btn_second_panel_3:
		case R.id.btn_second_panel_4:
		case R.id.btn_second_panel_5:
		case R.id.btn_second_panel_6:
		case R.id.btn_second_panel_7:
		case R.id.btn_second_panel_8:
			// On the custom page already in edit mode a long press does nothing more.
			if (this.currentTab == R.id.lay_main_custom) {
				View customTab = this.mainPanelView
						.findViewById(R.id.lay_main_custom);
				if (customTab != null && customTab.isShown()
						&& (this.hasDeletableMainItems() || this.panelAdapter.editMode)) {

					return true;
				}
			}

			keepPanelOpen = true;
			ActionItem tag = (ActionItem) view.getTag();
			// By category: an empty item (0) and the action items enter edit mode through
			// resetPanelTimeout unless already in it; 8 opens the running-services screen and 10
			// the system settings, each closing the panel; 1001 to 1011 open the settings screen
			// of that switch.
			switch (tag.category) {

			case 0:
				keepPanelOpen = false;
				if (!this.panelAdapter.hasEmptyFirstPanel) {
					viewPager.getCurrentPage();
					resetPanelTimeout();
				} else {
					resetPanelTimeout();
				}
				break;
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 9:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 100:
			case 401:
			case 402:
			case 403:
			case 404:
			case 501:
			case 502:
			case 503:
			case 504:
			case 901:
			case 902:
			case 903:
			case 904:
			case 1101:
			case 1102:
			case 1103:
			case 1104:
				if (!this.hasDeletableMainItems()
						&& !this.panelAdapter.editMode) {
					if (!this.panelAdapter.hasEmptyFirstPanel) {
						viewPager.getCurrentPage();
						resetPanelTimeout();
					} else {
						resetPanelTimeout();
					}
				}
				break;
			case 8:
				Context context = getApplicationContext();
				try {
					Intent intent = new Intent();
					intent.setComponent(new ComponentName("com.android.settings",
							"com.android.settings.RunningServices"));
					intent.setAction("android.intent.action.VIEW");
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
				Haptics.vibrateIfEnabled(getApplicationContext());
				hidePanel(true);
				HashMap<String, String> accelerateParams = new HashMap<String, String>();
				accelerateParams.put("type", "acceleratelong");
				com.analytics.tracker.AnalyticsTracker.onEvent(getApplicationContext(),
						"mainpanel_click", accelerateParams);
				com.stats.event.EventTracker.onEvent(getApplicationContext(),
						"mainpanel_click", "acceleratelong");
				break;
			case 10:
				Intent settingsIntent = new Intent(
						Settings.ACTION_SETTINGS);
				settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(settingsIntent);
				Haptics.vibrateIfEnabled(getApplicationContext());

				hidePanel(true);
				HashMap<String, String> settingParams = new HashMap<String, String>();
				settingParams.put("type", "settinglong");
				com.analytics.tracker.AnalyticsTracker.onEvent(getApplicationContext(),
						"mainpanel_click", settingParams);
				com.stats.event.EventTracker.onEvent(getApplicationContext(),
						"mainpanel_click", "settinglong");
				break;
			case 1001:
			case 1002:
			case 1003:
			case 1004:
			case 1005:
			case 1006:
			case 1007:
			case 1008:
			case 1009:
			case 1010:
			case 1011:
				// category - 1001 + 1 is the quick setting type, e.g. 1006 gives 6, the Wi-Fi
				// settings.
				handleQuickAction(true, tag.category - 1001 + 1);
				break;
			default:
				break;
			}
			// 如果当前是锁屏界面则打开透明窗体,以免锁屏关闭
			if (DeviceController.getInstance().isKeyguardLocked(
					getApplicationContext())
					&& keepPanelOpen) {
				BlankActivity.start(getApplicationContext(), false);
				handler.postDelayed(new BlankActivityStarter(this),
						1000L);
			}
			break;
		case R.id.app_recommand_1:
		case R.id.app_recommand_2:
		case R.id.app_recommand_3:
		case R.id.app_recommand_4:
		case R.id.app_recommand_5:
		case R.id.app_recommand_6:
		case R.id.app_recommand_7:
		case R.id.app_recommand_8:
			break;
		// The favourite page and its back button enter edit mode unless it is on already.
		case R.id.lay_favor:
		case R.id.rl_btn_back_favor:
			if (!this.isFavorContentShown()) {
				refreshFavorPanel(true);
			}
			break;
		// The setting page likewise, through updateSettingPanel.
		case R.id.lay_setting:
		case R.id.rl_btn_back_setting:
			if (!this.hasDeletableSettingItems() && !this.inEditMode) {
				updateSettingPanel(true);
			}
			break;
		case R.id.rl_setting_1:
		case R.id.rl_setting_2:
		case R.id.rl_setting_3:
		case R.id.rl_setting_4:
		case R.id.rl_setting_5:
		case R.id.rl_setting_6:
		case R.id.rl_setting_7:
		case R.id.rl_setting_8:
			int viewId = view.getId();
			// A slot of the setting page in edit mode ignores the long press.
			if (this.currentTab == R.id.lay_setting) {
				View weatherHintPanel = this.mainPanelView
						.findViewById(R.id.lay_setting);
				if (weatherHintPanel != null && weatherHintPanel.isShown()
						&& (this.hasDeletableSettingItems() || this.inEditMode)) {
					return true;
				}
			}

			// Assumes every setting view id has an entry in itemsById whose view carries a SettingItem
			// tag. Its type picks the quick action.
			this.handleQuickAction(
					false,
					((SettingItem) itemsById.get(viewId).view.getTag()).type);
			// 如果当前是锁屏界面则打开透明窗体,以免锁屏关闭
			if (DeviceController.getInstance().isKeyguardLocked(
					getApplicationContext())) {
				BlankActivity.start(getApplicationContext(), false);
				handler.postDelayed(new BlankActivityStarterAlt(
						this), 1000L);
			}
			break;
		default:

			// A favourite slot enters edit mode unless the slot's marker is shown already: its
			// icon for an empty slot, its delete button for a filled one.
			int id = view.getId();
			LayoutItem item = itemsById.get(id);
			AppShortcut as;
			if (item != null) {
				as = (AppShortcut) item.view.getTag();
				if (TextUtils.isEmpty(as.title)) {
					ImageView delete = (ImageView) item.view
							.findViewById(getResources().getIdentifier(
									"iv_app_icon_" + as.id, "id",
									getPackageName()));
					if (!delete.isShown()) {
						refreshFavorPanel(true);
					}
				} else {
					ImageView delete = (ImageView) item.view
							.findViewById(getResources().getIdentifier(
									"btn_app_delete_" + as.id, "id",
									getPackageName()));
					if (!delete.isShown()) {
						refreshFavorPanel(true);
					}
				}
			}
			break;
		}

		return true;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			boolean saveTouchEnabled = intent.getBooleanExtra(
					"isSaveTouchEnable", false);
			if (saveTouchEnabled) {
				DeviceSettings.getInstance();
				PrefHelper.putBoolean(
						"assistant_touch_enable",
						saveTouchEnabled);
			}

		}
		return Service.START_STICKY;
	}

	public final FloatImageButton getFloatButton() {
		return floatButton;
	}

	// True when some filled custom-page item shows its delete button, which is how edit mode
	// looks. isShown also needs every ancestor visible, so this is false while the panel is
	// closed.
	public final boolean hasDeletableMainItems() {
		ArrayList<LayoutItem> items = panelItemsById.get(R.id.lay_main_custom);
		if (items != null) {
			for (LayoutItem item : items) {
				ActionItem tag = (ActionItem) item.view.getTag();
				if (tag.category != 0) {
					ImageView deleteButton = (ImageView) item.view
							.findViewById(R.id.btn_delete);
					if (deleteButton.isShown())
						return true;
				}
			}
		}
		return false;
	}

	// Opens the custom page's edit mode from outside the panel. With no items for the page yet,
	// the loader is started, a new adapter set and the list read again; then all items are redrawn
	// for edit. With both pager pages empty it shows the first, with only the first empty the
	// second.
	public final void showMainPanel() {
		ThemeManager.getInstance();

		this.panelAdapter.editMode = true;

		ArrayList<LayoutItem> items = panelItemsById.get(R.id.lay_main_custom);
		if (items == null) {
			startLoadTask();
			this.panelAdapter = new MainPanelAdapter(this);
			this.panelAdapter.editMode = true;
			viewPager.setAdapter(this.panelAdapter);
			items = panelItemsById.get(R.id.lay_main_custom);
		}
		this.refreshFavorItems(items, true);

		if (this.panelAdapter.hasEmptyFirstPanel
				&& this.panelAdapter.hasEmptySecondPanel) {
			viewPager.setCurrentItem(0, false);
		} else if (this.panelAdapter.hasEmptyFirstPanel) {
			viewPager.setCurrentItem(1, false);
		}
	}

	// Restarts the 30 s dismiss countdown and, unless the custom page is already in edit mode,
	// enters it.
	public final void resetPanelTimeout() {
		handler.removeMessages(15);
		handler.sendEmptyMessageDelayed(15, 30000L);

		boolean hasDeletableItems = this.hasDeletableMainItems()
				|| this.panelAdapter.editMode;
		if (!hasDeletableItems)
			this.refreshCustomPanel(true);
	}

	// The preview surface needs no handling here.
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	// Leaves the custom page's edit mode when it is on.
	public final void refreshMainPanel() {
		boolean hasDeletableItems = this.hasDeletableMainItems()
				|| this.panelAdapter.editMode;
		if (hasDeletableItems)
			this.refreshCustomPanel(false);
	}

	public final boolean hasDeletableSettingItems() {
		// Requires panelItemsById to hold a list for lay_setting. Items whose SettingItem type is 0 never
		// count as deletable.
		for (LayoutItem layoutItem : this.panelItemsById.get(R.id.lay_setting)) {
			Object tag = layoutItem.view.getTag();
			if ((tag instanceof SettingItem)) {
				SettingItem settingItem = (SettingItem) tag;

				if (settingItem.type != 0) {
					View rootView = layoutItem.view;

					int index = getSettingIndex(layoutItem.id);
					ImageView deleteButton = (ImageView) rootView
							.findViewById(getResources()
									.getIdentifier(
											"btn_set_delete_" + index,
											"id", getPackageName()));
					// isShown is false while the page or any ancestor is hidden, so this only
					// finds edit mode on a visible setting page.
					if (deleteButton.isShown()) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * 处理返回事件;
	 * 
	 * @return
	 */
	public final boolean handleBackPressed() {
		// Leaves edit mode on the favourite, custom or setting page when that page is current,
		// shown and editing, and returns true; false tells the caller nothing was undone, and
		// handleViewClick then leaves the page.
		boolean hasDataended;
		// 应用界面
		if (this.currentTab == R.id.lay_favor) {
			View rootView = this.mainPanelView.findViewById(R.id.lay_favor);
			if (rootView != null && rootView.isShown()) {
				hasDataended = isFavorContentShown();
				if (hasDataended) {
					refreshFavorPanel(false);
					return true;
				}
			}
		}
		// 主分面
		if (currentTab == R.id.lay_main_custom) {
			View rootView = this.mainPanelView
					.findViewById(R.id.lay_main_custom);
			if (rootView != null && rootView.isShown()) {
				if (this.hasDeletableMainItems()
						|| this.panelAdapter.editMode) {
					viewPager.getCurrentPage();
					refreshCustomPanel(false);
					return true;
				}
			}
		}
		// 设置界面
		if (currentTab == R.id.lay_setting) {
			View rootView = this.mainPanelView.findViewById(R.id.lay_setting);
			if (rootView != null && rootView.isShown()) {
				if (this.hasDeletableSettingItems() || this.inEditMode) {
					updateSettingPanel(false);
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 判断是否是主面板;
	 * 
	 * @return
	 */
	public final boolean isMainCustomPanelActive() {
		// True only while the custom page is current and in edit mode.
		return this.currentTab == R.id.lay_main_custom
				&& (this.hasDeletableMainItems() || this.panelAdapter.editMode);
	}

	/**
	 * The scale counterpart of createTranslateAlphaAnimation for the second table: the item grows
	 * from nothing to its own size while fading in, around a pivot moved by the given
	 * parent-relative offset. An item is a third of the 3x3 panel, so an offset of 0.35 of the
	 * parent is 1.05 of the item, and [1][1] grows around its own centre.
	 */
	private Animation createScaleAnimation(float startX, float startY) {
		int duration = settingsHelper.getAnimDuration();
		AnimationSet scaleAlphaAnimation = new AnimationSet(true);
		scaleAlphaAnimation.setInterpolator(new DecelerateInterpolator(1.5f));
		Animation scaleAnimation = new ScaleAnimation(0, 1, 0, 1,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f + startX * 3, ScaleAnimation.RELATIVE_TO_SELF, 0.5f + startY * 3);
		scaleAlphaAnimation.addAnimation(scaleAnimation);
		scaleAlphaAnimation.addAnimation(new AlphaAnimation(0, 1));
		scaleAlphaAnimation.setDuration(duration);
		return scaleAlphaAnimation;
	}

	/**
	 * Maps a favourite slot view id to its index 1 to 8, like getSettingIndex does for the setting
	 * slots; any other id gives 0.
	 */
	private static int getFavorIndex(int viewId) {
		switch (viewId) {
			case R.id.favor_app_1:
				return 1;
			case R.id.favor_app_2:
				return 2;
			case R.id.favor_app_3:
				return 3;
			case R.id.favor_app_4:
				return 4;
			case R.id.favor_app_5:
				return 5;
			case R.id.favor_app_6:
				return 6;
			case R.id.favor_app_7:
				return 7;
			case R.id.favor_app_8:
				return 8;
			default:
				return 0;
		}
	}

	/**
	 * From Lollipop on the recent tasks of other apps are hidden, so the running-process window
	 * (RecentTaskWindow) stands in for the recent-task panel (AppLauncherPanel).
	 */
	static boolean isLollipopOrLater() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
	}

	// Looks through the running services for the class name; a null list gives false. From API 26
	// on the list holds only the caller's own services.
	public static boolean isServiceRunning(Context context, String className) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
		if (services != null) {
			for (ActivityManager.RunningServiceInfo info : services) {
				if (info.service.getClassName().equals(className)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Message 10, posted by the favorHandler timer task: brings the page that is showing up to
	 * date with the device.
	 */
	final void runScheduledTask() {
		// Only while the overlay shows a page.
		if (easyTouchLayout != null && easyTouchLayout.isShown() && currentTab > 0) {
			refreshPanel(currentTab);
		}
	}

	/**
	 * Brings a page up to date before it is shown: the switch items of the custom page follow
	 * their setting, and the setting and favourite pages load what is saved for the slot that
	 * opened them (panelMode and favorPageIndex) on the current pager page.
	 */
	final void refreshPanel(int panelId) {
		ArrayList<LayoutItem> items = panelItemsById.get(panelId);
		if (items == null) {
			return;
		}
		if (panelId == R.id.lay_main_custom) {
			for (LayoutItem item : items) {
				if (item.view.getTag() instanceof ActionItem) {
					bindPanelItem(((ActionItem) item.view.getTag()).category, item.view);
				}
			}
		} else if (panelId == R.id.lay_setting) {
			// The saved switches of this pager page and setting item; slot n reads entry n - 1, so
			// the list must have eight entries.
			ArrayList<SettingItem> settings = DeviceSettings.loadSettingItems(viewPager.getCurrentPage(), panelMode);
			for (LayoutItem item : items) {
				int index = getSettingIndex(item.id);
				SettingItem setting = settings.get(index - 1);
				setting.slot = index;
				item.view.setTag(setting);
				TextView tv = (TextView) item.view.findViewById(getResources().getIdentifier("btn_setting_" + index, "id", getPackageName()));
				// Types 1 to 11 index the tables at type - 1, e.g. type 6 gives selector_ic_wifi
				// and the Wi-Fi label; type 0 and unknown types keep whatever the slot showed.
				if (setting.type > 0 && setting.type <= QUICK_SETTING_ICONS.length) {
					resourceHelper.setTextViewBackground(tv, getApplicationContext(), "drawable", QUICK_SETTING_ICONS[setting.type - 1]);
					tv.setText(QUICK_SETTING_LABELS[setting.type - 1]);
					item.view.setSelected(isQuickSettingOn(setting.type));
				}
			}
			// Reapplies the current edit state to the freshly bound slots.
			updateSettingPanel(inEditMode);
		} else if (panelId == R.id.lay_favor) {
			PackageManager pm = getPackageManager();
			for (LayoutItem item : items) {
				int index = getFavorIndex(item.id);
				// e.g. "0_2_5" for pager page 0, favourite item 2 and slot 5, read as favor_0_2_5
				// and favor_acname_0_2_5.
				String key = viewPager.getCurrentPage() + "_" + favorPageIndex + "_" + index;
				AppShortcut shortcut = new AppShortcut();
				shortcut.id = index;
				shortcut.packageName = PrefHelper.getString("favor_" + key, "");
				shortcut.activityName = PrefHelper.getString("favor_acname_" + key, "");
				shortcut.title = "";
				ImageView icon = (ImageView) item.view.findViewById(getResources().getIdentifier("iv_app_icon_" + index, "id", getPackageName()));
				TextView name = (TextView) item.view.findViewById(getResources().getIdentifier("tv_app_name_" + index, "id", getPackageName()));
				try {
					if (!TextUtils.isEmpty(shortcut.packageName)) {
						ComponentName component = new ComponentName(shortcut.packageName, shortcut.activityName);
						// With no activity saved, the application's icon and label; otherwise the
						// activity's.
						shortcut.icon = TextUtils.isEmpty(shortcut.activityName) ? pm.getApplicationIcon(shortcut.packageName) : pm.getActivityIcon(component);
						shortcut.title = (TextUtils.isEmpty(shortcut.activityName) ? pm.getApplicationLabel(pm.getApplicationInfo(shortcut.packageName, 0))
								: pm.getActivityInfo(component, 0).loadLabel(pm)).toString();
						name.setText(shortcut.title);
						icon.setBackgroundDrawable(null);
						icon.setImageDrawable(shortcut.icon);
						icon.setVisibility(View.VISIBLE);
						name.setVisibility(View.VISIBLE);
					}
				} catch (PackageManager.NameNotFoundException e) {
					// The app is gone, so its slot is cleared.
					DeviceSettings.saveFavor(getApplicationContext(), viewPager.getCurrentPage(), favorPageIndex, index, "", "");
					shortcut.packageName = "";
				}
				item.view.setTag(shortcut);
			}
			// Redraws the page outside edit mode, showing the null panel when every slot is empty.
			refreshFavorPanel(false);
			// the first slot shows the recommend entry while the store's switch is on; the switch
			// is asked again at most once an hour, and a change comes back as message 12
			if (PrefHelper.getBoolean("isRecommendButtonVisiable", false)) {
				actionHandler.obtainMessage(12, true).sendToTarget();
			}
			if (appInstaller == null) {
				appInstaller = new ThemeTaskManager(getApplicationContext(), actionHandler);
			}
			appInstaller.startSync();
		} else if (panelId == R.id.lay_app_recommand) {
			// the store's apps for this page come back as message 11
			if (appInstaller == null) {
				appInstaller = new ThemeTaskManager(getApplicationContext(), actionHandler);
			}
			appInstaller.startWorker();
		} else if (panelId == R.id.lay_volumn) {
			AudioManager audioManager = (AudioManager) getSystemService(Service.AUDIO_SERVICE);
			((SeekBar) mainPanelView.findViewById(R.id.sb_volumn_media)).setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
			((SeekBar) mainPanelView.findViewById(R.id.sb_volumn_ringer)).setProgress(audioManager.getStreamVolume(AudioManager.STREAM_RING));
			((SeekBar) mainPanelView.findViewById(R.id.sb_volumn_voice_call)).setProgress(audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
			((SeekBar) mainPanelView.findViewById(R.id.sb_volumn_alarm)).setProgress(audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
		} else if (panelId == R.id.lay_screen_lightness) {
			// The same scale as the brightness broadcast: 0 to 245, offset by 10.
			((Switch) mainPanelView.findViewById(R.id.cb_auto_screen_lightness)).setChecked(DeviceSettings.isAutoBrightnessOn(getApplicationContext()));
			SeekBar brightness = (SeekBar) mainPanelView.findViewById(R.id.sb_screen_lightness);
			brightness.setMax(245);
			// e.g. a stored brightness of 128 shows as 118, and anything up to 10 as 0.
			brightness.setProgress(Math.max(DeviceSettings.getScreenBrightness(getApplicationContext()) - 10, 0));
			// The timeout slider's steps double from 15 s, as ScreenTimeoutSeekBarListener writes them.
			int timeout = DeviceSettings.getScreenOffTimeout(getApplicationContext());
			if (timeout > 0) {
				SeekBar timeoutBar = (SeekBar) mainPanelView.findViewById(R.id.sb_screen_timeout);
				int step = 0;
				// Picks the first step whose time reaches the timeout, at most the slider's
				// maximum: 60000 ms stops at step 2 (15000 and 30000 are less), and 600000 ms runs
				// to step 6, the maximum. A timeout of 0 or less leaves the slider as it was.
				while (step < timeoutBar.getMax() && (15000 << step) < timeout) {
					step++;
				}
				timeoutBar.setProgress(step);
				((TextView) mainPanelView.findViewById(R.id.tv_screen_timeout)).setText(
						ScreenTimeoutSeekBarListener.timeoutLabel(this, timeout));
			}
		}
	}

	/** Icons and labels of the quick settings 1 to 11, in the order of items 1001 to 1011. */
	private static final String[] QUICK_SETTING_ICONS = {"selector_ic_screen_lightness", "selector_ic_volume_up",
			"selector_ic_auto_orientation", "selector_ic_bluetooth", "selector_ic_mobile_network", "selector_ic_wifi",
			"selector_ic_gps", "selector_ic_ringer_normal", "selector_ic_airplane", "selector_ic_screen_light", "selector_ic_sync"};
	// Same order as QUICK_SETTING_ICONS; refreshPanel only checks the type against
	// QUICK_SETTING_ICONS.length, so both tables must stay the same length.
	private static final int[] QUICK_SETTING_LABELS = {R.string.screen_lightness, R.string.volume, R.string.auto_orientation,
			R.string.blue_tooth, R.string.moblie_network, R.string.wifi, R.string.gps, R.string.ringer_mode,
			R.string.airplane_mode, R.string.screen_light, R.string.auto_sync};

	/**
	 * Whether quick setting 1 to 11 is on now; the ones that open a control (brightness, volume,
	 * ringer) always count as on, as bindPanelItem shows them.
	 */
	private boolean isQuickSettingOn(int type) {
		Context context = getApplicationContext();
		switch (type) {
			case 3:
				return DeviceSettings.isAutoRotationOn(context);
			case 4:
				return DeviceSettings.isBluetoothEnabled();
			case 5:
				return DeviceSettings.isMobileDataEnabled(context);
			case 6:
				return DeviceSettings.isWifiEnabled2(context);
			case 7:
				return DeviceSettings.isGpsEnabled(context);
			case 9:
				return DeviceSettings.isAirplaneModeOn(context);
			case 10:
				return isScreenLightActive();
			case 11:
				return DeviceSettings.isMasterSyncEnabled();
			default:
				return true;
		}
	}

	/**
	 * Long press on a quick setting (items 1001 to 1011 of the custom page, or a setting slot):
	 * opens the system screen where that setting lives and hides the panel.
	 */
	final void handleQuickAction(boolean fromMainPanel, int type) {
		Context context = getApplicationContext();
		String action;
		// Types 1, 3 and 10 share the display settings and 2 and 8 the sound settings; 7 and 9 go
		// through SystemIntents. An unknown type returns before the vibration and the close.
		switch (type) {
			case 1:
			case 3:
			case 10:
				action = Settings.ACTION_DISPLAY_SETTINGS;
				break;
			case 2:
			case 8:
				action = Settings.ACTION_SOUND_SETTINGS;
				break;
			case 4:
				action = Settings.ACTION_BLUETOOTH_SETTINGS;
				break;
			case 5:
				action = Settings.ACTION_DATA_ROAMING_SETTINGS;
				break;
			case 6:
				action = Settings.ACTION_WIFI_SETTINGS;
				break;
			case 7:
				SystemIntents.openLocationSettings(context);
				action = null;
				break;
			case 9:
				SystemIntents.openAirplaneModeSettings(context);
				action = null;
				break;
			case 11:
				action = Settings.ACTION_SYNC_SETTINGS;
				break;
			default:
				return;
		}
		if (action != null) {
			try {
				Intent intent = new Intent(action);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		Haptics.vibrateIfEnabled(context);
		hidePanel(true);
	}

	/**
	 * The floating button's gestures: position 1 is the single tap, 2 the double tap and 3 the
	 * long press, each running the ActionType the user set for it.
	 */
	final void handleItemClick(int position) {
		switch (DeviceSettings.getClickAction(position).actionType) {
			case ActionType.ACTIONTYPE_OPEN_EASY_TOUCH:
				showPanel(R.id.lay_main_custom);
				break;
			case ActionType.ACTIONTYPE_HIDE_TOUCH:
				showNotification(true);
				break;
			case ActionType.ACTIONTYPE_OPEN_RECENT_TASK_LIST:
				// no anchor: the window grows from the button
				openRecentTasks(null);
				break;
			case ActionType.ACTIONTYPE_OPEN_SYSTEM_RECENT_TASK_GUI:
				try {
					DeviceController.toggleRecentApps();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case ActionType.ACTIONTYPE_LOCK_SCREEN:
				DeviceController.getInstance().lockScreen(this);
				break;
			case ActionType.ACTIONTYPE_OPEN_APPS_LIST:
				DeviceController.closeWithFade(this);
				break;
			case ActionType.ACTIONTYPE_HOME_SCREEN:
				goHome();
				break;
			// Root gestures pass false and slot -1, so their reveal has no slot anchor; screenshot
			// and screen saver both run the screenshot item 1104.
			case ActionType.ACTIONTYPE_ROOT_BACK:
				backController.startSetup(true, false, -1);
				break;
			case ActionType.ACTIONTYPE_ROOT_MENU:
				runRootAction(1103, false, -1);
				break;
			case ActionType.ACTIONTYPE_SWITCH_APP:
				if (isLollipopOrLater()) {
					SystemIntents.switchToRunningApp(this);
				} else {
					SystemIntents.switchToRecentTask(this);
				}
				break;
			case ActionType.ACTIONTYPE_FLASHLIGHT:
				new Thread(new ServiceTaskRunnable(this)).start();
				break;
			case ActionType.ACTIONTYPE_CAMERA:
				openStillCamera();
				break;
			case ActionType.ACTIONTYPE_CLEAN_RAM:
				// Without the panel, the clean animation plays over the button and the layer is
				// hidden again by showCleanResult.
				actionsLocked = true;
				new FreeStorageThread(this).start();
				mainPanelView.setVisibility(View.GONE);
				easyTouchLayout.setVisibility(View.VISIBLE);
				animGifView.showAnimation(floatButton, false, new ServiceRefreshCallback(this));
				break;
			case ActionType.ACTIONTYPE_SCREEN_SHOT:
			case ActionType.ACTIONTYPE_SCREEN_SAVER:
				runRootAction(1104, false, -1);
				break;
			default:
				break;
		}
	}

	/**
	 * Opens the recent-task window from the given panel item, or from the button when null; its
	 * back goes to the custom page.
	 */
	private void openRecentTasks(View anchor) {
		if (isLollipopOrLater()) {
			appLauncherManager = new RecentTaskWindow(this, R.id.lay_main_custom, anchor);
			appLauncherManager.show2();
		} else {
			pendingTask = new AppLauncherPanel(this, R.id.lay_main_custom, anchor);
			pendingTask.show4();
		}
	}

	/**
	 * The root items 1101 to 1104 (power, back, menu, screenshot). Without root, power, menu and
	 * the screenshot before Lollipop go to checkRootAndStart, which explains what root is for; the
	 * screenshot from Lollipop on is taken through screen capture instead.
	 */
	private void runRootAction(int category, boolean fromMainPanel, int slot) {
		// 1101 (power) and unknown categories always go through checkRootAndStart, whose rooted
		// branch starts RootPowerCheckThread; 1102 needs no check here, as backController takes
		// it.
		switch (category) {
			case 1102:
				backController.startSetup(fromMainPanel, true, slot);
				break;
			case 1103:
				if (RootChecker.isRooted()) {
					// Unfocused first, so the overlay does not hold key focus while the menu key
					// is sent.
					setPanelFocusable(false);
					new RootMenuCheckThread(this, fromMainPanel).start();
				} else {
					checkRootAndStart(fromMainPanel, slot);
				}
				break;
			case 1104:
				if (RootChecker.isRooted()) {
					new ScreenshotThread(this, fromMainPanel).start();
				} else if (isLollipopOrLater()) {
					// Both the panel and the button are hidden so they stay out of the capture.
					hidePanel(false);
					hideFloatButton();
					dataStore.startCaptureDelayed();
				} else {
					checkRootAndStart(fromMainPanel, slot);
				}
				break;
			default:
				checkRootAndStart(fromMainPanel, slot);
				break;
		}
	}

	/**
	 * The panel's click dispatcher, reached through onClick (after the ripple on Lollipop and
	 * later). Back buttons leave their page, slots of the setting and favourite pages run what is
	 * saved in them, and the items of the custom page and of the telephone, camera, toolbox and
	 * root pages run by their category (ActionItem ids).
	 */
	final void handleViewClick(View v) {
		if (actionsLocked) {
			return;
		}
		// The first switch maps the view to a category and ring slot or handles it at once; the
		// second runs the category, and a category that names a page ends in switchPanel.
		int id = v.getId();
		int category = 0;
		boolean fromMainPanel = false;
		// ring position of the item on its page, as ViewAnchors counts it, for the reveal anchor
		int slot = -1;
		switch (id) {
			// A page's own background steps back like its back button; triggerSavedAction
			// clicks it for the back key.
			case R.id.lay_main_custom:
				handleBackPressed();
				return;
			case R.id.bt_main_panel_close:
				hidePanel(true);
				return;
			case R.id.lay_setting:
			case R.id.lay_favor:
			case R.id.rl_btn_back_setting:
			case R.id.rl_btn_back_favor:
				// the first back leaves edit mode
				if (!handleBackPressed()) {
					switchPanel(currentTab, R.id.lay_main_custom, true);
				}
				return;
			case R.id.lay_telephone:
			case R.id.lay_toolbox:
			case R.id.lay_root:
			case R.id.lay_camera_group:
			case R.id.rl_btn_back_telephone:
			case R.id.rl_btn_back_toolbox:
			case R.id.rl_btn_back_root:
			case R.id.rl_btn_back_camera_group:
				switchPanel(currentTab, R.id.lay_main_custom, true);
				return;
			case R.id.lay_app_recommand:
			case R.id.lay_screen_lightness:
			case R.id.lay_volumn:
			case R.id.lay_show_root:
			case R.id.rl_app_recommand_back:
			case R.id.btn_back_screen_lightness:
			case R.id.btn_back_screen_lightness_layout:
			case R.id.btn_back_volumn:
			case R.id.btn_back_volumn_layout:
			case R.id.btn_show_root_back:
				// These pages open from the custom page or from a page of it; switchPanel keeps
				// the page they were opened from in currentPage.
				switchPanel(currentTab, currentPage > 0 ? currentPage : R.id.lay_main_custom, true);
				return;
			case R.id.btn_telephone_contacts:
				category = 401;
				break;
			case R.id.btn_telephone_dial:
				category = 402;
				break;
			case R.id.btn_telephone_sms:
				category = 403;
				break;
			case R.id.btn_telephone_calls:
				category = 404;
				break;
			case R.id.btn_camera_album:
				category = 501;
				break;
			case R.id.btn_camera_video:
				category = 502;
				break;
			case R.id.btn_camera_selfie:
				category = 503;
				break;
			case R.id.btn_camera_photograph:
				category = 504;
				break;
			case R.id.btn_toolbox_alarmclock:
				category = 901;
				break;
			case R.id.btn_toolbox_flashlight:
				category = 902;
				break;
			case R.id.btn_toolbox_calendar:
				category = 903;
				break;
			case R.id.btn_toolbox_calculator:
				category = 904;
				break;
			case R.id.btn_root_power:
				category = 1101;
				slot = 1;
				break;
			case R.id.btn_root_back:
				category = 1102;
				slot = 7;
				break;
			case R.id.btn_root_menu:
				category = 1103;
				slot = 3;
				break;
			case R.id.btn_root_screenshot:
				category = 1104;
				slot = 5;
				break;
			case R.id.app_recommand_1:
			case R.id.app_recommand_2:
			case R.id.app_recommand_3:
			case R.id.app_recommand_4:
			case R.id.app_recommand_5:
			case R.id.app_recommand_6:
			case R.id.app_recommand_7:
			case R.id.app_recommand_8:
				handleAppClick(v);
				return;
			case R.id.rl_setting_1:
			case R.id.rl_setting_2:
			case R.id.rl_setting_3:
			case R.id.rl_setting_4:
			case R.id.rl_setting_5:
			case R.id.rl_setting_6:
			case R.id.rl_setting_7:
			case R.id.rl_setting_8: {
				if (!(v.getTag() instanceof SettingItem)) {
					return;
				}
				SettingItem setting = (SettingItem) v.getTag();
				// In edit mode a slot opens the switch picker; outside it an empty slot (type 0)
				// enters edit mode.
				if (inEditMode || hasDeletableSettingItems()) {
					// In edit mode a slot is set to another switch, saved under this page and the
					// setting item that opened the page.
					SwitchPanelItemSelectActivity.show(this, viewPager.getCurrentPage(), panelMode, setting);
					return;
				}
				if (setting.type == 0) {
					updateSettingPanel(true);
					return;
				}
				// A set slot runs as its quick setting, e.g. type 4 becomes 1004, the Bluetooth
				// toggle, with ring slot index - 1, e.g. 2 for rl_setting_3.
				category = 1000 + setting.type;
				slot = getSettingIndex(id) - 1;
				break;
			}
			case R.id.btn_set_delete_1:
			case R.id.btn_set_delete_2:
			case R.id.btn_set_delete_3:
			case R.id.btn_set_delete_4:
			case R.id.btn_set_delete_5:
			case R.id.btn_set_delete_6:
			case R.id.btn_set_delete_7:
			case R.id.btn_set_delete_8:
				// The deleted switch is saved as 0 under this pager page and setting item, and the
				// page is rebound and kept in edit mode.
				DeviceSettings.saveSetting(viewPager.getCurrentPage(), panelMode, getDeleteIndex("btn_set_delete_", id), 0);
				refreshPanel(R.id.lay_setting);
				updateSettingPanel(true);
				return;
			case R.id.btn_app_delete_1:
			case R.id.btn_app_delete_2:
			case R.id.btn_app_delete_3:
			case R.id.btn_app_delete_4:
			case R.id.btn_app_delete_5:
			case R.id.btn_app_delete_6:
			case R.id.btn_app_delete_7:
			case R.id.btn_app_delete_8:
				// The same for a favourite app, cleared under this pager page and favourite item.
				DeviceSettings.saveFavor(getApplicationContext(), viewPager.getCurrentPage(), favorPageIndex, getDeleteIndex("btn_app_delete_", id), "", "");
				refreshPanel(R.id.lay_favor);
				refreshFavorPanel(true);
				return;
			default:
				if (v.getTag() instanceof AppShortcut) {
					// a favourite slot
					AppShortcut shortcut = (AppShortcut) v.getTag();
					// A favourite slot in edit mode ignores taps.
					View delete = v.findViewById(getResources().getIdentifier("btn_app_delete_" + shortcut.id, "id", getPackageName()));
					if (delete != null && delete.isShown()) {
						return;
					}
					if (TextUtils.isEmpty(shortcut.packageName)) {
						// An empty slot opens the app picker for key "<pager
						// page>_<favorPageIndex>_<slot>" and closes the panel at once.
						AppLauncherSelectActivity.showFromPanel(this, viewPager.getCurrentPage() + "_" + favorPageIndex + "_" + shortcut.id);
						hidePanel(false);
					} else if ("appRecommend".equals(shortcut.packageName)) {
						favorType = 2;
						// The recommend entry opens the recommend page with its reveal from this
						// slot's ring position, slot id - 1.
						favorPosition = shortcut.id - 1;
						switchPanel(R.id.lay_favor, R.id.lay_app_recommand, false);
					} else {
						// LaunchShortcutRunnable opens the package that its shortcut's title names
						AppShortcut launch = new AppShortcut();
						launch.title = shortcut.packageName;
						hidePanel(true);
						handler.post(new LaunchShortcutRunnable(this, launch));
					}
					return;
				}
				if (!(v.getTag() instanceof ActionItem)) {
					return;
				}
				ActionItem item = (ActionItem) v.getTag();
				// an item of the custom page; in edit mode an empty slot is given an action
				// (both pages show there, so the page is the panel) and a filled one keeps it
				if (hasDeletableMainItems() || panelAdapter.editMode) {
					// In edit mode only an empty item reacts, opening the action picker for this
					// pager page; filled items are handled through their delete buttons.
					if (item.category == 0) {
						hidePanel(false);
						MainPanelSelectActivity.start(this, 1, item, viewPager.getCurrentPage());
					}
					return;
				}
				category = item.category;
				fromMainPanel = true;
				// The item's action doubles as its slot on the page, for the reveal anchor and as
				// the key of its favourite or setting group.
				slot = item.action;
				// An app item: the panel closes unless it is the recommend entry, and the launch
				// is posted to the handler.
				if (category == 100) {
					if (!"appRecommend".equals(item.label)) {
						hidePanel(true);
					}
					handler.post(new LaunchAppRunnable(this, item));
					return;
				}
				break;
		}
		int page = 0;
		switch (category) {
			case 1:
				// The favourite page for this item, keyed by its slot through favorPageIndex.
				favorPageIndex = slot;
				page = R.id.lay_favor;
				break;
			case 2:
				hidePanel(false);
				DeviceController.getInstance().lockScreen(this);
				break;
			case 3:
				hidePanel(true);
				// the red dot on this item means captured messages: the item opens their list
				if (messages != null && messages.size() > 0) {
					NotifyAppHelper.clearUnreadCount(this);
					EasyTouchNotificationActivity.show3(this);
				} else {
					expandStatusBar();
				}
				break;
			case 4:
				page = R.id.lay_telephone;
				break;
			case 5:
				page = R.id.lay_camera_group;
				break;
			case 6:
			case 1102:
				runRootAction(1102, fromMainPanel, slot);
				break;
			case 7:
				goHome();
				break;
			case 8:
				// The item shrinks away while memory is freed; ServiceCallbackN or U then shows
				// the result and unlocks the panel.
				actionsLocked = true;
				new FreeStorageThread(this).start();
				if (isLollipopOrLater()) {
					animNewView.shrinkIntoTarget(v, true, new ServiceCallbackN(this));
				} else {
					animOldView.shrinkIntoTarget(v, true, new ServiceCallbackU(this));
				}
				break;
			case 9:
				page = R.id.lay_toolbox;
				break;
			case 10:
				// the setting item's slot keys the switches saved for it (see resetPanelItem)
				panelMode = slot;
				page = R.id.lay_setting;
				break;
			case 11:
				page = R.id.lay_root;
				break;
			case 12:
				hidePanel(false);
				openRecentTasks(v);
				break;
			case 13:
				hidePanel(false);
				DeviceController.closeWithFade(this);
				break;
			case 14:
				startActivitySafely(new Intent(Intent.ACTION_POWER_USAGE_SUMMARY));
				break;
			case 15:
				startActivitySafely(new Intent(getApplicationContext(), MainSplashActivity.class));
				break;
			case 16:
				startActivitySafely(new Intent(getApplicationContext(), ThemeShopActivity.class));
				break;
			case 17:
			case 1104:
				runRootAction(1104, fromMainPanel, slot);
				break;
			case 401:
				openContacts();
				hidePanel(true);
				break;
			case 402:
				openDialer();
				hidePanel(true);
				break;
			case 403:
				openSms();
				hidePanel(true);
				break;
			case 404:
				openCallLog();
				hidePanel(true);
				break;
			case 501:
				openGallery();
				hidePanel(true);
				break;
			case 502:
				openVideoCamera();
				hidePanel(true);
				break;
			case 503:
				openFrontCamera();
				break;
			case 504:
				openStillCamera();
				hidePanel(true);
				break;
			case 901:
				applyThemeTwo();
				break;
			case 902:
				// Torch, Bluetooth, mobile data, Wi-Fi and, with root, GPS and airplane mode are
				// toggled on new threads, each given the current state and the view to update.
				new Thread(new RootToggleTask(this, settingsHelper.isTorchOn(), v)).start();
				break;
			case 903:
				applyThemeOne();
				break;
			case 904:
				applyThemeZero();
				break;
			case 1001:
				page = R.id.lay_screen_lightness;
				break;
			case 1002:
				page = R.id.lay_volumn;
				break;
			case 1003:
				// Auto rotation and sync toggle at once, and the view's selection is flipped
				// locally instead of read back.
				DeviceSettings.setAutoRotation(getApplicationContext(), !DeviceSettings.isAutoRotationOn(getApplicationContext()));
				v.setSelected(!v.isSelected());
				break;
			case 1004:
				new Thread(new ToggleSwitchRunnable(this, DeviceSettings.isBluetoothEnabled(), v)).start();
				break;
			case 1005:
				new Thread(new ToggleSettingRunnable(this, DeviceSettings.isMobileDataEnabled(getApplicationContext()), v)).start();
				break;
			case 1006:
				new Thread(new ToggleSettingWithContextRunnable(this, DeviceSettings.isWifiEnabled2(getApplicationContext()), v)).start();
				break;
			case 1007:
				if (DeviceSettings.isRootAvailable()) {
					new Thread(new GpsProviderRunnable(this, !DeviceSettings.isGpsEnabled(getApplicationContext()), v)).start();
				} else {
					SystemIntents.openLocationSettings(getApplicationContext());
					hidePanel(true);
				}
				break;
			case 1008: {
				// normal, then vibrate, then silent
				int mode = DeviceSettings.getRingerMode2(getApplicationContext());
				// Normal goes to vibrate, vibrate to silent and silent back to normal;
				// refreshPanel then redraws the current page.
				DeviceSettings.setRingerModeAndVibrate(getApplicationContext(), mode == AudioManager.RINGER_MODE_NORMAL
						? AudioManager.RINGER_MODE_VIBRATE : mode == AudioManager.RINGER_MODE_VIBRATE
						? AudioManager.RINGER_MODE_SILENT : AudioManager.RINGER_MODE_NORMAL);
				refreshPanel(currentTab);
				break;
			}
			case 1009:
				if (DeviceSettings.isRootAvailable()) {
					new Thread(new AirplaneModeRunnable(this, !DeviceSettings.isAirplaneModeOn(getApplicationContext()), v)).start();
				} else {
					SystemIntents.openAirplaneModeSettings(getApplicationContext());
					hidePanel(true);
				}
				break;
			case 1010:
				toggleScreenLight(this);
				break;
			case 1011:
				ContentResolver.setMasterSyncAutomatically(!DeviceSettings.isMasterSyncEnabled());
				v.setSelected(!v.isSelected());
				break;
			case 1101:
			case 1103:
				runRootAction(category, fromMainPanel, slot);
				break;
			default:
				break;
		}
		if (page != 0) {
			// The reveal anchor is the slot the page was opened from: a slot of the custom page
			// (favorType 1) or of another page (favorType 2).
			if (fromMainPanel) {
				favorType = 1;
				currentMode = slot;
				favorPosition = -1;
			} else {
				favorType = 2;
				favorPosition = slot;
			}
			switchPanel(currentTab, page, false);
		}
	}

	/** The slot 1 to 8 of a delete button named prefix + slot, as createTouchView looks them up. */
	private int getDeleteIndex(String prefix, int viewId) {
		// Up to eight getIdentifier lookups per call; an id not found gives 0.
		for (int k = 1; k < 9; k++) {
			if (getResources().getIdentifier(prefix + k, "id", getPackageName()) == viewId) {
				return k;
			}
		}
		return 0;
	}

	// Closes the panel first, adds the flag a Service context needs, and shows a toast when
	// nothing can handle the intent.
	private void startActivitySafely(Intent intent) {
		hidePanel(true);
		try {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			showToast(getApplicationContext(), R.string.error_starting_activity_unknow);
		}
	}

	/**
	 * Pulls the notification shade down, through the status bar service as
	 * NotificationPanel.collapseStatusBar does to close it.
	 */
	private void expandStatusBar() {
		Object statusBarService = getSystemService("statusbar");
		try {
			// The status bar service is reached by reflection; its method is named expand up to
			// API 16 and expandNotificationsPanel after that. Any failure is logged.
			Method expand = statusBarService.getClass().getMethod(Build.VERSION.SDK_INT <= 16 ? "expand" : "expandNotificationsPanel");
			expand.setAccessible(true);
			expand.invoke(statusBarService);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Closes the open panel, without animation, when the screen goes off, so the panel is not left
	 * over whatever shows when the screen comes back. (Nested only while this class is outside the
	 * build: a separate file would not compile before it.)
	 */
	static final class ServiceScreenActionReceiver extends ScreenActionReceiver {
		final EasyTouchService service;

		ServiceScreenActionReceiver(EasyTouchService service) {
			this.service = service;
		}

		@Override
		public final void onReceive(Context context, Intent intent) {
			if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction()) && service.easyTouchLayout != null
					&& service.easyTouchLayout.isShown()) {
				// The non-animated hidePanel also shows the button again.
				service.hidePanel(false);
			}
		}
	}
}
