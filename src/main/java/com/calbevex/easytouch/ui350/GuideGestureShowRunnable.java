/*
 * Sends the select.show.end broadcast, then posts GuideGestureFinishRunnable on the activity's
 * handler so the guide activity closes 500 ms later. The activity is finished immediately if the
 * boot guide has ended.
 */
package com.calbevex.easytouch.ui350;

import android.content.Intent;

final class GuideGestureShowRunnable implements Runnable {
    final GuideGestureSettingActivity activity;

    GuideGestureShowRunnable(GuideGestureSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!BootGuideView.isGuideShowing) {
            this.activity.finish();
        }
        this.activity.sendBroadcast(new Intent("com.calbevex.easytouch.guide.guesture.select.show.end"));
        this.activity.handler.postDelayed(new GuideGestureFinishRunnable(this), 500);
    }
}
