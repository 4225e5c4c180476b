package com.calbevex.easytouch.ui350;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Guide mode of the gesture picker: the guide's edit request points at the first action again,
 * and the guide's close ends the screen.
 */
final class GuideBroadcastReceiver extends BroadcastReceiver {
    final GestureSelectActivity350 activity;

    GuideBroadcastReceiver(GestureSelectActivity350 activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent or a null action matches neither branch and is ignored.
        String action = intent != null ? intent.getAction() : null;
        // Matched exactly, so a sender must use this string as written.
        if ("com.calbevex.easytouch.guide.edit.guesture".equals(action)) {
            this.activity.showGuideHint();
        } else if ("com.calbevex.easytouch.guide.activity.close".equals(action)) {
            this.activity.finish();
        }
    }
}
