/*
 * Finishes the notification-slot picker activity it was built with whenever it receives a
 * broadcast. onReceive ignores the context and the intent, so only its registration decides which
 * broadcasts reach it.
 */
package com.calbevex.easytouch.ui350;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes the notification-slot picker when its finishAction is broadcast.
 */
final class FinishReceiver extends BroadcastReceiver {
    final CustomNotificationItemSelectActivity350 activity;

    FinishReceiver(CustomNotificationItemSelectActivity350 activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
