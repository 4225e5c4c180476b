package com.calbevex.assistivetouch.ui;

import android.content.DialogInterface;

/**
 * Back on the long-press guide closes it, as "OK" does.
 */
final class GuildCancelListener implements DialogInterface.OnCancelListener {
    final LongPressPanelGuildDialog dialog;

    GuildCancelListener(LongPressPanelGuildDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface di) {
        // Dismissing runs GuildDismissListener, which unregisters the Home receiver.
        dialog.dismiss();
    }
}
