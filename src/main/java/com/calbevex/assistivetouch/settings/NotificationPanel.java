/*
 * Builds and maintains a custom status-bar notification that shows up to six configurable
 * quick-toggle slots (0 to 5) plus a fixed slot 6 that opens the notification settings screen.
 * getNotification builds the RemoteViews once, fills the slots through updateAllItems and
 * updateItemView, and registers settings observers and a broadcast receiver that all take this
 * panel. Slot contents come from the "notification_config" preferences through loadItemConfig,
 * keyed by slot index, and are written by saveItemConfig and saveItemType. Taps on ordinary slots
 * arrive as broadcasts carrying the slot's item and a per-instance token, which handleItemClick
 * checks before changing the device setting and the slot's indicator. updateForAction and
 * updateForSettingChange redraw only the slots whose kind matches the broadcast action or the
 * changed settings URI.
 */
package com.calbevex.assistivetouch.settings;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.RemoteViews;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.bean.NotificationItem;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.device.RootChecker;
import com.calbevex.assistivetouch.helper.SystemIntents;
import com.calbevex.easytouch.ui350.NotificationSettingActivity350;

import java.io.File;
import java.lang.reflect.Method;
import java.util.UUID;

public class NotificationPanel
{
    /**
     * Included in the receiver's filter, but updateForAction changes no slot for this action.
     */
    public static final String ACTION_CUSTOM_NOTIFICATION_CHANGED = NotificationPanel.class.getName()
            + ".CUSTOM_NOTIFICATION_CHANGED";
    
    /**
     * Action of the broadcast PendingIntents built for ordinary slots in updateAllItems;
     * setPackage limits delivery to this app's package, and handleItemClick then checks the token
     * extra.
     */
    public static final String ACTION_NOTIFICATION_ITEM_CLICK = NotificationPanel.class.getName()
            + ".NOTIFICATION_ITEM_CLICK";
    
    Context context;
    SurfaceHolder surfaceHolder;
    
    /**
     * Stays null until the first getNotification call and is cached after that; handleItemClick
     * and updateForSettingChange do nothing while it is null.
     */
    Notification notification;
    /**
     * Created on the thread that constructs the panel and handed to every content observer
     * registered in getNotification.
     */
    Handler handler = new Handler();
    
    public NotificationPanel(Context context)
    {
        this.context = context;
    }
    
