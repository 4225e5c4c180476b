package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.android.tpush.service.cache.CacheManager;

/**
 * Stand-in for the Tencent XG push SDK's entry point. There is no push server here: registration
 * answers through the caller's callback with a token made on this device, kept from then on.
 * Messages reach the app through {@link XGPushBaseReceiver}.
 */
public final class XGPushManager {

    private XGPushManager() {
    }

    /** Answers on the main thread with this device's token, as the SDK answers after registering. */
    public static void registerPush(Context context, final XGIOperateCallback callback) {
        final String token = CacheManager.getRegisterInfo(context);
        if (XGPushConfig.debug) {
            Log.d("XGPushManager", "register " + token);
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(token, 0);
                }
            });
        }
    }

    public static void onActivityStoped(Activity activity) {
    }
}
