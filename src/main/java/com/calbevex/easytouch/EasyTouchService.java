package com.calbevex.easytouch;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AbsoluteLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.f_2;
import com.rey.material.widget.Switch;
import com.calbevex.assistivetouch.adapter.MainPanelAdapter;
import com.calbevex.assistivetouch.bean.EasyTouchMessage;
import com.calbevex.assistivetouch.bean.LayoutItem;
import com.calbevex.assistivetouch.bean.ResolvedApp;
import com.calbevex.assistivetouch.broadcastreceiver.ScreenActionReceiver;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.device.ScreenCapture2;
import com.calbevex.assistivetouch.helper.BrightnessObserver;
import com.calbevex.assistivetouch.helper.RotationObserver;
import com.calbevex.assistivetouch.messagenotification.ui.NotificationPopup;
import com.calbevex.assistivetouch.recenttask.RecentTaskWindow;
import com.calbevex.assistivetouch.theme.FiveStarPrompter;
import com.calbevex.assistivetouch.theme.ServiceSetupHelper;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.assistivetouch.theme.ThemeTaskManager;
import com.calbevex.assistivetouch.ui.CleanMasterAnimGifView;
import com.calbevex.assistivetouch.ui.CleanMasterAnimNewView;
import com.calbevex.assistivetouch.ui.CleanMasterAnimOldView;
import com.calbevex.assistivetouch.ui.FloatImageButton;
import com.calbevex.assistivetouch.ui.FloatTip;
import com.calbevex.assistivetouch.ui.LongPressPanelGuildDialog;
import com.calbevex.assistivetouch.ui.ViewPager;
import com.calbevex.assistivetouch.ui.WindowView;
import com.calbevex.simpletools.common.pref.LocalPref;
import com.calbevex.assistivetouch.R;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;

/**
 * A background service that owns the full-screen overlay window, its panels and listeners, and the
 * broadcast actions that drive them.
 */
public class EasyTouchService extends Service implements SurfaceHolder.Callback, View.OnClickListener, View.OnLongClickListener {

