package com.calbevex.simpletools.common.util;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calbevex.simpletools.common.pref.PrefHelper;

/**
 * Helpers for network state, first-run flags and available memory.
 */
public final class DeviceInfo {

    /**
     * 判断网络是否连接
     *
     * @param context 上下文
     * @return 返回可用网络
     */
    public static boolean isNetworkConnected(Context context) {
        // Falls back to the mobile network only when the active network is missing or not
        // connected.
        boolean flag = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = cm.getActiveNetworkInfo();
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (active != null) {
            flag = active.isConnected();
        }
        if (!flag && mobile != null) {
            flag = mobile.isConnected();
        }
        return flag;
    }

    /**
     * Is the key-named value is true? This method is used to make a task only
     * executed the first run of the app.
     *
     * @param key the key-name of the value.
     * @return first run or not.
     */
    public static boolean isFirstRun(String key) {
        key = "first_" + key;
        boolean first = PrefHelper.getBoolean(key, true);
        if (first) {
            PrefHelper.putBoolean(key, false);
        }
        return first;
    }

    /**
     * 获取剩余内存
     *
     * @param context 应用上下文对象context
     * @return 剩余内存（Byte）
     */
    public static long getAvailableMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        return mi.availMem;
    }

}
