/*
 * Receiver for ACTION_CLOSE_SYSTEM_DIALOGS that reads the "reason" extra and dismisses the owning
 * ListenHomeDialog, if it is showing, only when the reason is "homekey". Every other reason leaves
 * the dialog open, including global actions, recent apps and a missing reason.
 */
package com.calbevex.assistivetouch.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Dismisses the dialog when the home key is pressed.
 */
final class HomeKeyReceiver extends BroadcastReceiver {

    HomeKeyReceiver(ListenHomeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
            String reason = intent.getStringExtra("reason");
            // A null reason passes this test but matches neither branch below, so nothing happens.
            if (!"globalactions".equals(reason)) {
                if ("homekey".equals(reason)) {
                    // Home Key
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } else if ("recentapps".equals(reason)) {
                    //Recent_apps, Currently do nothing
                }
            }
        }
    }

    final ListenHomeDialog dialog;
}
