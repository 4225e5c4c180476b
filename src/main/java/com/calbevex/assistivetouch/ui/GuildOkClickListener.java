/*
 * Bound to the guide's OK button. It only dismisses the dialog and leaves any cleanup to the
 * dialog's own dismiss handling.
 */
package com.calbevex.assistivetouch.ui;

import android.view.View;

/**
 * "OK" closes the long-press guide.
 */
final class GuildOkClickListener implements View.OnClickListener {
    final LongPressPanelGuildDialog dialog;

    GuildOkClickListener(LongPressPanelGuildDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
