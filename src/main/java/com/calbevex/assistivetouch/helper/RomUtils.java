package com.calbevex.assistivetouch.helper;

import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.calbevex.assistivetouch.config.BuildProperties;

import java.util.Locale;

/**
 * Vendor ROM checks (MIUI, EMUI, Flyme, ColorOS, Samsung) read from system properties and Build
 * fields, the floating-window permission check, and the vendor settings screens that the guides
 * open. A screen that the device does not have falls back to this app's details page, then to the
 * system settings.
 */
public final class RomUtils {

    /**
     * Packages of the vendor security and system manager apps whose screens are opened below.
     */
    private static final String HUAWEI = "com.huawei.systemmanager";
    private static final String MIUI = "com.miui.securitycenter";
    private static final String MEIZU = "com.meizu.safe";
    /**
     * AppOpsManager's op code for SYSTEM_ALERT_WINDOW; checkOp with an int op is hidden from the
     * SDK, so it is called by reflection below.
     */
    private static final int OP_SYSTEM_ALERT_WINDOW = 24;

    /** Build.MANUFACTURER in lower case, such as "xiaomi", "samsung" or "gionee"; never null. */
    public static String getManufacturer() {
        // Locale.US keeps lower-casing the same whatever the user's language, such as Turkish with
        // its dotless i.
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.US);
    }

    /** MIUI's version name, such as "V5" or "V6"; null when the ROM is not MIUI. */
    public static String getMiuiVersion() {
        return BuildProperties.getInstance().get("ro.miui.ui.version.name");
    }

    public static boolean isMiui() {
        return getMiuiVersion() != null;
    }

    /**
     * Same as isMiui, as is isXiaomiRom.
     */
    public static boolean isMiuiRom() {
        return isMiui();
    }

    public static boolean isXiaomiRom() {
        return isMiui();
    }

    /** EMUI's version, such as "EmotionUI_3.0"; null when the ROM is not EMUI. */
    public static String getEmuiVersion() {
        return BuildProperties.getInstance().get("ro.build.version.emui");
    }

    public static boolean isHuawei() {
        // Either sign is enough: a Huawei phone without the EMUI property still counts.
        return getEmuiVersion() != null || "huawei".equals(getManufacturer());
    }

    /**
     * Same as isHuawei.
     */
    public static boolean isHuaweiRom() {
        return isHuawei();
    }

    public static boolean isEmui4() {
        // Any major version of 4 or higher, so EMUI 5 counts too; with no EMUI the version is 0
        // and this is false.
        return majorVersion(getEmuiVersion()) >= 4;
    }

    /** ColorOS sets ro.build.version.opporom, such as "V3.0.0". */
    public static boolean isOppoRom() {
        return BuildProperties.getInstance().get("ro.build.version.opporom") != null
                || "oppo".equals(getManufacturer());
    }

    public static boolean isOppoNewVersion() {
        // Reads only the property: an Oppo phone without it gives 0 and counts as older.
        return majorVersion(BuildProperties.getInstance().get("ro.build.version.opporom")) >= 3;
    }

    /**
     * The EMUI version when there is one, else Build.DISPLAY in lower case without spaces, so
     * Meizu's "Flyme OS 4.1" reads "flymeos4.1". Never null.
     */
    public static String getRomVersion() {
        String emui = getEmuiVersion();
        if (emui != null) {
            return emui;
        }
        return Build.DISPLAY == null ? "" : Build.DISPLAY.toLowerCase(Locale.US).replace(" ", "");
    }

    /**
     * Same value as getRomVersion, as are getRomDisplayName, getRomName and getSystemVersion.
     */
    public static String getRomDescription() {
        return getRomVersion();
    }

    public static String getRomDisplayName() {
        return getRomVersion();
    }

    public static String getRomName() {
        return getRomVersion();
    }

    public static String getSystemVersion() {
        return getRomVersion();
    }

    private static boolean isFlyme() {
        // When there is an EMUI version, getRomVersion returns it instead of Build.DISPLAY, so
        // Flyme is never seen then.
        return getRomVersion().contains("flyme");
    }

    /** ROMs that block floating windows until the user allows them. */
    public static boolean isRestrictedRom() {
        // Huawei is not in this list, though isFloatWindowEnabled checks it.
        return isMiui() || isFlyme() || isOppoRom();
    }

    /** MIUI V6 and later: the permission editor and the newer auto-start screen (tip 18). */
    private static boolean isMiuiV6OrLater() {
        // With no MIUI the version is 0, so false; "V10" gives 10, so later versions count.
        return majorVersion(getMiuiVersion()) >= 6;
    }

    /**
     * Same as isMiuiV6OrLater, as are isAlternateRom and useNewAutoStartTip.
     */
    public static boolean isMiuiPermissionEditorSupported() {
        return isMiuiV6OrLater();
    }

    public static boolean isAlternateRom() {
        return isMiuiV6OrLater();
    }

    public static boolean useNewAutoStartTip() {
        return isMiuiV6OrLater();
    }

    /**
     * Whether this app may show floating windows. From Android 6 that is the overlay permission;
     * on Android 4.4 to 5.1 MIUI, EMUI, Flyme and ColorOS keep it as the app op
     * SYSTEM_ALERT_WINDOW; elsewhere the manifest permission is enough.
     */
    public static boolean isFloatWindowEnabled(Context context) {
        // Android 6 is API 23.
        if (Build.VERSION.SDK_INT >= 23) {
            return Settings.canDrawOverlays(context);
        }
        // API 19 is Android 4.4, where AppOpsManager first appears.
        if (Build.VERSION.SDK_INT >= 19 && (isMiui() || isHuawei() || isFlyme() || isOppoRom())) {
            try {
                AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                // Reflection because checkOp(int, int, String) is hidden; it returns the mode
                // boxed as an Integer.
                Object mode = AppOpsManager.class.getMethod("checkOp", int.class, int.class, String.class)
                        .invoke(manager, OP_SYSTEM_ALERT_WINDOW,
                                context.getApplicationInfo().uid, context.getPackageName());
                // equals on the boxed constant, so a null or non-Integer result counts as not
                // allowed.
                return Integer.valueOf(AppOpsManager.MODE_ALLOWED).equals(mode);
            } catch (Exception e) {
                // After a reflection failure this falls through to true.
                e.printStackTrace();
            }
        }
        // Below Android 4.4, or on other ROMs, the manifest permission is taken as granted.
        return true;
    }

    /**
     * Same as isFloatWindowEnabled, as is isPermissionGranted.
     */
    public static boolean canShowFloatWindow(Context context) {
        return isFloatWindowEnabled(context);
    }

    public static boolean isPermissionGranted(Context context) {
        return isFloatWindowEnabled(context);
    }

    /** Huawei's notification and protected-app settings are asked for at the first start. */
    public static boolean isPermissionNeeded() {
        return isHuawei();
    }

    public static boolean needsHuaweiNotificationPermission(Context context) {
        // Only when the device really has Huawei's notification manager screen.
        return isHuawei() && resolves(context, huaweiNotifications());
    }

    public static boolean needsHuaweiProtectPermission(Context context) {
        return isHuawei() && isHuaweiProtectedAppPresent(context);
    }

    public static boolean isHuaweiProtectedAppPresent(Context context) {
        return resolves(context, huaweiProtect());
    }

    public static boolean isHuaweiBootManagerPresent(Context context) {
        // Either the EMUI 3 or the EMUI 4 screen is enough.
        for (Intent screen : huaweiBootStart()) {
            if (resolves(context, screen)) {
                return true;
            }
        }
        return false;
    }

    /** The auto-start screen of whatever ROM this is. */
    public static void openAutostartSetting(Context context) {
        // The first matching ROM wins, so a Huawei that also reports MIUI goes to MIUI; Samsung is
        // told only by manufacturer.
        if (isMiui()) {
            if (isMiuiV6OrLater()) {
                openMiui6Setting(context);
            } else {
                openMiui5Setting(context);
            }
        } else if (isHuawei()) {
            openEmuiAutostart(context);
        } else if (isFlyme()) {
            openMeizu3Autostart(context);
        } else if (isOppoRom()) {
            // Two possible packages for the ColorOS startup list; the first that resolves opens.
            open(context, component("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity"),
                    component("com.color.safecenter", "com.color.safecenter.permission.startup.StartupAppListActivity"));
        } else if ("samsung".equals(getManufacturer())) {
            openSamsungSmartManager(context);
        } else {
            // No vendor screen: this app's details page, else the system settings.
            open(context);
        }
    }

    /** MIUI V6 and later list auto-start apps in the security center. */
    public static void openMiui6Setting(Context context) {
        open(context, component(MIUI, "com.miui.permcenter.autostart.AutoStartManagementActivity"));
    }

    /** MIUI V5 keeps the auto-start switch on the app's details page. */
    public static void openMiui5Setting(Context context) {
        // No screens given, so open goes straight to the details page.
        open(context);
    }

    public static void openEmuiAutostart(Context context) {
        open(context, huaweiBootStart());
    }

    public static void openEmuiProtect(Context context) {
        open(context, huaweiProtect());
    }

    public static void openHuaweiProtectSetting(Context context) {
        open(context, huaweiProtect());
    }

    public static void openHuaweiNotificationSetting(Context context) {
        open(context, huaweiNotifications());
    }

    /** Flyme's per-app security page, which holds auto-start and floating windows. */
    public static void openMeizu3Autostart(Context context) {
        // The packageName extra tells the page which app to show.
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.setClassName(MEIZU, "com.meizu.safe.security.AppSecActivity");
        intent.putExtra("packageName", context.getPackageName());
        open(context, intent);
    }

    public static void openMeizuAutostart(Context context) {
        openMeizu3Autostart(context);
    }

    /** Flyme's security center, where background protection is set. */
    public static void openMeizu3Protect(Context context) {
        // getLaunchIntentForPackage returns null when the app is missing; resolves treats null as
        // not found.
        open(context, context.getPackageManager().getLaunchIntentForPackage(MEIZU));
    }

    /** Samsung's Smart Manager, which also holds its memory and auto-run settings. */
    public static void openSamsungSmartManager(Context context) {
        // Two package names for Smart Manager; whichever is installed opens.
        open(context, context.getPackageManager().getLaunchIntentForPackage("com.samsung.android.sm"),
                context.getPackageManager().getLaunchIntentForPackage("com.samsung.android.lool"));
    }

    public static void openSamsungSmart(Context context) {
        openSamsungSmartManager(context);
    }

    public static void openSamsungMemory(Context context) {
        openSamsungSmartManager(context);
    }

    /** The screens that guide tips 15 to 24 describe (see ETGuildTipActivity). */
    public static void openSettingsForTip15(Context context) {
        // Tip numbers follow ETGuildTipActivity; changing a screen here changes what that tip
        // opens.
        openEmuiAutostart(context);
    }

    public static void openSettingsForTip17(Context context) {
        openMiui5Setting(context);
    }

    public static void openSettingsForTip18(Context context) {
        openMiui6Setting(context);
    }

    public static void openSettingsForTip19(Context context) {
        openEmuiProtect(context);
    }

    public static void openSettingsForTip21(Context context) {
        openMeizu3Autostart(context);
    }

    public static void openSettingsForTip24(Context context) {
        openMeizu3Protect(context);
    }

    public static void openSystemSettings(Context context) {
        // Unlike open, no fallback: a failure is only logged.
        start(context, new Intent(Settings.ACTION_SETTINGS));
    }

    private static Intent huaweiNotifications() {
        return component(HUAWEI, "com.huawei.notificationmanager.ui.NotificationManagmentActivity");
    }

    private static Intent huaweiProtect() {
        return component(HUAWEI, "com.huawei.systemmanager.optimize.process.ProtectActivity");
    }

    /** EMUI 3 has the boot-start manager, EMUI 4 and later the startup manager. */
    private static Intent[] huaweiBootStart() {
        return new Intent[] {component(HUAWEI, "com.huawei.systemmanager.optimize.bootstart.BootStartActivity"),
                component(HUAWEI, "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity")};
    }

    private static Intent component(String packageName, String className) {
        // Explicit components resolve only when that exact activity exists on the device.
        return new Intent().setComponent(new ComponentName(packageName, className));
    }

    private static boolean resolves(Context context, Intent intent) {
        // Null-safe, so a null launch intent just fails the check.
        return intent != null && context.getPackageManager().resolveActivity(intent, 0) != null;
    }

    /** Starts the first screen that resolves, else this app's details page, else the settings. */
    private static void open(Context context, Intent... screens) {
        // Tried in the order given, so earlier screens are preferred.
        for (Intent screen : screens) {
            if (resolves(context, screen)) {
                start(context, screen);
                return;
            }
        }
        // The "package:<name>" Uri selects this app's own page.
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        start(context, resolves(context, details) ? details : new Intent(Settings.ACTION_SETTINGS));
    }

    private static void start(Context context, Intent intent) {
        // NEW_TASK lets a non-activity context, such as a service or the application, start the
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // A screen that resolves can still throw, for instance a SecurityException when it is
            // not exported; caught so a tap does nothing instead of crashing.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The first number in a version string: "V6" gives 6, "EmotionUI_4.1" gives 4, null gives 0. */
    private static int majorVersion(String version) {
        int value = 0;
        boolean found = false;
        // Stops at the first non-digit after digits, so only the first run counts: "4.1" gives 4,
        // "ColorOS" gives 0.
        for (int i = 0; version != null && i < version.length(); i++) {
            char c = version.charAt(i);
            if (c >= '0' && c <= '9') {
                value = value * 10 + (c - '0');
                found = true;
            } else if (found) {
                break;
            }
        }
        return value;
    }
}
