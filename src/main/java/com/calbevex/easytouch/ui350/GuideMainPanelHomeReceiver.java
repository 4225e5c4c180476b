/*
 * Listens for the system close-dialogs broadcast and acts only when the reason extra is homekey.
 * In that case it notifies the activity through onHomePressed and broadcasts the service's
 * close-touch action.
 */
package com.calbevex.easytouch.ui350;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calbevex.easytouch.EasyTouchService;

final class GuideMainPanelHomeReceiver extends BroadcastReceiver {
    final GuideMainPanelSelectActivity activity;

    GuideMainPanelHomeReceiver(GuideMainPanelSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null && "android.intent.action.CLOSE_SYSTEM_DIALOGS".equals(intent.getAction())) {
            String reason = intent.getStringExtra("reason");
            // The globalactions reason is skipped outright. recentapps and any other reason,
            // including a missing extra, lead to no action.
            if (!"globalactions".equals(reason)) {
                if ("homekey".equals(reason)) {
                    GuideMainPanelSelectActivity.onHomePressed(this.activity);
                    Intent i = new Intent();
                    i.setAction(EasyTouchService.CLOSE_TOUCH_ACTION);
                    // The close-touch broadcast is sent through the receiver's context rather than
                    // the activity.
                    context.sendBroadcast(i);
                } else {
                    "recentapps".equals(reason);
                }
            }
        }
    }
}
