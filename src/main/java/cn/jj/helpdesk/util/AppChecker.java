package cn.jj.helpdesk.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Device checks of the help desk: the network, and whether QQ is installed.
 */
public final class AppChecker {

    /** QQ; the question list keeps its QQ group entry only when QQ is installed. */
    static final String CHAT_APP = "com.tencent.mobileqq";

    private AppChecker() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean hasChatApp(Context context) {
        try {
            context.getPackageManager().getPackageInfo(CHAT_APP, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
