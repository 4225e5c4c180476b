/*
 * Gathers the app's device toggles and stored preferences behind static helpers, plus one lazily
 * created singleton that owns the camera used as a torch. Most getters and setters pair up over
 * one key in either PrefHelper or a named SharedPreferences file, so a setter and its getter must
 * agree on file name, key and default. System toggles are read and written through Settings
 * tables, system services or reflection. Most failures are caught, printed and turned into false,
 * 0, -1, null or an empty result. The torch methods share the camera field, so setTorch must be
 * called on getInstance() for isTorchOn to see its state.
 */
package com.calbevex.assistivetouch.device;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.license.check.LicenseManager;
import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.bean.ActionType;
import com.calbevex.assistivetouch.bean.SettingItem;
import com.calbevex.assistivetouch.helper.AppConfig;
import com.calbevex.assistivetouch.helper.ResourceHelper;
import com.calbevex.assistivetouch.helper.RomUtils;
import com.calbevex.assistivetouch.helper.StorageHelper;
import com.calbevex.easytouch.ScreenBrightUpdateActivity;
import com.calbevex.simpletools.common.pref.PrefHelper;
import com.calbevex.simpletools.common.util.DeviceInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public final class DeviceSettings {


    /**
     * Held open from the first successful setTorch call until a torch-off call releases it and
     * sets it back to null; isTorchOn reads it, so the torch reads as off whenever this is null.
     */
    private Camera camera;

    /**
     * Last flash mode read by isTorchOn; only that method assigns it.
     */
    private String flashMode;

    /**
     * Created on the first getInstance call and then kept, so the camera field above is shared by
     * every caller that goes through getInstance.
     */
    private static DeviceSettings instance;

    private DeviceSettings() {


    }

    /**
     * Returns the same instance on every call after the first, creating it only while the static
     * field is still null.
     */
    public static DeviceSettings getInstance() {
        if (instance == null) {
            instance = new DeviceSettings();
        }
        return instance;
    }

    /**
     * commit writes synchronously, so isInitDataDone reads true as soon as this returns; nothing
     * in this class clears the flag.
     */
    public static void markInitDataDone(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "mainpanel_record", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEdiotr = sharedPreferences.edit();
        mEdiotr.putBoolean("isInitData", true);
        mEdiotr.commit();
    }

    /**
     * False until markInitDataDone has run, since the default applies while nothing is stored.
     */
    public static boolean isInitDataDone(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "mainpanel_record", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("isInitData", false);
    }


    /**
     * Sets isAutostart in the sumsang_autostart file; setAutostart and isAutostartResumed use the
     * same key name in the separate sumsang_autostart_resume file, so the two flags are
     * independent.
     */
    public static void markAutostart(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "sumsang_autostart", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEdiotr = sharedPreferences.edit();
        mEdiotr.putBoolean("isAutostart", true);
        mEdiotr.commit();
    }

    /**
     * Reads the flag set by markAutostart, false when never set.
     */
    public static boolean isAutostart(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "sumsang_autostart", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("isAutostart", false);
    }


    /**
     * Stores false under autoStartTipShow, which turns the tip off. The default when nothing is
     * stored is true.
     */
    public static void markAutoStartTipShown(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "guild_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEdiotr = sharedPreferences.edit();
        mEdiotr.putBoolean("autoStartTipShow", false);
        mEdiotr.commit();
    }

    /**
     * True until markAutoStartTipShown stores false; it shares the guild_config file with the
     * reboot flag.
     */
    public static boolean isAutoStartTipShown(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "guild_config", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("autoStartTipShow", true);
    }

    /**
     * With nothing stored, the default follows the OS level: true on SDK 11 and up, false on 10
     * and below.
     */
    public static boolean isSmartHideEnabled() {
        return PrefHelper.getBoolean("smart_hide",
                android.os.Build.VERSION.SDK_INT > 10);
    }

    /**
     * Returns the inverse of the stored hide_when_screen_off value, so with nothing stored
     * (default true) it returns false, and a stored false yields true.
     */
    public static boolean isHideWhenScreenOff() {
        return !PrefHelper.getBoolean("hide_when_screen_off", true);

    }

    /**
     * Stores the flag in the config SharedPreferences file rather than through PrefHelper; commit
     * makes the write synchronous.
     */
    public static void setAutoOpenEnabled(Context context, boolean open) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "config", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = sharedPreferences.edit();
        mEditor.putBoolean("auto_open_enable", open);
        mEditor.commit();
    }

    /**
     * Stored under the key alpha2, with 255 when unset.
     */
    public static int getAlphaValue() {
        return PrefHelper.getInt("alpha2", 255);
    }

    /**
     * Stored under the key anim_duation as spelled, 230 when unset; getScreenshotDelay builds its
     * default on this value.
     */
    public static int getAnimDuration() {
        return PrefHelper.getInt("anim_duation", 230);
    }

    /**
     * Resources.getDimension returns pixels, so the default is half the dimension in pixels,
     * truncated by the int cast: a 61.0 px dimension gives 30.5 and a default of 30. The resource
     * id is looked up by name through ResourceHelper.
     */
    public static int getFloatButtonSize(Context context) {
        float dp = context
                .getResources()
                .getDimension(
                        ResourceHelper.getResId(context, "dimen",
                                "size_float_button"))
                / 2.0F;
        return PrefHelper.getInt("size", (int) dp);
    }

    /**
     * Defaults to true when nothing is stored; the Boolean.valueOf wrapper is unboxed straight
     * back to boolean.
     */
    public static boolean isAssistantTouchEnabled() {
        return Boolean.valueOf(PrefHelper.getBoolean(
                "assistant_touch_enable", true));
    }

    /**
     * Any exception from the platform call is printed and reported as sync off.
     */
    public static boolean isMasterSyncEnabled() {
        boolean ret = false;
        try {
            ret = ContentResolver.getMasterSyncAutomatically();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * A missing setting falls back to 0, so it reads as off; only the value 1 reads as on.
     */
    public static boolean isAirplaneModeOn(Context context) {
        return Settings.System.getInt(context.getContentResolver(),
                Settings.System.AIRPLANE_MODE_ON, 0) == 1;
    }

    /**
     * Only acts below SDK 17; from 17 up it does nothing and returns false. Below 17 it writes the
     * setting, then broadcasts the airplane-mode action with a state extra so listeners learn of
     * the change; an exception in either step returns false.
     */
    public static boolean setAirplaneMode(Context context, boolean on) {
        if (Build.VERSION.SDK_INT < 17) {
            try {
                Settings.System.putInt(context.getContentResolver(),
                        Settings.System.AIRPLANE_MODE_ON, on ? 1 : 0);
                Intent intent = new Intent("android.intent.action.AIRPLANE_MODE");
                intent.putExtra("state", on);
                context.sendBroadcast(intent);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * False on devices with no Bluetooth adapter.
     */
    public static boolean isBluetoothEnabled() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            return bluetoothAdapter.isEnabled();
        }
        return false;
    }

    /**
     * Short-circuits to false without an adapter; otherwise returns what enable or disable
     * returns, which reports whether the request was started, not that the state has already
     * changed.
     */
    public static boolean setBluetoothEnabled(boolean isEnable) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return (bluetoothAdapter != null) && (isEnable ? bluetoothAdapter.enable()
                : bluetoothAdapter.disable());
    }

    public static boolean isWifiEnabled2(Context context) {
        WifiManager wifimanager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return wifimanager.isWifiEnabled();
    }

    /**
     * The boolean result of setWifiEnabled is dropped, so callers can't tell from here whether the
     * request was accepted.
     */
    public static void setWifiEnabled2(Context context, boolean isEnable) {
        WifiManager wifimanager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifimanager.setWifiEnabled(isEnable);
    }

    /**
     * Exceptions from the provider check are printed and reported as disabled.
     */
    public static boolean isGpsEnabled(Context context) {
        LocationManager alm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean isGpsEnabled = false;
        try {
            isGpsEnabled = alm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isGpsEnabled;
    }

    /**
     * Tries two routes in order and returns true on the first that doesn't throw:
     * Settings.Secure.setLocationProviderEnabled, then LocationManager.setTestProviderEnabled on
     * the GPS provider. False only when both throw.
     */
    public static boolean setGpsEnabled(Context context, boolean enabled) {
        try {
            Settings.Secure.getString(context.getContentResolver(),
                    "location_providers_allowed");
            Settings.Secure.setLocationProviderEnabled(context.getContentResolver(),
                    LocationManager.GPS_PROVIDER,
                    enabled);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the Settings.Secure route threw.
        try {
            LocationManager alm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            alm.setTestProviderEnabled(LocationManager.GPS_PROVIDER, enabled);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the connected network name, or the R.string.wifi label when there is no SSID or the
     * Wi-Fi network is not connected.
     */
    public static String getWifiSsid(Context context) {
        WifiManager wifimanager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiinfo = wifimanager.getConnectionInfo();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (wifiinfo != null && !TextUtils.isEmpty(wifiinfo.getSSID())) {
            if (info.isConnected()) {

                // From SDK 17 the platform returns the SSID wrapped in double quotes, so the first
                // and last characters are dropped: a returned Home with its surrounding quote
                // characters comes back as Home. Below 17 the raw value is returned.
                return Build.VERSION.SDK_INT < 17 ? wifiinfo.getSSID() : wifiinfo.getSSID().substring(1,
                        wifiinfo.getSSID().length() - 1);
            } else {
                return context.getResources().getString(R.string.wifi);
            }
        }
        return context.getResources().getString(R.string.wifi);
    }

    /**
     * Airplane mode or a missing SIM short-circuits to false before any lookup. Otherwise it calls
     * the no-argument getMobileDataEnabled through reflection; getMethod and invoke treat the null
     * arrays as no parameters and no arguments.
     */
    public static boolean isMobileDataEnabled(Context context) {
        if (DeviceSettings.isAirplaneModeOn(context)
                || !DeviceSettings.hasSimCard(context)) {
            return false;
        }
        boolean ret = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Class<?> cmClass = ConnectivityManager.class;
        Class<?>[] argClasses = null;
        Object[] argObject = null;
        try {
            Method method = cmClass.getMethod("getMobileDataEnabled",
                    argClasses);
            Object retObject = method.invoke(connectivityManager, argObject);
            ret = (Boolean) retObject;
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            // Only when that method does not exist does it fall back to scanning every network for
            // a connected mobile one; every other reflection failure leaves ret false.
            e.printStackTrace();

            if (connectivityManager != null) {
                NetworkInfo[] allNetworkInfo = connectivityManager
                        .getAllNetworkInfo();
                if (allNetworkInfo != null) {
                    for (NetworkInfo networkInfo : allNetworkInfo) {
                        if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE
                                && networkInfo.isConnected()) {
                            return true;
                        }

                    }
                }
            }

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Only an absent SIM returns false; unknown, ready, locked and every other state return true.
     * A telephony lookup that throws also returns true, because simState then stays
     * SIM_STATE_UNKNOWN.
     */
    public static boolean hasSimCard(Context context) {
        int simState = TelephonyManager.SIM_STATE_UNKNOWN;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            simState = telephonyManager.getSimState();
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (simState) {
            case TelephonyManager.SIM_STATE_ABSENT:
                return false;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                return true;
        }
        return true;
    }

    /**
     * Below SDK 11 always true. From 11 up it needs both /system/bin/settings to exist and
     * LicenseManager to report a valid license; either one failing returns false.
     */
    public static boolean isRootAvailable() {
        if (Build.VERSION.SDK_INT > 10 && (!new File("/system/bin/settings").exists() || !LicenseManager.getInstance().isValid())) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same airplane and SIM guard as the getter, then calls setMobileDataEnabled(boolean) by
     * reflection; true means only that the call did not throw. The boolean is autoboxed into the
     * argument array, and invoke unboxes it to match the primitive parameter.
     */
    public static boolean setMobileDataEnabled(Context context, boolean enabled) {
        if (DeviceSettings.isAirplaneModeOn(context)
                || !DeviceSettings.hasSimCard(context)) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        Class<?> cmClass = ConnectivityManager.class;
        Class<?>[] argClasses = {boolean.class};
        Object[] argObject = {enabled};
        try {
            Method method = cmClass.getMethod("setMobileDataEnabled",
                    argClasses);
            method.invoke(connectivityManager, argObject);
            return true;
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Writes 1 or 0 directly; a write the platform refuses, such as one without permission to
     * change system settings, throws out of this method since nothing here catches it.
     */
    public static void setAutoRotation(Context context, boolean autoRotate) {
        Settings.System.putInt(context.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, autoRotate ? 1 : 0);
    }

    /**
     * A missing setting reads as off, and any value other than 1 also reads as off.
     */
    public static boolean isAutoRotationOn(Context context) {
        try {
            int autoRotate = Settings.System.getInt(context.getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION);
            return autoRotate == 1;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * Maps true to the automatic mode constant and false to manual; like setAutoRotation, nothing
     * here catches a refused write.
     */
    public static void setAutoBrightness(Context context, boolean autoBrightness) {
        Settings.System.putInt(context.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE,
                autoBrightness ? Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
                        : Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    /**
     * Starts from true and turns false for any mode other than automatic, or when the setting is
     * missing.
     */
    public static boolean isAutoBrightnessOn(Context context) {
        boolean isAuto = true;
        try {
            if (Settings.System.getInt(context.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE) != Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                isAuto = false;
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            isAuto = false;
        }
        return isAuto;
    }

    /**
     * Reads live camera parameters and caches the mode in flashMode; true only while this instance
     * holds an open camera whose flash mode is torch. Exceptions from the camera are printed and
     * read as off.
     */
    public boolean isTorchOn() {
        boolean isOn = false;
        try {
            if (camera != null) {
                flashMode = camera.getParameters().getFlashMode();
                if (flashMode != null && flashMode.equals(Camera.Parameters.FLASH_MODE_TORCH)) {
                    isOn = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOn;
    }

    /**
     * Returns false without touching the camera when the device lacks the camera-flash feature.
     * Turning on opens the camera if needed, sets torch mode and starts a preview; turning off
     * sets flash off, stops the preview and releases the camera, so the next on call opens it
     * again. Failures are printed and rethrown, and true means the requested change went through.
     */
    public boolean setTorch(Context context, boolean open) throws Exception {
        if (context.getPackageManager().hasSystemFeature("android.hardware.camera.flash")) {
            // A failed open leaves the field null and rethrows, so the next call retries the open.
            if (camera == null) {
                try {
                    camera = Camera.open();
                } catch (Exception e) {
                    e.printStackTrace();
                    camera = null;
                    throw e;
                }
            }
            if (camera != null) {
                if (open) {
                    try {
                        Camera.Parameters p = camera.getParameters();
                        p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        camera.setParameters(p);
                        camera.cancelAutoFocus();
                        // 通知底层preview变化了
                        if (Build.VERSION.SDK_INT >= 11) {
                            // From SDK 11 a SurfaceTexture not tied to any view is attached as the
                            // preview target before startPreview runs.
                            camera.setPreviewTexture(new SurfaceTexture(0));
                        }
                        camera.startPreview();
                    } catch (Exception e) {
                        e.printStackTrace();
                        throw e;
                    }
                } else {
                    // If setting flash off throws, the exception leaves before the release below,
                    // so the camera stays open and held by this instance.
                    try {
                        Camera.Parameters p = camera.getParameters();
                        p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        camera.setParameters(p);
                    } catch (Exception e) {
                        e.printStackTrace();
                        throw e;
                    }
                    camera.setPreviewCallback(null);
                    camera.stopPreview();
                    // Release follows stopPreview; clearing the field afterwards lets isTorchOn
                    // report off and lets setTorch reopen the camera.
                    camera.release();
                    camera = null;
                }
                return true;
            }
        }
        return false;
    }


    /**
     * Despite the shared key name isAutostart, this writes to the sumsang_autostart_resume file,
     * which only isAutostartResumed reads here.
     */
    public static void setAutostart(Context context, boolean autostart) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                "sumsang_autostart_resume", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isAutostart", autostart);
        editor.commit();
    }

    public static boolean isAutostartResumed(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "sumsang_autostart_resume", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("isAutostart", false);
    }

    /**
     * A type stored under click_action_<position> wins. The default maps position 1 to type 1, 2
     * to 3, 3 to 2 and every other position to 0, so position 2 with nothing stored gives
     * actionType 3.
     */
    public static ActionType getClickAction(int position) {
        int defaultType = 0;
        if (position == 1) {
            defaultType = 1;
        } else if (position == 2) {
            defaultType = 3;
        } else if (position == 3) {
            defaultType = 2;
        }
        int type = PrefHelper.getInt(
                "click_action_" + position, defaultType);
        ActionType actionType = new ActionType();
        actionType.position = position;
        actionType.actionType = type;
        return actionType;
    }

    /**
     * Uses the same position-to-type table as getClickAction but ignores stored values, so the two
     * tables must change together.
     */
    public static ActionType createDefaultClickAction(int position) {
        int defaultType = 0;
        if (position == 1) {
            defaultType = 1;
        } else if (position == 2) {
            defaultType = 3;
        } else if (position == 3) {
            defaultType = 2;
        }
        ActionType actionType = new ActionType();
        actionType.position = position;
        actionType.actionType = defaultType;
        return actionType;
    }

    /**
     * Writes setting_1 through setting_8 with their own slot numbers, so setting_5 holds 5. These
     * flat keys differ from the setting_<appearTime>_<settingIndex>_<slot> keys that
     * loadSettingItems reads.
     */
    public static void resetSettingDefaults() {
        for (int i = 1; i <= 8; i++) {
            PrefHelper.putInt("setting_" + i, i);
        }
    }

    /**
     * Always returns eight items with slots 1 to 8, each typed by its stored value or 0. For
     * appearTime 2 and settingIndex 0, slot 3 reads the key setting_2_0_3.
     */
    public static ArrayList<SettingItem> loadSettingItems(int appearTime, int settingIndex) {
        ArrayList<SettingItem> settingItems = new ArrayList<SettingItem>();
        for (int i = 1; i <= 8; i++) {
            int value = PrefHelper.getInt("setting_" + appearTime + "_" + settingIndex + "_"
                    + i, 0);
            SettingItem item = new SettingItem();
            item.slot = i;
            item.type = value;
            settingItems.add(item);
        }
        return settingItems;
    }

    /**
     * Writes the key loadSettingItems reads for the same appearTime, settingIndex and slot, so
     * index must be in 1..8 for that method to return it.
     */
    public static void saveSetting(int appearTime, int settingIndex, int index, int type) {
        PrefHelper.putInt("setting_" + appearTime + "_" + settingIndex + "_"
                + index, type);
    }


    /**
     * False until setRebootReceived stores true.
     */
    public static boolean hasRebootReceived(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "guild_config", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("key_hasReBoot_received", false);
    }

    public static void setRebootReceived(Context c, boolean isReceived) {
        SharedPreferences sharedPreferences = c.getSharedPreferences(
                "guild_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEdiotr = sharedPreferences.edit();
        mEdiotr.putBoolean("key_hasReBoot_received", isReceived);
        mEdiotr.commit();
    }

    /**
     * Scans the full system feature list rather than calling hasSystemFeature as setTorch does;
     * both test the same camera-flash feature name.
     */
    public static boolean hasFlash(Context mContext) {
        PackageManager packageManager = mContext.getPackageManager();
        FeatureInfo[] featureInfos = packageManager.getSystemAvailableFeatures();
        for (FeatureInfo featureInfo : featureInfos) {
            if (PackageManager.FEATURE_CAMERA_FLASH.equals(featureInfo.name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads every row of t_hide_app_launcher into package and component pairs in cursor order. Any
     * exception is printed and the pairs collected so far are returned, so an error yields a
     * partial or empty list rather than null.
     */
    public static ArrayList<ComponentName> getHiddenApps(Context context) {
        ArrayList<ComponentName> hiddenPackages = new ArrayList<ComponentName>();
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            database = new DatabaseHelper(context).getReadableDatabase();
            cursor = database.query("t_hide_app_launcher", null, null, null, null, null,
                    null);
            int packageColIndex = cursor.getColumnIndex("package_name");
            int componentColIndex = cursor.getColumnIndex("component_name");
            while (cursor.moveToNext()) {
                String packageName = cursor.getString(packageColIndex);
                String componentName = cursor.getString(componentColIndex);
                hiddenPackages.add(new ComponentName(packageName, componentName));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (database != null) {
                database.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return hiddenPackages;
    }

    /**
     * False until markGuideShown stores true under the versioned key; a different key name would
     * make the guide count as unseen again.
     */
    public static boolean isGuideShown(Context context) {
        SharedPreferences backupPref = context.getSharedPreferences("show_guide",
                Context.MODE_PRIVATE);
        return Boolean.valueOf(backupPref.getBoolean("show_guide_process_4_4_0", false));
    }

    public static void markGuideShown(Context context) {
        SharedPreferences backupPref = context.getSharedPreferences("show_guide",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEdit = backupPref.edit();
        prefEdit.putBoolean("show_guide_process_4_4_0", true);
        prefEdit.commit();
    }

    /**
     * Sets the ringer mode, then adjusts vibration. When the brand string contains the tested
     * value, only vibrate_in_silent is written, 1 for vibrate mode and 0 otherwise. Elsewhere,
     * silent turns every vibrate setting off, vibrate turns them all on, and any other mode clears
     * the three Settings.System vibrate values while leaving the AudioManager vibrate settings as
     * they were. Any failure, such as a refused settings write, is printed and skips the remaining
     * steps.
     */
    public static void setRingerModeAndVibrate(Context context, int ringerMode) {
            try {
                AudioManager audioMgr = (AudioManager) context
                        .getSystemService(Context.AUDIO_SERVICE);
                audioMgr.setRingerMode(ringerMode);
                if (Build.BRAND.contains("Xiaomi")) {
                    if (ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
                        Settings.System.putInt(context.getContentResolver(),
                                "vibrate_in_silent", 1);
                    } else {
                        Settings.System.putInt(context.getContentResolver(),
                                "vibrate_in_silent", 0);
                    }
                } else if (ringerMode == AudioManager.RINGER_MODE_SILENT) {
                    audioMgr.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER,
                            AudioManager.VIBRATE_SETTING_OFF);
                    audioMgr.setVibrateSetting(
                            AudioManager.VIBRATE_TYPE_NOTIFICATION,
                            AudioManager.VIBRATE_SETTING_OFF);
                    Settings.System.putInt(context.getContentResolver(),
                            "vibrate_when_ringing", 0);
                    Settings.System.putInt(context.getContentResolver(),
                            "vibrate_in_silent", 0);
                    Settings.System.putInt(context.getContentResolver(),
                            "vibrate_in_normal", 0);

                } else if (ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
                    audioMgr.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER,
                            AudioManager.VIBRATE_SETTING_ON);
                    audioMgr.setVibrateSetting(
                            AudioManager.VIBRATE_TYPE_NOTIFICATION,
                            AudioManager.VIBRATE_SETTING_ON);
                    Settings.System.putInt(context.getContentResolver(),
                            "vibrate_when_ringing", 1);
                    Settings.System.putInt(context.getContentResolver(),
                            "vibrate_in_silent", 1);
                    Settings.System.putInt(context.getContentResolver(),
                            "vibrate_in_normal", 1);
                } else {
                    Settings.System.putInt(context.getContentResolver(),
                            "vibrate_when_ringing", 0);
                    Settings.System.putInt(context.getContentResolver(),
                            "vibrate_in_silent", 0);
                    Settings.System.putInt(context.getContentResolver(),
                            "vibrate_in_normal", 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    public static int getRingerMode2(Context context) {
        AudioManager audioMgr = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        return audioMgr.getRingerMode();
    }

    /**
     * Builds three keys from row, listIndex and itemIndex: row 1, list 2, item 3 gives
     * favor_1_2_3, favor_acname_1_2_3 and favor_icon_1_2_3. A non-empty package stores the
     * package, the activity name and the icon key, and saves the activity icon under the icon key;
     * an empty or null package blanks all three and deletes that icon file.
     */
    public static void saveFavor(Context context, int row, int listIndex, int itemIndex, String packageName,
                                 String activityName) {

        // A null activity name becomes empty so the ComponentName and the stored value are never
        // null.
        if (activityName == null){
            activityName = "";
        }
        String key = "favor_" + row + "_" + listIndex + "_" + itemIndex;
        String acNameKey = "favor_acname_" + row + "_" + listIndex + "_"
                + itemIndex;
        String iconKey = "favor_icon_" + row + "_" + listIndex + "_" + itemIndex;

        // clear the legacy favor keys
        if (row == 0 && listIndex == 0) {
            // This runs before the package check and the activity lookup, so the flat keys are
            // blanked even when the lookup below fails and returns early.
            PrefHelper.putString("favor_" + itemIndex, "");
            PrefHelper.putString("favor_acname_" + itemIndex, "");
        }

        if (packageName != null && packageName != "" && !packageName.equals("")) {

            Context app = context.getApplicationContext();
            PackageManager pm = app.getPackageManager();
            ComponentName cn = new ComponentName(packageName, activityName);
            ActivityInfo activityInfo = null;
            try {
                // An activity that can't be found returns without writing any of the three keys,
                // leaving the previous favor in place.
                activityInfo = pm.getActivityInfo(cn, 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return;
            }
            Drawable d = activityInfo.loadIcon(pm);
            PrefHelper.putString(key, packageName);
            PrefHelper.putString(acNameKey, activityName);
            // The icon key is stored as its own value and is also the file name passed to
            // saveDrawableToFiles.
            PrefHelper.putString(iconKey, iconKey);

            StorageHelper.saveDrawableToFiles(context, d, iconKey);

        } else {
            PrefHelper.putString(key, "");
            PrefHelper.putString(acNameKey, "");
            PrefHelper.putString(iconKey, "");
            StorageHelper.deleteMailPanelIcon(context, iconKey);
        }
    }

    /**
     * Same flow as saveFavor with the caller's configKey as the suffix: configKey dock gives
     * favor_dock, favor_acname_dock and favor_icon_dock. No legacy keys are cleared here.
     */
    public static void saveFavorByKey(Context context, String configKey, String packageName,
            String activityName) {
        if (activityName == null) {
            activityName = "";
        }
        String key = "favor_" + configKey;
        String acNameKey = "favor_acname_" + configKey;
        String iconKey = "favor_icon_" + configKey;

        if (packageName != null && packageName != "" && !packageName.equals("")) {

            Context app = context.getApplicationContext();
            PackageManager pm = app.getPackageManager();
            ComponentName cn = new ComponentName(packageName, activityName);
            ActivityInfo activityInfo = null;
            try {
                activityInfo = pm.getActivityInfo(cn, 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return;
            }
            Drawable d = activityInfo.loadIcon(pm);
            PrefHelper.putString(key, packageName);
            PrefHelper.putString(acNameKey, activityName);
            PrefHelper.putString(iconKey, iconKey);

            StorageHelper.saveDrawableToFiles(context, d, iconKey);

        } else {
            PrefHelper.putString(key, "");
            PrefHelper.putString(acNameKey, "");
            PrefHelper.putString(iconKey, "");
            StorageHelper.deleteMailPanelIcon(context, iconKey);
        }
    }

    /**
     * Writes the brightness value to system settings and notifies observers of the brightness URI,
     * then opens ScreenBrightUpdateActivity in a new task unless the model string matches the
     * excluded one.
     */
    public static void setScreenBrightness(final Context context, int screenbright) {
        String BRAND = Build.BRAND;
        String MODEL = Build.MODEL;

        // When both the brand string and the ROM check match, values of 10 or lower are forced to
        // 0: 8 becomes 0, 11 stays 11.
        if (BRAND!= null && BRAND.contains("Xiaomi") && RomUtils.isXiaomiRom()){
            if (screenbright <= 10) {
                screenbright = 0;
            }
        }
        // 将手机亮度值写入数据表中
        try {
            // 改变系统亮度
            ContentResolver contentResolver = context
                    .getContentResolver();
            Uri brightnessUri = Settings.System
                    .getUriFor("screen_brightness");
            Settings.System.putInt(contentResolver,
                    "screen_brightness", screenbright);
            contentResolver.notifyChange(brightnessUri, null);
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // Runs whether or not the first write threw: it rereads the stored value (0 when
            // unset) and writes and notifies again only when that differs, so the second write
            // happens only when the first one did not take.
            try {
                ContentResolver contentResolver = context
                        .getContentResolver();

                int oldBrightValue = Settings.System.getInt(contentResolver,
                        "screen_brightness", 0);
                if (oldBrightValue != screenbright) {
                    Uri brightnessUri = Settings.System.getUriFor("screen_brightness");
                    Settings.System.putInt(contentResolver,
                            "screen_brightness", screenbright);
                    contentResolver.notifyChange(brightnessUri, null);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        if (!MODEL.trim().equalsIgnoreCase("HTC7088")) {
            Intent intent = new Intent(context, ScreenBrightUpdateActivity.class);
            // Starting an activity from a context that is not an activity needs this flag; without
            // it startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        }
    }

    /**
     * Returns 0 when the read fails.
     */
    public static int getScreenBrightness(Context context) {
        int value = 0;
        try {
            value = Settings.System.getInt(context.getContentResolver(),
                    "screen_brightness");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Returns -1 when the setting is missing, a value no real timeout takes.
     */
    public static int getScreenOffTimeout(Context context) {
        try {
            return Settings.System.getInt(context.getContentResolver(),
                    "screen_off_timeout");
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Records available memory, asks the system to kill the background processes of each running
     * non-system app, waits, and returns the change in available memory in whatever units
     * DeviceInfo reports. A reading of 700 before and 850 after returns 150; if memory fell in
     * between the result is negative.
     */
    public static long killBackgroundAppsAndMeasure(Context context) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        PackageManager packageManager = context.getPackageManager();
        long memoryBefore = DeviceInfo.getAvailableMemory(context);
        for (ActivityManager.RunningAppProcessInfo processInfo : activityManager.getRunningAppProcesses()) {
            try {
                // The process name is looked up as a package name; when no package has that name,
                // NameNotFoundException is thrown and that process is skipped silently.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(processInfo.processName, 0);
                // only non-system apps are killed
                if (applicationInfo != null && (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    activityManager.killBackgroundProcesses(processInfo.processName);
                    context.getPackageName().equals(applicationInfo.packageName);
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        try {
            // The half-second pause gives the kills time to free memory before the second reading;
            // an interrupt cuts it short and is printed.
            Thread.sleep(500L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return DeviceInfo.getAvailableMemory(context) - memoryBefore;
    }

    /**
     * Defaults to the animation duration plus 100, which is 330 with the stock 230; a stored
     * screenshot_delay overrides it.
     */
    public static int getScreenshotDelay() {
        int defaultMilli = getAnimDuration() + 100;
        int delay = PrefHelper.getInt("screenshot_delay", defaultMilli);
        return delay;
    }

    /**
     * The default mode is 1 when the brand contains the tested string and the SDK is above 20, and
     * 0 elsewhere; a stored screenshot_mode overrides both.
     */
    public static int getScreenshotMode() {
        int version = Build.VERSION.SDK_INT;
        if (Build.BRAND != null && Build.BRAND.contains("samsung")
                && version > 20) {
            return PrefHelper.getInt("screenshot_mode", 1);
        }

        return PrefHelper.getInt("screenshot_mode", 0);

    }

    /**
     * Maps the stored type, 2 when unset, to a directory: 0 is the storage root, 1
     * Pictures/Screenshots, 2 DCIM/Screenshots, 3 the app folder plus SCREENSHOT, 4 the custom
     * path (empty if unset). Any other type returns null.
     */
    public static String getScreenshotSavePath(Context c) {
        String path = null;
        int type = PrefHelper.getInt("screenshot_dir_type", 2);
        switch (type) {
            case 0:
                path = Environment.getExternalStorageDirectory().getAbsolutePath();
                break;
            case 1:
                path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/Screenshots";
                break;
            case 2:
                path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Screenshots";
                break;
            case 3:
                path = AppConfig.getAppFolderPath(c) + "SCREENSHOT";
                break;
            case 4:
                path = PrefHelper.getString("customize_screenshot_dir", "");
                break;
        }
        return path;
    }

    /**
     * Same table as getScreenshotSavePath but for a caller-given type, so both switches must
     * change together.
     */
    public static String getScreenshotDir(Context c, int type) {
        String path = null;
        switch (type) {
            case 0:
                path = Environment.getExternalStorageDirectory().getAbsolutePath();
                break;
            case 1:
                path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/Screenshots";
                break;
            case 2:
                path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Screenshots";
                break;
            case 3:
                path = AppConfig.getAppFolderPath(c) + "SCREENSHOT";
                break;
            case 4:
                path = PrefHelper.getString("customize_screenshot_dir", "");
                break;
        }
        return path;
    }


    /**
     * Copies the stream in 1024-byte chunks until read returns -1. An IOException ends the copy
     * quietly and returns the bytes read so far; the stream is left open for the caller.
     */
    public static byte[] readAllBytes(InputStream inputStream)  {
        final int bufferSize = 1024;
        ByteArrayOutputStream out = new ByteArrayOutputStream(bufferSize);
        byte[] buffer = new byte[bufferSize];
        int size;
        try {
            while ((size = inputStream.read(buffer)) >= 0) {
                out.write(buffer, 0, size);
            }
        } catch (IOException e) {
        }
        return out.toByteArray();
    }

    /**
     * While is_first_startservice is unset, it ORs the first_login_in_panel flags from PrefHelper
     * and from the config file, stores the result under isUpdateFromOldVersion and then clears
     * is_first_startservice. Every later call returns only that stored result, so the old flags
     * are checked once until app data is cleared.
     */
    public static boolean isUpdatedFromOldVersion(Context context) {
        boolean isUpdateFromOldVersion = false;
        context.getApplicationContext();
            //判断是否第一次打开心意面板进程
            if(PrefHelper.getBoolean("is_first_startservice", true)){
                context.getApplicationContext();
                boolean oldPrefBool_1 = PrefHelper.getBoolean("first_login_in_panel", false);

                boolean oldPrefBool_2 = context.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("first_login_in_panel", false);
                context.getApplicationContext();

                //只要oldPrefBool_1和oldPrefBool_2中有一个为true，就返回true
                isUpdateFromOldVersion = oldPrefBool_1 | oldPrefBool_2;

                //将判断结果写入isUpdateFromOldVersion中方便后续使用
                PrefHelper.putBoolean("isUpdateFromOldVersion", isUpdateFromOldVersion);
                context.getApplicationContext();

                //修改是否是第一次打开心意面板进程的值
                PrefHelper.putBoolean("is_first_startservice", false);
            }else{
                context.getApplicationContext();
                //不是第一次打开心意面板进程直接从isUpdateFromOldVersion中返回判断值
                isUpdateFromOldVersion = PrefHelper.getBoolean("isUpdateFromOldVersion",false);
            }
        return isUpdateFromOldVersion;
    }

}
