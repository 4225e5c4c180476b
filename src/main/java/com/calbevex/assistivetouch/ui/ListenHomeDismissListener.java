/*
 * Dismiss listener that unregisters the dialog's home-key receiver and then forwards the event to
 * the dialog's own dismissListener, if set.
 */
package com.calbevex.assistivetouch.ui;

import android.content.DialogInterface;

final class ListenHomeDismissListener implements DialogInterface.OnDismissListener {
    ListenHomeDismissListener(ListenHomeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // An unregistered receiver makes this throw IllegalArgumentException; catching it keeps
        // the forwarding below running.
        try {
            dialog.getContext().unregisterReceiver(dialog.homeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (dialog.dismissListener != null) {
            dialog.dismissListener.onDismiss(dialogInterface);
        }
    }

    final ListenHomeDialog dialog;
}
