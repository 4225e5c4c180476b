/*
 * Runs the main settings screen: a collapsing app bar whose title and icon fade in near full
 * collapse, and a column of setting rows whose clicks one switch in onClick sends to other
 * screens, dialogs or toggles. onCreate builds the rows, starts push, analytics and several worker
 * threads, queues delayed messages to ClientMainHandler, and starts the touch service when it is
 * enabled. Static helpers that take the activity as an argument store the device token, sync theme
 * records, check for updates and log in to the help desk. The paused and exiting flags and the
 * "HelpDesk" preference NEWMESSAGES are state shared with the handler and the help-desk callbacks.
 * Each onResume replaces the Volley queue used for the help-desk login, and onStop stops it.
 */
package com.calbevex.easytouch.ui350;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.app.helpdesk.HelpDeskActivity;
import cn.jj.helpdesk.request.HelpdeskRequest;
import com.android.volley.toolbox.Volley;

import com.analytics.agent.AnalyticsInit;
import com.analytics.agent.AnalyticsTracker;
import com.nineoldandroids.animation.ObjectAnimator;
import com.calbevex.assistivetouch.device.DeviceController;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.messagenotification.ui.GuideNotificationSettingDialog;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.assistivetouch.helper.AppCache;
import com.calbevex.assistivetouch.helper.AppConfig;
import com.calbevex.assistivetouch.helper.DailyTimer;
import com.calbevex.assistivetouch.helper.NetworkUtils;
import com.calbevex.assistivetouch.helper.RomUtils;
import com.calbevex.assistivetouch.wxapi.WXEntryActivity;
import com.calbevex.easytouch.Application;
import com.calbevex.easytouch.EasyTouchService;
import com.calbevex.easytouch.UninstallActivity;
import com.calbevex.simpletools.common.BaseActivity;
import com.calbevex.simpletools.common.pref.PrefHelper;
import com.calbevex.simpletools.common.util.ChannelHelper;
import com.calbevex.simpletools.common.util.DeviceInfo;
import com.stats.agent.EventTracker;
import com.stats.agent.util.ChannelUtil;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.service.XGPushService;
import com.calbevex.assistivetouch.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements both listeners so that a single onOffsetChanged drives the title fade and a single
 * onClick serves every settings row that onCreate registers.
 */
public class ClientMainActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener,View.OnClickListener {
    private static final String TAG = ClientMainActivity.class.getSimpleName();
    /**
     * Besides acting as the action bar, this is the anchor view for every Snackbar on this screen.
     */
    Toolbar toolbar;
    private CollapsingToolbarLayout collapsingToolbar;
    private AppBarLayout appBarLayout;

    private TextView titleView;
    private ImageView iconView;

    private final int codeThree=3;
    private final int codeFour=4;
    private final int codeFive=5;
    private final int codeSix=6;
    private final int codeSeven=7;
    private final int codeEight=8;

    boolean flagOne=false;
    boolean flagTwo=false;

    /**
     * Records which fade ran last, so each crossing of the 90% collapse point starts an animation
     * only once instead of on every scroll offset.
     */
    private boolean titleCollapsed=false;

    // Message 5 shows its tip only while the screen is in front and not being left.
    boolean paused;
    boolean exiting;


    /**
     * Receives the delayed messages 3 and 5 and the runnable that onCreate posts.
     */
    Handler handler=new ClientMainHandler(this);


    private ClientSettingItemView assistantTouchView;
    /**
     * Name of the private preferences file that holds "device_token". getDeviceToken and
     * saveDeviceToken both read it from the activity they are given.
     */
    String prefsName="token";
    String token;

    /**
     * Right-hand icon of the theme shop row. Opening the shop hides it.
     */
    ImageView badgeView;

    /**
     * Replaced by every loginHelpDesk call, so only the newest queue is stopped in onStop.
     */
    com.android.volley.RequestQueue requestQueue;


    static String getDeviceToken(ClientMainActivity activity) {
        // Returns an empty string when no token has been saved yet.
        return activity.getSharedPreferences(activity.prefsName, Context.MODE_PRIVATE).getString("device_token", "");
    }

    /**
     * Starts a NetworkStatusThread only when a network is available and does nothing offline.
     * onCreate and onResume both call it, so a launch with a connection starts two threads.
     */
    private void checkNetworkStatus(Context context) {
        ThemeManager themeManager = ThemeManager.getInstance();
        if (NetworkUtils.isNetworkAvailable(context)) {
            new NetworkStatusThread(this,themeManager,context).start();
        }

    }