    public static FloatTip customToast;
    public static List<ResolvedApp> resolvedApps;
    static final String TAG = EasyTouchService.class.getSimpleName();
    public static List<EasyTouchMessage> messages = new ArrayList<>();
    /**
     * -1 means no root action is pending. All three fields share this sentinel.
     */
    public static int pendingRootIndex = -1;
    public static int pendingRootFavorId = -1;
    public static int pendingRootMode = -1;
    /**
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
    public static final String ACTION_EDIT_MAIN_PANEL_ITEM = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".ACTION_EDIT_MAIN_PANEL_ITEM";
    public static final String ACTION_OPEN_PANEL_HIDE_BUTTON = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".OPEN_PANEL_HIDE_BUTTON";
    public static final String ACTION_HIDE_FLOATBUTTON_APP = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".HIDE_FLOATBUTTON_APP";
    public static final String ACTION_RESTART = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".ACTION_RESTART";
    public static final String ACTION_BUTTON_LOCATION = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".ACTION_BUTTON_LOCATION";
    public static final String ACTION_UPDATE_WINDOW_FLAG_IS_LISTENBACK = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".action_update_window_flag_is_listenback";
    public static final String ACTION_SCREEN_SHOT_NO_ROOT = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".ACTION_SCREEN_SHOT_NO_ROOT";
    private static LocalPref fileCache = null;
    public static boolean favorRemoved = false;
    public DeviceSettings settingsHelper;
    public WindowManager windowManager;
    SurfaceView surfaceView;
    SurfaceHolder surfaceHolder;
    public View mainPanelView;
    public View hiddenPanelView;
    public CleanMasterAnimNewView animNewView;
    public CleanMasterAnimOldView animOldView;
    public CleanMasterAnimGifView animGifView;
    public ViewPager viewPager;
    public MainPanelAdapter panelAdapter;
    public int currentPage;
    public FiveStarPrompter overlayHelper;
    LongPressPanelGuildDialog longPressGuideDialog;
    int favorPageIndex;
    ServiceSetupHelper backController;
    private RotationObserver settingsWatcher;
    private BrightnessObserver broadcastWatcher;
    int activeNotificationId;
    Notification notification;
    AppLauncherPanel pendingTask;
    RecentTaskWindow appLauncherManager;
    private AbsoluteLayout.LayoutParams savedLayoutParams;
    private int savedOrientation;
    f_2 imageLoader;
    NotificationManager notificationManager;
    public ScreenCapture2 dataStore;
    public EasyTouchMessage selectedMessage;
    long cleanedBytes;
    ThemeTaskManager appInstaller;
    long lastActionTime;
    int offsetX;
    private int paddingBottom;
    int offsetY;
    private int lastOrientation;
    NotificationPopup messagePanel;
    ThemeManager resourceHelper;
    ViewGroup easyTouchLayout;
    FloatImageButton floatButton;
    public int margin;
    long lastClickTime;
    boolean panelInitialized = false;
    int currentTab = 0;
    private int panelMode = 0;
    public HashMap<Integer, ArrayList<LayoutItem>> panelItemsById = new HashMap<>();
    public HashMap<Integer, LayoutItem> itemsById = new HashMap<>();
    /**
     * Both tables are 3 by 3 and start with every cell null, so lookups must handle an unfilled
     * cell.
     */
    Animation[][] animationTable = (Animation[][]) Array.newInstance(Animation.class, 3, 3);
    Animation[][] translateAnimations = (Animation[][]) Array.newInstance(Animation.class, 3, 3);
    private boolean keepPanelOpen = true;
    private Timer timer = new Timer();
    ServiceCallback serviceCallback = new ServiceCallback(this);
    public boolean inEditMode = false;
    public int panelIndex = 0;
    public Handler handler = new ServiceHandler(this);
    boolean destroyed = false;
    ScreenActionReceiver screenActionReceiver = new ServiceScreenActionReceiver(this);
    private BroadcastReceiver serviceReceiver = new ServiceBroadcastReceiver(this);
    public boolean rootRequesting = false;
    boolean cameraFlag = false;
    boolean firstRun = true;
    /**
     * These are filled by reflective lookup using the signatures below. They stay null if a method
     * is not found.
     */
    private Method setForegroundMethod = null;
    private Method startForegroundMethod = null;
    private Method stopForegroundMethod = null;
    /**
     * Parameter lists for setForeground(boolean), startForeground(int, Notification) and
     * stopForeground(boolean).
     */
    private final Class<?>[] setForegroundSignature = {boolean.class};
    private final Class<?>[] startForegroundSignature = {int.class, Notification.class};
    private final Class<?>[] stopForegroundSignature = {boolean.class};
    /**
     * LinkedHashMap keeps builders in the order their ids were first added.
     */
    LinkedHashMap<Integer, NotificationCompat.Builder> notificationBuilders = new LinkedHashMap<>();
    Handler secondaryHandler = new SecondaryHandler(this);
    boolean panelShowing = false;