    /**
     * Builds the notification lazily on the first call only; every later call returns the same
     * object, so the observers and the receiver are registered once per panel.
     */
    public final Notification getNotification()
    {
        if (null == notification)
        {
            RemoteViews remoteView = null;
            // Meizu devices get their own layout; both layouts are expected to define the item_N,
            // icon_N and indicator_N ids that are resolved by name below.
            if (Build.BRAND != null && Build.BRAND.equalsIgnoreCase("Meizu"))
            {
                remoteView = new RemoteViews(context.getPackageName(), R.layout.notification_custom_meizu);
            }
            else
            {
                remoteView = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
            }
            // Slot 6 is never read from preferences: it is always shown with the settings icon and
            // no indicator, while updateAllItems fills only slots 0 to 5.
            int itemIndex = 6;
            int resIdR = context.getResources().getIdentifier("item_" + itemIndex, "id", context.getPackageName());
            int resIdI = context.getResources().getIdentifier("icon_" + itemIndex, "id", context.getPackageName());
            int resIdIndi = context.getResources().getIdentifier("indicator_" + itemIndex, "id",
                    context.getPackageName());
            
            remoteView.setViewVisibility(resIdR, View.VISIBLE);
            remoteView.setViewVisibility(resIdIndi, View.INVISIBLE);
            remoteView.setImageViewResource(resIdI, R.drawable.icon_to_notification_setting);
            
            // 点击通知设置
            Intent notificationSettingIntent = new Intent(context, NotificationSettingActivity350.class);
            notificationSettingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Adding the slot index to the current time gives a request code that differs from the
            // codes built in updateAllItems during the same millisecond; the long is cast down to
            // int, so only the low 32 bits are kept.
            int requestId = (int) (itemIndex + System.currentTimeMillis());
            PendingIntent pendingIntent = PendingIntent.getActivity(context, requestId, notificationSettingIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            // The same PendingIntent is also set as the whole notification's content intent
            // further down, so tapping outside any slot also opens the settings screen.
            remoteView.setOnClickPendingIntent(resIdR, pendingIntent);

            // Fills slots 0 to 5 from the stored configuration before the builder takes the
            // RemoteViews.
            updateAllItems(remoteView);
            
            // --- 构建通知
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setPriority(Notification.PRIORITY_MIN);
            String deviceModel = android.os.Build.MODEL;
            // The normal small icon is used unless the model string is empty or equals that one
            // model name; in either of those cases a transparent drawable is used instead.
            if (!TextUtils.isEmpty(deviceModel) && !"HUAWEI T8951".equalsIgnoreCase(deviceModel))
            {
                builder.setSmallIcon(R.drawable.ic_notification);
            }
            else
            {
                builder.setSmallIcon(R.drawable.transparent);
            }
            builder.setContent(remoteView);
            builder.setContentIntent(pendingIntent);
            // The builder sets the RemoteViews as content, and the next line assigns it to
            // contentView directly as well, so later code can edit notification.contentView in
            // place.
            this.notification = builder.build();
            
            this.notification.contentView = remoteView;
            // Assigning flags replaces every flag the builder set with FLAG_FOREGROUND_SERVICE
            // alone. The observer registrations that follow are inside the null check, so they run
            // once; each observer gets this panel and the shared handler.
            this.notification.flags = Notification.FLAG_FOREGROUND_SERVICE;
            // --- 注册监听
            context.getContentResolver().registerContentObserver(
                    android.provider.Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), true,
                    new BrightnessObserver(this, handler));
            context.getContentResolver().registerContentObserver(
                    android.provider.Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE), true,
                    new BrightnessModeObserver(this, handler));
            context.getContentResolver().registerContentObserver(
                    android.provider.Settings.System.getUriFor(Settings.System.AIRPLANE_MODE_ON), true,
                    new AirplaneModeObserver(this, handler));
            context.getContentResolver().registerContentObserver(
                    android.provider.Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), true,
                    new AutoRotateObserver(this, handler));
            context.getContentResolver().registerContentObserver(
                    android.provider.Settings.System.getUriFor(Settings.System.BLUETOOTH_ON), true,
                    new BluetoothObserver(this, handler));
            // The Secure key is passed to Settings.Secure.getUriFor, so the observed URI sits
            // under the Secure table; updateForSettingChange() compares against the same
            // Secure-built URI, so the two sides match.
            context.getContentResolver().registerContentObserver(
                    android.provider.Settings.Secure.getUriFor(Settings.Secure.LOCATION_PROVIDERS_ALLOWED), true,
                    new LocationObserver(this, handler));
            context.getContentResolver().registerContentObserver(
                    android.provider.Settings.System.getUriFor(Settings.System.RINGTONE), true,
                    new RingtoneObserver(this, handler));
            