    /**
     * Builds one AlphaAnimation and shares it between both views, so they fade together. With
     * fillAfter the final alpha stays after the animation ends, and a duration of 0, as in
     * onCreate, hides them at once.
     */
    private static void animateFade(View title, View icon, long duration, int visibility) {
        AlphaAnimation fadeAnim;
        if (visibility == View.VISIBLE) {
            fadeAnim = new AlphaAnimation(0.0f, 1.0f);
        } else {
            fadeAnim = new AlphaAnimation(1.0f, 0.0f);
        }
        fadeAnim.setDuration(duration);
        fadeAnim.setFillAfter(true);

        title.startAnimation(fadeAnim);
        icon.startAnimation(fadeAnim);
    }

    /**
     * When no network is available the token is not sent and nothing retries here.
     */
    static void sendDeviceToken(ClientMainActivity activity, Context context, String token) {
        ThemeManager themeManager = ThemeManager.getInstance();
        if (NetworkUtils.isNetworkAvailable(context)) {
            new HelperCallThread(activity, themeManager, context, token).start();
        }
    }

    static void saveDeviceToken(ClientMainActivity activity, String token) {
        // commit writes synchronously, and its boolean result is ignored.
        activity.getSharedPreferences(activity.prefsName, Context.MODE_PRIVATE).edit().putString("device_token", token).commit();
    }

