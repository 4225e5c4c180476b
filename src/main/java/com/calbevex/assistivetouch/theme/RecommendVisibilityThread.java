/*
 * Background thread that refreshes whether the store recommendation button is visible. While
 * lastGetRecomendVisiableTime is less than an hour old, it skips the server. It stores the new
 * flag and notifies the host's handler with message 12 only when the value differs from the stored
 * one.
 */
package com.calbevex.assistivetouch.theme;

import android.os.Message;

import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.network.AppStoreClient;
import com.calbevex.simpletools.common.pref.PrefHelper;

/**
 * 商店推荐显隐框逻辑，后台线程
 */
final class RecommendVisibilityThread extends Thread {
    final ThemeTaskManager host;

    RecommendVisibilityThread(ThemeTaskManager host) {
        this.host = host;
    }

    @Override
    public final void run() {
        DeviceSettings settings = DeviceSettings.getInstance();
        long lastFetchedTime = PrefHelper.getLong("lastGetRecomendVisiableTime", 0L);
        long interval = System.currentTimeMillis() - lastFetchedTime;
        // 60 * 60 * 1000 is 3600000 ms, one hour. A negative gap, which happens when the clock has
        // moved backwards, also forces a fetch.
        if (interval < 0 || interval > (60 * 60 * 1000)) {
            int visible = AppStoreClient.fetchRecommendSwitch();
            // A result of -1 is ignored; 1 maps to visible and any other value maps to hidden.
            if (visible != -1) {
                DeviceSettings.getInstance();
                boolean current = PrefHelper.getBoolean("isRecommendButtonVisiable", false);
                boolean needUpdate = (visible == 1 ? true : false) != current;
                if (needUpdate) {
                    DeviceSettings.getInstance();
                    PrefHelper.putBoolean("isRecommendButtonVisiable", (visible == 1 ? true : false));
                    Message message = Message.obtain();
                    message.what = 12;
                    message.obj = (visible == 1 ? true : false);
                    // The new value reaches the handler as a Boolean after a 300 ms delay.
                    host.handler.sendMessageDelayed(message, 300);
                }
            }
        }
    }
}
