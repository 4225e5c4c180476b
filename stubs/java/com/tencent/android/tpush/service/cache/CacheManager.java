package com.tencent.android.tpush.service.cache;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** Stand-in for the Tencent XG push SDK's cache: the registration token of this device. */
public final class CacheManager {

    private CacheManager() {
    }

    /** The token of this device: made once at random, then kept in the app's preferences. */
    public static synchronized String getRegisterInfo(Context context) {
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences("xg_push_stand_in", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).commit();
        }
        return token;
    }
}