    /**
     * Does nothing unless AppConfig.checkUpdates is set. When isUploadOldFlag is not yet set,
     * every installed theme package and every name in the stored paid list is saved as paid and as
     * a backup, and is recorded as failed. The flag is then set and the recorded failures are
     * removed. Once the flag is set, later calls only save the installed packages as paid.
     */
    static void syncThemes(ClientMainActivity activity) {
        if (AppConfig.checkUpdates) {
            ThemeManager.getInstance();
            ArrayList<String> themes = ThemeManager.listThemePackages(activity.getApplicationContext(), false);
            ThemeManager.getInstance();
            if (!ThemeManager.isUploadOldFlag(activity)) {
                for (String theme : themes) {
                    ThemeManager.getInstance();
                    ThemeManager.savePaidTheme(activity, theme, false);
                    ThemeManager.getInstance();
                    ThemeManager.saveBackupPaidTheme(activity, theme, false);
                    ThemeManager.getInstance();
                    ThemeManager.recordFailedTheme(activity, theme);
                }
                ThemeManager.getInstance();
                // The regex "\\," matches a literal comma, so "a,b" yields the names a and b.
                for (String theme : ThemeManager.getPaidThemes(activity).split("\\,")) {
                    ThemeManager.getInstance();
                    ThemeManager.savePaidTheme(activity, theme, false);
                    ThemeManager.getInstance();
                    ThemeManager.saveBackupPaidTheme(activity, theme, false);
                    ThemeManager.getInstance();
                    ThemeManager.recordFailedTheme(activity, theme);
                }
                ThemeManager.getInstance();
                // Set before the failed themes are removed, so an exception in the removal below
                // does not cause this branch to run again.
                ThemeManager.setUploadOldFlag(activity);
                try {
                    ThemeManager.getInstance();
                    String[] pendingThemes = ThemeManager.getThemeFailNames(activity);
                    if (pendingThemes != null && pendingThemes.length > 0) {
                        ThemeManager.getInstance().removeFailedThemes(activity, pendingThemes, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AnalyticsTracker.reportError(activity.getApplicationContext(), e);
                    EventTracker.reportError(activity.getApplicationContext(), e.getMessage());
                }
            } else {
                for (String theme : themes) {
                    ThemeManager.getInstance();
                    ThemeManager.savePaidTheme(activity, theme, false);
                }
            }
        }
    }

    static void loginHelpDesk(ClientMainActivity activity) {
        // Creates a fresh queue each time. The previous queue is only replaced, and is not stopped
        // here.
        activity.requestQueue = Volley.newRequestQueue(activity);
        HelpdeskRequest request = new HelpdeskRequest("http://helpdesk.app.example/api/user/login", activity,
                new ChatInitResponseListener(activity), null);
        activity.requestQueue.add(request);
    }

    static void markNewMessages(ClientMainActivity activity) {
        // Sets the flag that onOptionsItemSelected clears when the help desk is opened from the
        // menu.
        SharedPreferences.Editor editor = activity.getSharedPreferences("HelpDesk", Context.MODE_PRIVATE).edit();
        editor.putBoolean("NEWMESSAGES", true);
        editor.commit();
    }

    /**
     * The help desk has a reply waiting (MsgCountResponseListener): the flag stays set until the
     * help desk is opened, and a tip points at it.
     */
    final void showNewMessageTip() {
        markNewMessages(this);
        Snackbar.make(toolbar, getString(R.string.helpdesk_new_reply), Snackbar.LENGTH_LONG).show();
    }

    /**
     * DailyTimer decides, per key and current time, whether a check is due. When it is not,
     * no thread is started.
     */
    static void checkVersionUpdate(ClientMainActivity activity) {
        // The key "check_version_update" identifies this check to DailyTimer, so other checks keep
        // separate intervals.
        if (DailyTimer.isIntervalElapsed("check_version_update", System.currentTimeMillis())) {
            new NetworkUpdateCheckThread(activity).start();
        }
    }

    /**
     * Shows a one-time autostart tip depending on the ROM. First, when the system property equals
     * "EmotionUI_1.0" (ignoring case), key_isalways_true in guild_config is reset to false. The
     * ROM checks then run in order and the first match wins: isHuaweiRom, a MIUI version,
     * isOppoRom, then a flyme 3 or 4 description. In each branch the tip starts only when
     * hasRebootReceived and isAutoStartTipShown are both true, and afterwards the reboot flag is
     * cleared and the tip marked as shown.
     */
    protected final void showAutoStartTip() {
        String emui = DeviceController.getInstance().readSystemProperty("ro.build.version.emui");
        if (!TextUtils.isEmpty(emui) && "EmotionUI_1.0".equalsIgnoreCase(emui)) {
            SharedPreferences guild = getSharedPreferences("guild_config", Context.MODE_PRIVATE);
            if (guild.getBoolean("key_isalways_true", false)) {
                guild.edit().putBoolean("key_isalways_true", false).commit();
            }
        }
        DeviceSettings deviceSettings = DeviceSettings.getInstance();
        Context applicationContext = getApplicationContext();
        if (RomUtils.isHuaweiRom()) {
            // Stays 0 when neither checked app is present, and then no tip is shown for this ROM
            // kind. The codes chosen here match the ones onClick passes to
            // InitialSettingActivity.launch.
            int tipType = 0;
            if (RomUtils.isHuaweiProtectedAppPresent(getApplicationContext())) {
                tipType = 101;
            } else if (RomUtils.isHuaweiBootManagerPresent(getApplicationContext())) {
                tipType = 102;
            }
            if (tipType != 0) {
                DeviceSettings.getInstance();
                if (DeviceSettings.hasRebootReceived(getApplicationContext())) {
                    DeviceSettings.getInstance();
                    if (DeviceSettings.isAutoStartTipShown(getApplicationContext())) {
                        ETAutoStartTip.startTip(getApplicationContext(), tipType);
                        DeviceSettings.getInstance();
                        DeviceSettings.setRebootReceived(getApplicationContext(), false);
                        DeviceSettings.getInstance();
                        DeviceSettings.markAutoStartTipShown(getApplicationContext());
                    }
                }
            }
        } else if (RomUtils.getMiuiVersion() != null) {
            DeviceSettings.getInstance();
            if (DeviceSettings.hasRebootReceived(getApplicationContext())) {
                DeviceSettings.getInstance();
                if (DeviceSettings.isAutoStartTipShown(getApplicationContext())) {
                    ETAutoStartTip.startTip(getApplicationContext(), 20);
                    DeviceSettings.getInstance();
                    DeviceSettings.setRebootReceived(getApplicationContext(), false);
                    DeviceSettings.getInstance();
                    DeviceSettings.markAutoStartTipShown(getApplicationContext());
                }
            }
        } else if (RomUtils.isOppoRom()) {
            DeviceSettings.getInstance();
            if (DeviceSettings.hasRebootReceived(getApplicationContext())) {
                DeviceSettings.getInstance();
                if (DeviceSettings.isAutoStartTipShown(getApplicationContext())) {
                    // Picks 22 for the newer version and 21 otherwise, the same choice onClick
                    // makes for the initial setting screen.
                    if (RomUtils.isOppoNewVersion()) {
                        ETAutoStartTip.startTip(getApplicationContext(), 22);
                    } else {
                        ETAutoStartTip.startTip(getApplicationContext(), 21);
                    }
                    DeviceSettings.getInstance();
                    DeviceSettings.setRebootReceived(getApplicationContext(), false);
                    DeviceSettings.getInstance();
                    DeviceSettings.markAutoStartTipShown(getApplicationContext());
                }
            }
        } else if (RomUtils.getRomDescription().contains("flymeos4") || RomUtils.getRomDescription().contains("flymeos3")) {
            DeviceSettings.getInstance();
            String debugLog = "getHasReboot is " + DeviceSettings.hasRebootReceived(getApplicationContext()) + " and autostarttipshow is ";
            DeviceSettings.getInstance();
            debugLog += DeviceSettings.isAutoStartTipShown(getApplicationContext());
            DeviceSettings.getInstance();
            if (DeviceSettings.hasRebootReceived(getApplicationContext())) {
                DeviceSettings.getInstance();
                if (DeviceSettings.isAutoStartTipShown(getApplicationContext())) {
                    ETAutoStartTip.startTip(getApplicationContext(), 23);
                    DeviceSettings.getInstance();
                    DeviceSettings.setRebootReceived(getApplicationContext(), false);
                    DeviceSettings.getInstance();
                    DeviceSettings.markAutoStartTipShown(getApplicationContext());
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_assistant_touch_enable:
                // Only toggles the switch. The ClientSwitchListener attached in onCreate reacts to
                // the change.
                assistantTouchView.getSwitch().toggle();
                break;
            case R.id.rl_activity_notification_setting_title:
                // The guide opens and the analytics event is logged only when
                // isDialogShowing returns false.
                if (!GuideNotificationSettingDialog.isDialogShowing()) {
                    GuideNotificationSettingDialog.openNotificationGuide(ClientMainActivity.this);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("type", "main");
                    AnalyticsTracker.trackEvent(getApplicationContext(), "notice_setting", params);
                    EventTracker.logEvent(getApplicationContext(), "notice_setting", "main");
                }
                break;
            case R.id.rl_custom_action_setting:
                Intent i=new Intent(ClientMainActivity.this, GestureSettingActivity.class);
                startActivity(i);
                break;
            case R.id.rl_setting_system_diaplay:
                Intent j=new Intent(ClientMainActivity.this,DisplaySettingActivity.class);
                startActivity(j);
                break;
            // Opens the theme shop, then clears the new-theme flag only when the badge was visible
            // and a network is available, while the badge is hidden in every case.
            case R.id.rl_activity_themeshop_title: {
                Intent intent=new Intent(ClientMainActivity.this,ThemeShopActivity.class);
                startActivity(intent);
                if (badgeView.getVisibility() == View.VISIBLE
                        && NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    ThemeManager tm = ThemeManager.getInstance();
                    ThemeManager.setNewThemeExists(getApplicationContext(), false);
                }

                badgeView.setVisibility(View.INVISIBLE);
                HashMap<String, String> params = new HashMap<>();
                params.put("type", "theme");
                AnalyticsTracker.trackEvent(getApplicationContext(), "main_menu", params);
                EventTracker.logEvent(getApplicationContext(), "main_menu", "theme");
                break;
            }
            case R.id.rl_help: {
                Intent helpIntent=new Intent(ClientMainActivity.this,QAndAHelpAcitivity.class);
                startActivity(helpIntent);
                HashMap<String, String> params = new HashMap<>();
                params.put("type", "feedbackhelp");
                AnalyticsTracker.trackEvent(getApplicationContext(), "main_menu", params);
                EventTracker.logEvent(getApplicationContext(), "main_menu", "feedbackhelp");
                break;
            }
            case R.id.rl_settings_rate:
                // Same pattern as the notification guide: show5 and the tracking run only when
                // isDialogShowing returns false.
                if (!FiveStarGoodCommentActivity.isDialogShowing()) {
                    FiveStarGoodCommentActivity.show5(ClientMainActivity.this,0);
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("type", "mainmenu");
                    AnalyticsTracker.trackEvent(getApplicationContext(), "pop_praisebox", params);
                    EventTracker.logEvent(getApplicationContext(),"pop_praisebox", "mainmenu");
                }
                break;
            case R.id.rl_setting_system_advanced:
                Intent advancedIntent=new Intent(ClientMainActivity.this,AdvanceSettingActivity.class);
                startActivity(advancedIntent);
                break;
            // Uses the same ROM order and codes as showAutoStartTip. On an isHuaweiRom device with
            // neither app present, tipType stays 0 and nothing opens.
            case R.id.rl_activity_setting_initial:
                if (RomUtils.isHuaweiRom()) {
                    int tipType = 0;
                    // Prefers 101 when the protected-app check passes, falls back to 102 when only
                    // the boot manager is present, and otherwise keeps 0.
                    tipType = RomUtils.isHuaweiProtectedAppPresent(getApplicationContext()) ? 101 : (RomUtils.isHuaweiBootManagerPresent(getApplicationContext()) ? 102 : tipType);
                    if (tipType != 0) {
                        InitialSettingActivity.launch(this, tipType);
                    }
                } else if (RomUtils.getMiuiVersion() != null) {
                    InitialSettingActivity.launch(ClientMainActivity.this, 20);
                } else if (RomUtils.isOppoRom()) {
                    if (RomUtils.isOppoNewVersion()) {
                        InitialSettingActivity.launch(ClientMainActivity.this, 22);
                    } else {
                        InitialSettingActivity.launch(ClientMainActivity.this, 21);
                    }
                } else if ((RomUtils.getRomDescription().contains("flymeos3"))||(RomUtils.getRomDescription().contains("flymeos4"))) {
                    InitialSettingActivity.launch(ClientMainActivity.this, 23);
                }
                break;
            case R.id.rl_share:
                WXEntryActivity.start2(this,2);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate and before any preference access below.
        PrefHelper.filePath = getFilesDir().getAbsolutePath() ;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_client);

        toolbar = (Toolbar) findViewById(R.id.activity_main_toolbar);
        titleView = (TextView) findViewById(R.id.main_textview_title);
        iconView = (ImageView) findViewById(R.id.iv_icon);

        // A duration of 0 hides the title and icon immediately, matching the expanded app bar at
        // start.
        animateFade(this.titleView, this.iconView, 0, View.INVISIBLE);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.activity_main_collapsing);
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        appBarLayout.addOnOffsetChangedListener(this);


        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // A single space rather than an empty string keeps the collapsing layout from showing
            // a title of its own, so only titleView appears.
            collapsingToolbar.setTitle(" ");
            toolbar.setTitle("");
        }
        assistantTouchView = (ClientSettingItemView) findViewById(R.id.rl_assistant_touch_enable);
        ClientSettingItemView versionGuideView = (ClientSettingItemView) findViewById(R.id.rl_activity_notification_setting_title);
        ClientSettingItemView permissionSetView = (ClientSettingItemView) findViewById(R.id.rl_custom_action_setting);

        ClientSettingItemView newThemeView = (ClientSettingItemView) findViewById(R.id.rl_activity_themeshop_title);
        ClientSettingItemView helpView = (ClientSettingItemView) findViewById(R.id.rl_help);
        ClientSettingItemView assistanTouchView = (ClientSettingItemView) findViewById(R.id.rl_settings_rate);
        ClientSettingItemView systemMoreView = (ClientSettingItemView) findViewById(R.id.rl_setting_system_advanced);
        ClientSettingItemView initialView = (ClientSettingItemView) findViewById(R.id.rl_activity_setting_initial);
        ClientSettingItemView share = (ClientSettingItemView) findViewById(R.id.rl_share);
        ClientSettingItemView display= (ClientSettingItemView) findViewById(R.id.rl_setting_system_diaplay);


        // The initial-setting row is shown when the isHuaweiRom branch finds the boot manager or
        // protected app, or when the device has a MIUI version, is an isOppoRom device, or reports
        // flyme 3 or 4. Otherwise it is removed from the layout with GONE.
        boolean isShow = false;

        if (RomUtils.isHuaweiRom()) {
            Context context = getApplicationContext();
            if (RomUtils.isHuaweiBootManagerPresent(context) || RomUtils.isHuaweiProtectedAppPresent(context)) {
                isShow = true;
            } else {
                if (!TextUtils.isEmpty(RomUtils.getMiuiVersion()) || RomUtils.isOppoRom()
                        || (RomUtils.getRomDescription().contains("flymeos3"))
                        || (RomUtils.getRomDescription().contains("flymeos4"))) {
                    isShow = true;
                }
            }
        } else if (!TextUtils.isEmpty(RomUtils.getMiuiVersion()) || RomUtils.isOppoRom()
                || RomUtils.getRomDescription().contains("flymeos3")
                || RomUtils.getRomDescription().contains("flymeos4")) {
            isShow = true;
        }
        initialView.setVisibility(isShow ? View.VISIBLE : View.GONE);

        badgeView = newThemeView.getRightIconView();
        assistantTouchView.setOnClickListener(this);
        versionGuideView.setOnClickListener(this);
        permissionSetView.setOnClickListener(this);
        newThemeView.setOnClickListener(this);
        helpView.setOnClickListener(this);
        assistanTouchView.setOnClickListener(this);
        systemMoreView.setOnClickListener(this);
        initialView.setOnClickListener(this);
        share.setOnClickListener(this);
        display.setOnClickListener(this);

        DeviceSettings.getInstance();
        boolean enabled = DeviceSettings.isAssistantTouchEnabled();
        // The stored state is applied before the listener is attached on the next line, so
        // restoring it does not fire ClientSwitchListener.
        assistantTouchView.getSwitch().setChecked(enabled);

        assistantTouchView.getSwitch().setOnCheckedChangeListener(new ClientSwitchListener(this));
        AppCache.showHints = true;
        InstalledAppsLoader loader = new InstalledAppsLoader(this);
        loader.start();
        XGPushConfig.enableDebug(this, false);
        final Context appContext=getApplicationContext();
        // Registers for push with PushRegisterCallback, then explicitly starts the push service in
        // the application context.
        XGPushManager.registerPush(getApplicationContext(), new PushRegisterCallback(this));
        appContext.startService(new Intent(appContext, XGPushService.class));
        AnalyticsTracker.init(this);
        AnalyticsInit.start();
        EventTracker.init();
        EventTracker.enableDebug();
        EventTracker.setServerUrl("http://sum.app.example/analysis/index.php?");
        EventTracker.startSession(this);
        String channelCode = ChannelUtil.getChannelCode(this);
        EventTracker.setChannel(this, channelCode);
        EventTracker.enableReporting(this);

        HashMap<String, String> paramsR = new HashMap<>();
        paramsR.put("type", "main");
        AnalyticsTracker.trackEvent(getApplicationContext(), "main_menu", paramsR);
        EventTracker.logEvent(getApplicationContext(), "main_menu", "main");

        // Message 3 arrives at 300 ms, this runnable at 400 ms and message 5 at 500 ms, so they
        // run in that order if the main thread is free.
        handler.postDelayed(new ClientActionRunnable(this),400);

        ChannelHelper.getChannel(getApplicationContext());

        initialized = true;
        if (!initialized && DeviceInfo.isNetworkConnected(getApplicationContext())) {
            new MarketPassCheckThread(ClientMainActivity.this).start();
            ChannelHelper.getChannel(getApplicationContext());

            initialized = true;
        }

        handler.sendEmptyMessageDelayed(3, 300);
        handler.sendEmptyMessageDelayed(5, 500);

        DeviceSettings.getInstance();
        // When the touch feature is on, the service is started first and then bound through
        // Application.bindTouchService.
        if (DeviceSettings.isAssistantTouchEnabled()) {
            startService(new Intent(getApplicationContext(), EasyTouchService.class));
            Application.bindTouchService(getApplicationContext());
        }

        // On the first load, each non-empty entry of the saved paid list is saved as paid, and
        // then the first-load flag is set. Empty entries, such as the single one that splitting an
        // empty string gives, are skipped.
        if (AppConfig.checkUpdates) {
            ThemeManager tm = ThemeManager.getInstance();
            if (!ThemeManager.isFirstLoadFlag(getApplicationContext())) {
                tm = ThemeManager.getInstance();
                String savedPaidThemes = ThemeManager.getSavedPaidThemes();
                for (String item : savedPaidThemes.split("\\,")) {
                    if (!item.equals("")) {
                        tm = ThemeManager.getInstance();
                        ThemeManager.savePaidTheme(getApplicationContext(), item, false);
                    }
                }
                tm = ThemeManager.getInstance();
                ThemeManager.setFirstLoadFlag(getApplicationContext());
            }
        }

        // ClientInitThread is started only when a network is available at creation and is not
        // retried later here.
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            ClientInitThread thread = new ClientInitThread(this);
            thread.start();
        }

        checkNetworkStatus(this);
    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    /**
     * Assigned true in onCreate.
     */
    private boolean initialized;

    @Override
    protected void onDestroy() {
        // Only delegates. The handler's pending messages are not removed here.
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Sets exiting before finish so that a pending message 5 can see the screen is being left.
        // The result of super.onKeyDown is still returned for back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exiting = true;
            finish();
        }

        // The menu key is reported as handled without reaching the superclass. Every other key,
        // including back, goes to super.onKeyDown.
        return (keyCode == KeyEvent.KEYCODE_MENU) ? true
                : super.onKeyDown(keyCode, event);

    }

    public void rotateyAnimRun(View view)
    {
        // Spins the view once around its X axis in 500 ms. A repeat count of 2 adds two more runs,
        // for three spins lasting 1500 ms in total.
        ObjectAnimator animator=ObjectAnimator.ofFloat(view, "rotationX", 0f, 360f).setDuration(500);
        animator.setRepeatCount(2);
        animator.start();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        // Gives the collapsed fraction of the app bar. For example, a scroll range of 400 and an
        // offset of -360 give 0.9, which fades the title in. With a range and offset of 0, the
        // float division gives NaN, which fails the comparison, so the bar counts as expanded.
        float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;
        String string = ""+maxScroll+verticalOffset;
        if (percentage >= 0.9f) {
            if (!this.titleCollapsed) {
                animateFade(this.titleView, iconView, 500, View.VISIBLE);
                this.titleCollapsed = true;
            }
        } else if (this.titleCollapsed) {
            animateFade(this.titleView, this.iconView, 500, View.INVISIBLE);
            this.titleCollapsed = false;
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        int id = item.getItemId();

        if (id == R.id.action_feedback) {
            // Clears the flag that markNewMessages set before the help desk opens, so the pending
            // reply counts as seen.
            SharedPreferences prefs = getSharedPreferences("HelpDesk", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("NEWMESSAGES", false);
            editor.commit();

            Intent intent = new Intent(this, HelpDeskActivity.class);
            startActivity(intent);
        }else if (id == R.id.action_update) {
            // The thread is created on every tap but started only when connected. The event is
            // counted whether or not it starts.
            Thread thread = new ClientUpdateCheckThread(ClientMainActivity.this);
            if (DeviceInfo.isNetworkConnected(getApplicationContext())) {
                Snackbar.make(toolbar,getString(R.string.checking_update),Snackbar.LENGTH_LONG).show();
                thread.start();
            } else {
                Snackbar.make(toolbar,getString(R.string.error_network_not_available),Snackbar.LENGTH_LONG).show();
            }
            AnalyticsTracker.countEvent(getApplicationContext(), "setting_system_more_update");
            EventTracker.countEvent(getApplicationContext(), "setting_system_more_update");
        } else if (id == R.id.action_about_us) {
            startActivity(new Intent(getApplicationContext(), AboutSettingActivity.class));
        } else if (id == R.id.action_uninstall) {
            UninstallActivity.uninstall(getApplicationContext());
        } else {
            // Items not handled here go to the superclass, whose result is returned.
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the stop to the push library. paused then blocks the tip from message 5 until
        // onResume clears it.
        XGPushManager.onActivityStoped(this);
        paused = true;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before the help-desk login so that a reply arriving from it can show its tip
        // while the screen is in front.
        paused = false;
        SharedPreferences helpDeskPrefs=getSharedPreferences("HelpDesk",Context.MODE_PRIVATE);
        // Reads the flag but discards the value.
        helpDeskPrefs.getBoolean("NEWMESSAGES",false);
        checkNetworkStatus(this);
        // Logs in on every resume, which also replaces the queue that the previous onStop stopped.
        loginHelpDesk(this);
        Intent intent = new Intent();
        // Broadcasts the show action of EasyTouchService on every resume, whether or not the
        // service is running.
        intent.setAction(EasyTouchService.ACTION_BUTTON_SHOW);
        sendBroadcast(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {


        super.onSaveInstanceState(outState);
    }


    @Override
    protected void onStop() {
        super.onStop();
        // The null check covers a stop before any loginHelpDesk call has created a queue. Stopping
        // leaves the field set, and the next onResume replaces it.
        if(requestQueue != null)
            requestQueue.stop();
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only delegates, with no focus handling of its own.
        super.onWindowFocusChanged(hasFocus);
    }


}