            // --- 注册广播接收器
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_CUSTOM_NOTIFICATION_CHANGED);
            filter.addAction(ACTION_NOTIFICATION_ITEM_CLICK);
            filter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
            filter.addAction(android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED);
            filter.addAction("com.android.sync.SYNC_CONN_STATUS_CHANGED");
            filter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
            filter.addAction("android.intent.action.ANY_DATA_STATE");
            filter.addAction("com.custom.refresh.panel.message");
            // One receiver covers the panel's own actions, the connectivity, Bluetooth and ringer
            // system actions, and two actions given as plain strings.
            context.registerReceiver(receiver, filter);
            
        }
        // Returns the cached object without rebuilding it, so stored slot changes appear only
        // where updateAllItems or updateItemView is run again on its contentView.
        return this.notification;
    }
    
    /**
     * Field initializers run before the constructor body, so this receiver is created while
     * context is still null.
     */
    private BroadcastReceiver receiver = new StatusReceiver(this);
    
    /**
     * Random per instance; broadcasts whose "token" extra does not equal it are ignored by
     * handleItemClick, including ones built by an earlier panel instance.
     */
    private final String itemClickToken = UUID.randomUUID().toString();
    
    /**
     * Maps a short name to a drawable by naming convention, for example "wifi" gives
     * ic_n_wifi_light; getIdentifier returns 0 when no drawable has that name.
     */
    private int getIconResId(String name)
    {
        // 明色通知栏图标
        String iconName = "ic_n_" + name + "_light";
        int iconId = context.getResources().getIdentifier(iconName, "drawable", context.getPackageName());
        return iconId;
    }
    
    /**
     * 设置自定义通知栏样式
     */
    public static void setCustomNotificationStyle(Context context, int style)
    {
        // Fills the shared static prefs only when it is unset; after that, the Context passed to
        // any of these static helpers is ignored.
        if (null == prefs)
        {
            prefs = context.getSharedPreferences("notification_config", Context.MODE_MULTI_PROCESS);
        }
        // commit writes synchronously, so the new style can be read back as soon as this returns.
        prefs.edit().putInt("custom_notification_style", style).commit();
    }
    
    /**
     * 获取自定义通知栏样式
     */
    public static int getCustomNotificationStyle(Context context)
    {
        if (null == prefs)
        {
            prefs = context.getSharedPreferences("notification_config", Context.MODE_MULTI_PROCESS);
        }
        // Returns style 1 when nothing has been stored.
        return prefs.getInt("custom_notification_style", 1);
    }
    
    /**
     * 保存指定item的配置
     */
    public static void saveItemConfig(Context context, NotificationItem item)
    {
        // Uses a local SharedPreferences that hides the static field. The kind is always written
        // as 100 (quick launch) whatever item.kind holds, together with the package and activity
        // names that loadItemConfig reads back for kind 100.
        SharedPreferences prefs = context.getSharedPreferences("notification_config", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("notification_" + item.id, 100);
        editor.putString("notification_pkgname_" + item.id, item.packageName);
        editor.putString("notification_acname_" + item.id, item.activityName);
        editor.commit();
    }
    
    /**
     * 保存指定item的类型
     */
    public static void saveItemType(Context context, NotificationItem item)
    {
        // Writes only the kind; any package and activity names stored earlier stay in place but
        // are read only when the kind is 100.
        SharedPreferences prefs = context.getSharedPreferences("notification_config", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("notification_" + item.id, item.kind);
        editor.commit();
    }
    
    /**
     * Lazily cached handle shared across all panels; set on first use by
     * getCustomNotificationStyle, setCustomNotificationStyle or loadItemConfig.
     */
    public static SharedPreferences prefs = null;
    
    /**
     * 读取指定item的配置
     * 
     * @param itemIndex
     *            通知开关的索引
     */
    public static NotificationItem loadItemConfig(Context context, int itemIndex)
    {
        // 1 for display setting
        // 2 for sound setting
        // 3 for rotation setting
        // 4 for flash light setting
        // 5 for blue tooth setting
        // 6 for mobiledata setting
        // 7 for wifi setting
        // 100 for 快捷启动
        int defaultKindType = 0;
        // Default kinds per slot: 0 brightness, 1 rotation, 2 sound, 3 Bluetooth, 4 Wi-Fi, 5
        // mobile data, 6 flashlight. Any other index keeps the default 0, so it shows nothing
        // unless a kind has been stored for it.
        switch (itemIndex)
        {
            case 0:
                defaultKindType = 1;
                break;
            case 1:
                defaultKindType = 3;
                break;
            case 2:
                defaultKindType = 2;
                break;
            case 3:
                defaultKindType = 5;
                break;
            case 4:
                defaultKindType = 7;
                break;
            case 5:
                defaultKindType = 6;
                break;
            case 6:
                defaultKindType = 4;
                break;
        }
        if (null == prefs)
        {
            prefs = context.getSharedPreferences("notification_config", Context.MODE_MULTI_PROCESS);
        }
        // A stored kind always overrides the default; for example, after saveItemType stores 8 for
        // slot 4, this returns 8 (GPS) instead of 7.
        int kindType = prefs.getInt("notification_" + itemIndex, defaultKindType);
        // Kind 0 means the slot is empty; callers treat null as "hide this slot".
        if (kindType == 0)
        {
            return null;
        }
        NotificationItem item = new NotificationItem();
        item.id = itemIndex;
        item.kind = kindType;
        // Only quick-launch items carry target names; both default to the empty string if they
        // were never stored.
        if (kindType == 100)
        {
            item.packageName = prefs.getString("notification_pkgname_" + itemIndex, "");
            item.activityName = prefs.getString("notification_acname_" + itemIndex, "");
        }
        return item;
    }
    
    /**
     * 收起通知栏
     */
    public static void collapseStatusBar(Context context)
    {
        // Collapses the notification shade by reflection on the "statusbar" system service. Any
        // failure is caught and printed, so the shade simply stays open; this includes a missing
        // method or a null service object, whose getClass call would throw.
        Object statusBarService = context.getSystemService("statusbar");
        Method collapse;
        try
        {
            // API 16 and below expose the method as "collapse", later levels as "collapsePanels".
            if (Build.VERSION.SDK_INT <= 16)
            {
                collapse = statusBarService.getClass().getMethod("collapse");
            }
            else
            {
                collapse = statusBarService.getClass().getMethod("collapsePanels");
            }
            collapse.setAccessible(true);
            collapse.invoke(statusBarService);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Redraws slots 0 to 5 on the given views and gives each configured slot a click target:
     * quick-launch slots start their activity directly, and all other kinds send a token-stamped
     * broadcast back to this panel. Returns the same RemoteViews it was given.
     */
    public final RemoteViews updateAllItems(RemoteViews contentView)
    {
        // Slot 6, the settings entry, is left as getNotification set it.
        for (int i = 0; i < 6; ++i)
        {
            int resIdR = context.getResources().getIdentifier("item_" + i, "id", context.getPackageName());
            NotificationItem item = NotificationPanel.loadItemConfig(context, i);
            if (null != item)
            {
                contentView.setViewVisibility(resIdR, View.VISIBLE);
                
                updateItemView(contentView, item);
                
                PendingIntent pendingIntent = null;
                if (item.kind == 100)
                {
                    // 快捷启动
                    Intent intent = new Intent("android.intent.action.MAIN");
                    intent.addCategory("android.intent.category.HOME");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setClassName(item.packageName, item.activityName);
                    // The slot index keeps the codes distinct within one build. This matters
                    // because Intent equality ignores extras, so two broadcasts with the same
                    // action and request code would share one PendingIntent, and
                    // FLAG_UPDATE_CURRENT would overwrite the first slot's item extra.
                    int requestId = (int) (i + System.currentTimeMillis());
                    pendingIntent = PendingIntent.getActivity(context, requestId, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                }
                else
                {
                    // 一般快捷方式
                    int requestId = (int) (i + System.currentTimeMillis());
                    // The item goes in as an extra that handleItemClick reads back with
                    // getSerializableExtra, and the token proves the broadcast came from this
                    // instance.
                    Intent intent = new Intent(ACTION_NOTIFICATION_ITEM_CLICK);
                    intent.setPackage(context.getPackageName());
                    intent.putExtra("item", item);
                    intent.putExtra("token", itemClickToken);
                    pendingIntent = PendingIntent.getBroadcast(context, requestId, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                }
                contentView.setOnClickPendingIntent(resIdR, pendingIntent);
            }
            else
            {
                // GONE, not INVISIBLE, so an empty slot takes no space in the layout.
                contentView.setViewVisibility(resIdR, View.GONE);
            }
        }
        return contentView;
    }
    
    /**
     * Sets a slot's icon and indicator from the live device state for the item's kind. Views are
     * resolved from item.id, so the item must carry its slot index. For a kind with no case here,
     * nothing changes.
     */
    private void updateItemView(RemoteViews contentView, NotificationItem item)
    {
        int style = getCustomNotificationStyle(context);
        // update item view
        int itemViewId = context.getResources().getIdentifier("item_" + item.id, "id", context.getPackageName());
        int iconViewId = context.getResources().getIdentifier("icon_" + item.id, "id", context.getPackageName());
        int resIdIndi = context.getResources().getIdentifier("indicator_" + item.id, "id", context.getPackageName());
        // -- 显示类型
        switch (item.kind)
        {
            // The app's icon is applied only when it is a BitmapDrawable; for any other drawable
            // type the slot keeps whatever icon it showed before.
            case 100:
                Drawable drawable = item.getIcon(context);
                if (drawable instanceof BitmapDrawable)
                {
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    contentView.setImageViewBitmap(iconViewId, bitmap);
                }
                contentView.setViewVisibility(resIdIndi, View.INVISIBLE);
                break;
            case 1:// Brightness
                if (DeviceSettings.getInstance().isAutoBrightnessOn(context))
                {
                    // Auto brightness is on, so we consider the icon to be AUTO
                    contentView.setImageViewResource(iconViewId, getIconResId("screen_auto"));
                }
                else
                {
                    // Auto brightness is off, check for brightness value
                    int brightness = DeviceSettings.getInstance().getScreenBrightness(context);
                    // Bands: 0 to 50 shows the min icon, 51 to 175 the half icon, and above 175
                    // the max icon; for example, 150 shows the half icon.
                    if (brightness <= 50)
                    {
                        contentView.setImageViewResource(iconViewId, getIconResId("screen_min"));
                    }
                    else if (brightness > 50 && brightness <= 175)
                    {
                        contentView.setImageViewResource(iconViewId, getIconResId("screen_half"));
                    }
                    else
                    {
                        contentView.setImageViewResource(iconViewId, getIconResId("screen_max"));
                    }
                }
                contentView.setViewVisibility(resIdIndi, View.INVISIBLE);
                break;
            
            case 2:// Ringer
                // Ringer modes 0, 1 and 2 map to the mute, vibrate and normal icons; any other
                // value leaves the icon unchanged.
                switch (DeviceSettings.getInstance().getRingerMode2(context))
                {
                    case 0:
                        contentView.setImageViewResource(iconViewId, getIconResId("ringer_mute"));
                        break;
                    case 1:
                        contentView.setImageViewResource(iconViewId, getIconResId("ringer_vib"));
                        break;
                    case 2:
                        contentView.setImageViewResource(iconViewId, getIconResId("ringer_normal"));
                        break;
                }
                contentView.setViewVisibility(resIdIndi, View.INVISIBLE);
                break;
            
            // For the on/off kinds from here on, the icon never changes; only the indicator shows
            // the state, VISIBLE when on and INVISIBLE when off.
            case 3:// Auto-rotation
                boolean enabled_1 = DeviceSettings.getInstance().isAutoRotationOn(context);
                contentView.setImageViewResource(iconViewId, getIconResId("auto_rotation"));
                if (enabled_1)
                {
                    contentView.setViewVisibility(resIdIndi, View.VISIBLE);
                }
                else
                {
                    contentView.setViewVisibility(resIdIndi, View.INVISIBLE);
                }
                break;
            
            case 4:// Flash light
                boolean enabled_2 = DeviceSettings.getInstance().isTorchOn();
                contentView.setImageViewResource(iconViewId, getIconResId("flashlight"));
                if (enabled_2)
                {
                    contentView.setViewVisibility(resIdIndi, View.VISIBLE);
                }
                else
                {
                    contentView.setViewVisibility(resIdIndi, View.INVISIBLE);
                }
                break;
            
            case 5:// Blue Tooth
                boolean enabled_3 = DeviceSettings.getInstance().isBluetoothEnabled();
                contentView.setImageViewResource(iconViewId, getIconResId("bluetooth"));
                if (enabled_3)
                {
                    contentView.setViewVisibility(resIdIndi, View.VISIBLE);
                }
                else
                {
                    contentView.setViewVisibility(resIdIndi, View.INVISIBLE);
                }
                break;
            
            case 6:// Mobi Data
                boolean enabled_4 = DeviceSettings.getInstance().isMobileDataEnabled(context);
                contentView.setImageViewResource(iconViewId, getIconResId("mobi"));
                if (enabled_4)
                {
                    contentView.setViewVisibility(resIdIndi, View.VISIBLE);
                }
                else
                {
                    contentView.setViewVisibility(resIdIndi, View.INVISIBLE);
                }
                break;
            
            case 7:// Wi-Fi
                boolean enabled_5 = DeviceSettings.getInstance().isWifiEnabled2(context);
                contentView.setImageViewResource(iconViewId, getIconResId("wifi"));
                if (enabled_5)
                {
                    contentView.setViewVisibility(resIdIndi, View.VISIBLE);
                }
                else
                {
                    contentView.setViewVisibility(resIdIndi, View.INVISIBLE);
                }
                break;
            
            case 8:// GPS
                boolean enabled_7 = DeviceSettings.getInstance().isGpsEnabled(context);
                contentView.setImageViewResource(iconViewId, getIconResId("gps"));
                if (enabled_7)
                {
                    contentView.setViewVisibility(resIdIndi, View.VISIBLE);
                }
                else
                {
                    contentView.setViewVisibility(resIdIndi, View.INVISIBLE);
                }
                break;
            
            case 9:// Airplane mode
                boolean enabled_8 = DeviceSettings.getInstance().isAirplaneModeOn(context);
                contentView.setImageViewResource(iconViewId, getIconResId("ariplane"));
                if (enabled_8)
                {
                    contentView.setViewVisibility(resIdIndi, View.VISIBLE);
                }
                else
                {
                    contentView.setViewVisibility(resIdIndi, View.INVISIBLE);
                }
                break;
            
            case 10:
                boolean enabled_9 = DeviceSettings.getInstance().isMasterSyncEnabled();
                contentView.setImageViewResource(iconViewId, getIconResId("auto_sync"));
                if (enabled_9)
                {
                    contentView.setViewVisibility(resIdIndi, View.VISIBLE);
                }
                else
                {
                    contentView.setViewVisibility(resIdIndi, View.INVISIBLE);
                }
                break;
            
        }
    }
    
    /**
     * 处理通知栏item点击事件
     */
    public final void handleItemClick(Intent intent)
    {
        // Acts only after the notification exists and when the broadcast's token matches this
        // instance. Each state change is written straight onto the stored contentView.
        if (notification != null && itemClickToken.equals(intent.getStringExtra("token")))
        {
            RemoteViews contentView = notification.contentView;
            
            NotificationItem item = (NotificationItem) intent.getSerializableExtra("item");
            
            // Kinds 1 and 2 redraw through updateItemView; most other toggles set only the
            // indicator, and only after the change was requested.
            switch (item.kind)
            {
                // 点击屏幕亮度
                case 1:
                    // Click cycle: auto, then manual 255 (max icon), then 150 (half band), then 30
                    // (min band), then auto again. For example, a brightness of 200 is above 175,
                    // so it becomes 150.
                    if (DeviceSettings.getInstance().isAutoBrightnessOn(context))
                    {
                        // Auto brightness on , turn off first
                        DeviceSettings.getInstance().setAutoBrightness(context, false);
                        // Put back to highest brightness
                        DeviceSettings.getInstance().setScreenBrightness(context, 255);
                    }
                    else
                    {
                        int brightness = DeviceSettings.getInstance().getScreenBrightness(context);
                        if (brightness <= 50)
                        {
                            DeviceSettings.getInstance().setAutoBrightness(context, true);
                        }
                        else if (brightness > 50 && brightness <= 175)
                        {
                            DeviceSettings.getInstance().setScreenBrightness(context, 30);
                        }
                        else
                        {
                            DeviceSettings.getInstance().setScreenBrightness(context, 150);
                        }
                    }
                    updateItemView(notification.contentView, item);
                    break;
                
                // 铃声模式
                case 2:
                    // Cycle: normal (2), then vibrate (1), then mute (0), then back to normal.
                    switch (DeviceSettings.getInstance().getRingerMode2(context))
                    {
                        case 0:
                            DeviceSettings.getInstance().setRingerModeAndVibrate(context, 2);
                            break;
                        
                        case 1:
                            DeviceSettings.getInstance().setRingerModeAndVibrate(context, 0);
                            // This action is in the receiver's filter, and for it updateForAction
                            // redraws every configured slot, so all slots are refreshed after
                            // going from vibrate to mute.
                            Intent refreshIntent = new Intent("com.custom.refresh.panel.message");
                            context.sendBroadcast(refreshIntent);
                            break;
                        
                        case 2:
                            DeviceSettings.getInstance().setRingerModeAndVibrate(context, 1);
                            break;
                    }
                    updateItemView(notification.contentView, item);
                    break;
                
                // 自动旋转
                case 3:
                    // The new state is the inverse of the current one; the indicator is then set
                    // from that requested value, not read back from the device.
                    boolean enabled_1 = !DeviceSettings.getInstance().isAutoRotationOn(context);
                    DeviceSettings.getInstance().setAutoRotation(context, enabled_1);
                    int resIdIndi1 = context.getResources().getIdentifier("indicator_" + item.id, "id",
                            context.getPackageName());
                    contentView.setViewVisibility(resIdIndi1, enabled_1 ? View.VISIBLE : View.INVISIBLE);
                    break;
                
                // 闪光灯
                case 4:
                    // A failure to switch the torch is only printed, yet the indicator is still
                    // set to the requested state.
                    final boolean enabled_2 = !DeviceSettings.getInstance().isTorchOn();
                    try
                    {
                        DeviceSettings.getInstance().setTorch(context, enabled_2);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    int resIdIndi2 = context.getResources().getIdentifier("indicator_" + item.id, "id",
                            context.getPackageName());
                    contentView.setViewVisibility(resIdIndi2, enabled_2 ? View.VISIBLE : View.INVISIBLE);
                    break;
                
                // 蓝牙
                case 5:
                    // No view is touched here; updateForAction redraws kind 5 when the Bluetooth
                    // ACTION_STATE_CHANGED broadcast arrives.
                    boolean enabled_3 = !DeviceSettings.getInstance().isBluetoothEnabled();
                    DeviceSettings.getInstance().setBluetoothEnabled(enabled_3);
                    break;
                
                // 移动数据
                case 6:
                    boolean enabled_4 = !DeviceSettings.getInstance().isMobileDataEnabled(context);
                    // The indicator moves only when the setter reports success.
                    if (DeviceSettings.getInstance().setMobileDataEnabled(context, enabled_4))
                    {
                        int resIdIndi4 = context.getResources().getIdentifier("indicator_" + item.id, "id",
                                context.getPackageName());
                        contentView.setViewVisibility(resIdIndi4, enabled_4 ? View.VISIBLE : View.INVISIBLE);
                    }
                    else
                    {
                        // On failure with API 21 or above, the data usage settings open only when
                        // airplane mode is off and a SIM is present, and the shade collapses only
                        // if that screen actually opened; otherwise the click has no visible
                        // effect.
                        if (Build.VERSION.SDK_INT >= 21)
                        {
                            if (!DeviceSettings.getInstance().isAirplaneModeOn(context.getApplicationContext())
                                    && DeviceSettings.getInstance().hasSimCard(context.getApplicationContext()))
                            {
                                if (SystemIntents.openDataUsageSettings(context.getApplicationContext()))
                                {
                                    collapseStatusBar(context);
                                }
                            }
                        }
                    }
                    break;
                
                // Wi-Fi
                case 7:
                    boolean enabled_5 = !DeviceSettings.getInstance().isWifiEnabled2(context);
                    DeviceSettings.getInstance().setWifiEnabled2(context, enabled_5);
                    int resIdIndi5 = context.getResources().getIdentifier("indicator_" + item.id, "id",
                            context.getPackageName());
                    contentView.setViewVisibility(resIdIndi5, enabled_5 ? View.VISIBLE : View.INVISIBLE);
                    break;
                
                // GPS
                case 8:
                    // If setGpsEnabled reports success, the indicator follows the requested state
                    // right away; otherwise one of the two fallbacks below runs.
                    boolean enabled_7 = !DeviceSettings.getInstance().isGpsEnabled(context);
                    boolean result = DeviceSettings.getInstance().setGpsEnabled(context, enabled_7);
                    int resIdIndi8 = context.getResources().getIdentifier("indicator_" + item.id, "id",
                            context.getPackageName());
                    if (!result)
                    {
                        // 尝试root方式获取权限
                        Context c = context;
                        // The background fallback runs only when the settings binary exists on the
                        // device and the further check in the same condition passes; in every
                        // other case the user is sent to the location settings screen.
                        if (new File("/system/bin/settings").exists() && com.a.a.b_2.a().b())
                        {
                            // The task gets the requested state, the views and the indicator id,
                            // so it can update the slot from its own thread after the toggle
                            // finishes.
                            Thread thread = new Thread(new LocationToggleTask(this, enabled_7, contentView, resIdIndi8,
                                    c));
                            thread.start();
                        }
                        else
                        {
                            // 打开gps设置界面
                            NotificationPanel.collapseStatusBar(context);
                            SystemIntents.openLocationSettings(context);
                        }
                    }
                    else
                    {
                        contentView.setViewVisibility(resIdIndi8, enabled_7 ? View.VISIBLE : View.INVISIBLE);
                    }
                    break;
                
                // 飞行模式
                case 9:
                    // Same pattern as GPS: direct toggle first, then a background task when the
                    // settings binary exists and RootChecker reports root, else the shade
                    // collapses and the airplane mode settings open.
                    boolean enabled_8 = !DeviceSettings.getInstance().isAirplaneModeOn(context);
                    boolean result_a = DeviceSettings.getInstance().setAirplaneMode(context, enabled_8);
                    int resIndi8 = context.getResources().getIdentifier("indicator_" + item.id, "id",
                            context.getPackageName());
                    if (!result_a)
                    {
                        // 尝试root方式获取权限
                        if (new File("/system/bin/settings").exists() && RootChecker.isRootAvailable())
                        {
                            // resIndi8 names the same indicator view that the success branch
                            // resolves again as resIdIndi_a_8.
                            Thread thread = new Thread(new AirplaneModeTask(this, enabled_8, contentView, resIndi8));
                            thread.start();
                        }
                        else
                        {
                            NotificationPanel.collapseStatusBar(context);
                            SystemIntents.openAirplaneModeSettings(context.getApplicationContext());
                        }
                    }
                    else
                    {
                        int resIdIndi_a_8 = context.getResources().getIdentifier("indicator_" + item.id, "id",
                                context.getPackageName());
                        contentView.setViewVisibility(resIdIndi_a_8, enabled_8 ? View.VISIBLE : View.INVISIBLE);
                    }
                    break;
                
                // 自动同步
                case 10:
                    boolean enabled_9 = !DeviceSettings.getInstance().isMasterSyncEnabled();
                    DeviceSettings.getInstance();
                    try
                    {
                        // Any exception is swallowed, and the indicator below still shows the
                        // requested state.
                        ContentResolver.setMasterSyncAutomatically(enabled_9);
                    }
                    catch (Exception e)
                    {
                    }
                    int resIdIndi9 = context.getResources().getIdentifier("indicator_" + item.id, "id",
                            context.getPackageName());
                    contentView.setViewVisibility(resIdIndi9, enabled_9 ? View.VISIBLE : View.INVISIBLE);
                    break;
                
                // 快捷启动
                case 100: {
                    // Builds the same launch intent as updateAllItems, with the HOME category,
                    // which that method attaches to quick-launch slots directly as a
                    // PendingIntent.
                    Intent launchIntent = new Intent("android.intent.action.MAIN");
                    launchIntent.addCategory("android.intent.category.HOME");
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    launchIntent.setClassName(item.packageName, item.activityName);
                    context.startActivity(launchIntent);
                }
            }
        }
    }
    
    /**
     * Redraws the configured slots 0 to 5 that match the broadcast action; items are reloaded from
     * preferences on every call, so edits made since the last build are picked up.
     */
    public final void updateForAction(RemoteViews contentView, Intent intent)
    {
        int style = getCustomNotificationStyle(context);
        
        String action = intent.getAction();
        for (int i = 0; i < 6; ++i)
        {
            int resIdR = context.getResources().getIdentifier("item_" + i, "id", context.getPackageName());
            int resIdI = context.getResources().getIdentifier("icon_" + i, "id", context.getPackageName());
            int resIdIndi = context.getResources().getIdentifier("indicator_" + i, "id", context.getPackageName());
            
            NotificationItem item = NotificationPanel.loadItemConfig(context, i);
            if (null != item)
            {
                // Connectivity changes affect only the Wi-Fi (7) and mobile data (6) slots.
                if (action.equals(android.net.ConnectivityManager.CONNECTIVITY_ACTION))
                {
                    if (7 == item.kind || 6 == item.kind)
                    {
                        updateItemView(contentView, item);
                    }
                }
                else if (action.equals(android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED))
                {
                    if (5 == item.kind)
                    {
                        updateItemView(contentView, item);
                    }
                }
                else if (action.equals("com.android.sync.SYNC_CONN_STATUS_CHANGED")
                        || action.equals(AudioManager.RINGER_MODE_CHANGED_ACTION)
                        || action.equals("android.intent.action.ANY_DATA_STATE")
                        || action.equals("com.custom.refresh.panel.message"))
                {
                    // Sync, ringer, data-state and the panel's own refresh action redraw every
                    // configured slot; any other action, including the two custom panel actions,
                    // changes nothing here.
                    updateItemView(contentView, item);
                }
            }
        }
    }
    
    /**
     * Matches the changed settings URI against each configured slot's kind by comparing string
     * forms, and does nothing until the notification exists.
     */
    public final void updateForSettingChange(RemoteViews contentView, Uri uri)
    {
        if (notification != null)
        {
            for (int i = 0; i < 6; ++i)
            {
                NotificationItem item = NotificationPanel.loadItemConfig(context, i);
                if (null != item)
                {
                    // Kinds 5, 6, 7 and 100 have no case here, so settings changes never redraw
                    // them; kind 1 redraws at most once per call, because the URI can equal only
                    // one of its two brightness URIs.
                    switch (item.kind)
                    {
                        // 屏幕亮度
                        case 1:
                            // 亮度、自动亮度更新
                            if (uri.toString().equals(
                                    android.provider.Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS)
                                            .toString()))
                            {
                                updateItemView(contentView, item);
                            }
                            // 自动亮度更新
                            if (uri.toString().equals(
                                    android.provider.Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE)
                                            .toString()))
                            {
                                updateItemView(contentView, item);
                            }
                            break;
                        
                        // Ringer, flashlight (4) and auto sync (10) redraw on every observed
                        // change, whichever URI fired.
                        case 2:// Ringer
                            updateItemView(contentView, item);
                            break;
                        
                        case 3:// Auto-rotation
                            if (uri.toString().equals(
                                    android.provider.Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION)
                                            .toString()))
                            {
                                updateItemView(contentView, item);
                            }
                            break;
                        
                        case 4:// Flash light
                            updateItemView(contentView, item);
                            break;
                        
                        case 8:// GPS
                            if (uri.toString().equals(
                                    android.provider.Settings.Secure
                                            .getUriFor(Settings.Secure.LOCATION_PROVIDERS_ALLOWED).toString()))
                            {
                                updateItemView(contentView, item);
                            }
                            break;
                        
                        case 9:// 飞行模式
                            if (uri.toString().equals(
                                    android.provider.Settings.System.getUriFor(Settings.System.AIRPLANE_MODE_ON)
                                            .toString()))
                            {
                                updateItemView(contentView, item);
                            }
                            break;
                        
                        case 10:// Auto sync
                            updateItemView(contentView, item);
                            break;
                    }
                }
            }
        }
    }
    
}
