/*
 * Closes the notification guide dialog it was built with when a broadcast asks for it. That
 * broadcast is either the system's close-system-dialogs broadcast whose reason extra is the home
 * key, or the app's own CLOSE_GUIDE_NOTIFICATION_DIALOG action, which showGuideDialog sends before
 * it builds a new guide.
 */
package com.calbevex.assistivetouch.messagenotification.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class GuideCloseReceiver extends BroadcastReceiver {
        /** 接收系统动作的key */
        final String reasonKey = "reason";
        /** 接收系统动作的value，HOME键 */
        final String homeKeyValue = "homekey";
        final GuideNotificationSettingDialog dialog;
        
        GuideCloseReceiver(GuideNotificationSettingDialog dialog) {
            super();
            this.dialog = dialog;
        }

        @Override
        public final void onReceive(Context context, Intent homeIntent) {
            // Any other reason for closing system dialogs is ignored, so only the home key closes
            // the guide.
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(homeIntent.getAction())) {
              String reason = homeIntent.getStringExtra(reasonKey);
              if (homeKeyValue.equals(reason)) {
                  dialog.closeGuide();
              }
          } else if ("CLOSE_GUIDE_NOTIFICATION_DIALOG"
                  .equals(homeIntent.getAction())) {
              dialog.closeGuide();
          }
      }
    }
