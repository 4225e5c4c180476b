/*
 * Reacts to the system close-dialogs broadcast for SwitchPanelItemSelectActivity and acts only
 * when the reason extra is "homekey".
 */
package com.calbevex.easytouch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SystemDialogCloseReceiver extends BroadcastReceiver {
    final SwitchPanelItemSelectActivity activity;

    SystemDialogCloseReceiver(SwitchPanelItemSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Null intents, other actions and the "globalactions" reason return here; any reason
        // besides homekey falls through with no effect.
        if (intent == null
                || !Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent
                .getAction())
                || "globalactions".equals(intent.getStringExtra("reason"))) {
            return;
        }
        if ("homekey".equals(intent.getStringExtra("reason"))) {
            // The activity is dismissed, then dismissedByUser is set to false, and the touch
            // overlay is told to close. If the receiving context is the EasyTouchService and it
            // has deletable setting items or is in edit mode, its setting panel is updated with
            // false.
            activity.dismiss();
            activity.dismissedByUser = false;
            Intent closeIntent = new Intent();
            closeIntent.setAction(EasyTouchService.CLOSE_TOUCH_ACTION);
            context.sendBroadcast(closeIntent);
            if (context instanceof EasyTouchService) {
                if (((EasyTouchService) context)
                        .hasDeletableSettingItems()
                        || ((EasyTouchService) context).inEditMode) {
                    ((EasyTouchService) context).updateSettingPanel(false);
                }
            }
        } else if ("recentapps".equals(intent.getStringExtra("reason"))) {
            // nothing to do for the recent-apps key
        }
    }
}
