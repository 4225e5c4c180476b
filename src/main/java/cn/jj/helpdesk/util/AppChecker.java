package cn.jj.helpdesk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Base64;

import com.calbevex.assistivetouch.helper.Md5Util;
import com.calbevex.simpletools.common.pref.PrefHelper;

import java.io.UnsupportedEncodingException;

/**
 * Device checks of the help desk: the network, and whether QQ is installed. The coin server's
 * requests (GoldApi) take their device and app fields from here, each value Base64-encoded.
 */
public final class AppChecker {

    /** QQ; the question list keeps its QQ group entry only when QQ is installed. */
    static final String CHAT_APP = "com.tencent.mobileqq";

    private AppChecker() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that is still connecting counts as unavailable.
        return info != null && info.isConnected();
    }

    public static boolean hasChatApp(Context context) {
        try {
            // Flag 0 only checks that the package exists. NameNotFoundException means it is not
            // installed.
            context.getPackageManager().getPackageInfo(CHAT_APP, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The value as the coin server takes it: its UTF-8 bytes in URL-safe Base64; null gives "". */
    public static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            // URL_SAFE writes - and _ instead of + and /, and NO_WRAP leaves out the line break.
            // "ab?" gives "YWI_".
            return Base64.encodeToString(value.getBytes("UTF-8"), Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so "" does not come from here in practice.
            return "";
        }
    }

    public static String encode(int value) {
        // 12 is encoded as the string "12", which gives "MTI=".
        return encode(String.valueOf(value));
    }

    /** The device model. */
    public static String getDevice() {
        return Build.MODEL;
    }

    /** The app's name as the launcher shows it. */
    public static String getApp(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getAppVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Gives "" when the package info cannot be read.
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Gives 0 when the package info cannot be read.
        return info == null ? 0 : info.versionCode;
    }

    /** The version that the service recorded at its last start ("" before the first). */
    public static String getLastVersion(Context context) {
        // Reads the preference key "preVersionName" and does not use the context.
        return PrefHelper.getString("preVersionName", "");
    }

    public static String md5(String value) {
        return Md5Util.md5(value);
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // This asks for the app's own package, which the package manager normally finds.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
