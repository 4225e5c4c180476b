/*
 * Sends the select.show.end broadcast, then posts GestureSettingFinishRunnable on the activity's
 * handler so the activity closes 500 ms later. The activity is finished immediately if the boot
 * guide has ended.
 */
package com.calbevex.easytouch.ui350;

import android.content.Intent;

final class GestureSettingShowRunnable implements Runnable {
    final GestureSettingActivity activity;

    GestureSettingShowRunnable(GestureSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!BootGuideView.isGuideShowing) {
            this.activity.finish();
        }
        this.activity.sendBroadcast(new Intent("com.calbevex.easytouch.guide.guesture.select.show.end"));
        this.activity.handler.postDelayed(new GestureSettingFinishRunnable(this), 500);
    }
}
