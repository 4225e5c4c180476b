/*
 * Finishes its ScreenLightActivity on any broadcast it receives; it reads neither action nor
 * extras, so the filter it is registered with decides what closes the activity.
 */
package com.calbevex.easytouch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class FinishOnReceiveReceiver extends BroadcastReceiver {
    final ScreenLightActivity activity;

    FinishOnReceiveReceiver(ScreenLightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
