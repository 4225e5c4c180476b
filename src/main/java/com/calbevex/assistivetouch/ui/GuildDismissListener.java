package com.calbevex.assistivetouch.ui;

import android.content.DialogInterface;

/**
 * Once the long-press guide is gone, stops listening for Home and tells the listener set on the
 * dialog, if any.
 */
final class GuildDismissListener implements DialogInterface.OnDismissListener {
    final LongPressPanelGuildDialog dialog;

    GuildDismissListener(LongPressPanelGuildDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface di) {
        try {
            // unregisterReceiver throws if the receiver is not registered; the exception is caught
            // so the dialog's own listener below still runs.
            dialog.getContext().unregisterReceiver(dialog.homeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (dialog.dismissListener != null) {
            dialog.dismissListener.onDismiss(di);
        }
    }
}
