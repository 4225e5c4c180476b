/*
 * Broadcast receiver that finishes the gesture-setting activity when it receives the guide
 * activity close action. Null intents and all other actions are ignored.
 */
package com.calbevex.easytouch.ui350;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class GestureSettingCloseReceiver extends BroadcastReceiver {
    final GestureSettingActivity activity;

    GestureSettingCloseReceiver(GestureSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null && "com.calbevex.easytouch.guide.activity.close".equals(intent.getAction())) {
            this.activity.finish();
        }
    }
}
