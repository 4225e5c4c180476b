/*
 * Refreshes the notification list of an EasyTouchNotificationActivity when a notification is
 * captured or cancelled.
 */
package com.calbevex.assistivetouch.messagenotification.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class NotificationActionReceiver extends BroadcastReceiver {
        final EasyTouchNotificationActivity activity;
        NotificationActionReceiver(EasyTouchNotificationActivity activity) {
            this.activity = activity;
        }
        @Override
        public final void onReceive(Context context, Intent intent) {
          String action = intent.getAction();
          if ("com.calbevex.assistivetouch.action_capture_notification".equals(action)
          || "com.calbevex.assistivetouch.action_cancel_notification".equals(action)) {
              // The refresh runs 50 ms later on the activity's handler rather than inside
              // onReceive; any other action is ignored.
              activity.handler.postDelayed(new RefreshNotificationRunnable(this),50);
            }
        }
    }
