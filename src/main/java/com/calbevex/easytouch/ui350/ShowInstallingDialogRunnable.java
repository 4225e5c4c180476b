/*
 * Shows a progress dialog with the theme-installing message on the receiver's activity and stores
 * it in that activity's installDialog field.
 */
package com.calbevex.easytouch.ui350;

import android.app.ProgressDialog;

import com.calbevex.assistivetouch.R;

final class ShowInstallingDialogRunnable implements Runnable {

    final ThemePreviewReceiver receiver;

    ShowInstallingDialogRunnable(ThemePreviewReceiver receiver) {
        this.receiver = receiver;
    }

    public final void run() {
        // A new dialog is created only when none exists or the stored one is no longer showing, so
        // repeated runs do not stack dialogs.
        if (this.receiver.activity.installDialog == null
                || !this.receiver.activity.installDialog.isShowing()) {
            this.receiver.activity.installDialog = ProgressDialog
                    .show(this.receiver.activity, "",
                            this.receiver.activity.getResources().getString(
                                    R.string.activity_themeshop_theme_isinstalling));
        }

    }
}