    /**
     * Builds the overlay from layout_easytouch, adds it to the window manager while hidden, and
     * wires every panel tile, back button, switch and seek bar to this service or to its helper
     * listeners.
     */
    private void createTouchView() {
        // Inflating with a null root drops any layout params from the XML. That is why the window
        // params are built by hand below.
        easyTouchLayout = (ViewGroup) LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_easytouch, null);
        surfaceView = (SurfaceView) easyTouchLayout.findViewById(R.id.sfPreview);
        surfaceHolder = surfaceView.getHolder();
        // Surface lifecycle callbacks for the preview come back to this service through its
        // SurfaceHolder.Callback methods.
        surfaceHolder.addCallback(this);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        getApplicationContext();
        // The window type follows the hide-when-screen-off setting: TYPE_SYSTEM_ERROR when it is
        // on, TYPE_SYSTEM_ALERT when it is off. Both types need the overlay permission, and
        // addView fails without it.
        if (DeviceSettings.isHideWhenScreenOff()) {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        // With FLAG_NOT_TOUCH_MODAL, touches outside this window go to the windows behind it.
        // Because the size is MATCH_PARENT, in practice the window gets the touches wherever it
        // has views.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Zero turns off the window manager's show and hide animation. Panel motion is left to the
        // view animations held in the tables above.
        params.windowAnimations = 0;
        // TRANSLUCENT keeps the unpainted parts of the full-screen layer see-through.
        params.format = PixelFormat.TRANSLUCENT;
        // A negative brightness means this window does not override the screen brightness.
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
        getApplicationContext();
        ThemeManager themeManager1 = resourceHelper;
        // Old theme packages: only the app's own package keeps the panel background
        if (ThemeManager.readVersionInfo(ThemeManager.getCurrentThemePackage(getApplicationContext())) <= 12) {
            String packageName = getPackageName();
            ThemeManager themeManager2 = resourceHelper;
            if (!packageName.equals(ThemeManager.getCurrentThemePackage(getApplicationContext()))) {
                mainPanelView.setBackgroundResource(R.color.transparent);
            } else {
                resourceHelper.setViewBackground(mainPanelView, getApplicationContext(), "drawable-hdpi", "panel_bg");
            }
        } else {
            resourceHelper.setViewBackground(mainPanelView, getApplicationContext(), "drawable-hdpi", "panel_bg");
        }

        resourceHelper.setViewBackground(hiddenPanelView, getApplicationContext(), "drawable-hdpi", "bg_touch");
        // This must happen before addView, otherwise the full-screen layer would show for a frame
        // as soon as it is attached.
        easyTouchLayout.setVisibility(View.GONE);
        // The overlay is attached while still GONE. It stays invisible until something sets it
        // visible. Views found below are looked up after attachment, so the window already exists
        // when their listeners fire.
        windowManager.addView(easyTouchLayout, params);
        // Records the orientation the panel was built in, so a later configuration change can be
        // compared against it.
        lastOrientation = getResources().getConfiguration().orientation;
        viewPager = (ViewPager) mainPanelView.findViewById(R.id.lay_main_custom);
        // Taps on the pager are handled by this service's onClick, together with all the tile
        // clicks registered below.
        viewPager.setOnClickListener(EasyTouchService.this);
        panelAdapter = new MainPanelAdapter(this);
        // panelIndex is reset after the adapter exists and before message 14 is queued. The
        // message is handled only after this method returns, so it sees the finished view setup.
        panelIndex = 0;
        // Posted, not called directly, so the handler runs on a later loop turn after all
        // listeners below are wired.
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
        // Runs k = 1..8. Each id rl_setting_k and btn_set_delete_k must exist in the layout. If
        // getIdentifier returns 0, findViewById returns null and the listener call throws.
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
        // Same rule as the settings slots: favor_app_1..8 and btn_app_delete_1..8 must all be
        // present. Every delete button routes to this service's onClick.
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
        // The brightness tile gets a touch listener as well as a click listener. The touch
        // listener sees the raw down event before the click is resolved.
        view.setOnTouchListener(new ActionDownTouchListener(this));
        view = mainPanelView.findViewById(R.id.btn_back_screen_lightness);
        view.setOnClickListener(this);
        view = mainPanelView.findViewById(R.id.btn_back_screen_lightness_layout);
        view.setOnClickListener(this);
        Switch autoCheckBox = (Switch) mainPanelView.findViewById(R.id.cb_auto_screen_lightness);

        // The switch colours are chosen from its checked state at build time. If the state changes
        // later, recolouring is left to the listener set next.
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

        resourceHelper.setSeekBarThumb(seekbar, this, "seekbar_control_float_button", "seekbar_control_bg.9",
                "seekbar_control_float_progress.9");
        seekbar.setOnSeekBarChangeListener(new BrightnessSeekBarListener(this));
        seekbar = (SeekBar) mainPanelView.findViewById(R.id.sb_screen_timeout);//超时时间调节
        resourceHelper.setSeekBarThumb(seekbar, this, "seekbar_control_float_button", "seekbar_control_bg.9",
                "seekbar_control_float_progress.9");
        // Seven positions, 0 through 6. The timeout listener has to map each step to a duration.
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
        // Same pattern as the brightness tile, with its own touch listener for the volume tile.
        view.setOnTouchListener(new ActionDownTouchListener2(this));
        view = mainPanelView.findViewById(R.id.btn_back_volumn);
        view.setOnClickListener(this);
        view = mainPanelView.findViewById(R.id.btn_back_volumn_layout);
        view.setOnClickListener(this);
        // A single listener is shared by all four volume bars, so it must tell streams apart by
        // the SeekBar it is given, not by its own state.
        VolumeSeekBarListener vsl = new VolumeSeekBarListener(this);
        AudioManager audioManager = (AudioManager) this.getSystemService(Service.AUDIO_SERVICE);
        seekbar = (SeekBar) mainPanelView.findViewById(R.id.sb_volumn_media);
        // The maximum comes from the stream itself, so progress equals the volume index one to
        // one. For example, a stream with a maximum of 15 gives a bar from 0 to 15.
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
}
