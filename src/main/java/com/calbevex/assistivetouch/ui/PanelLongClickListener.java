/*
 * Long-click handler for the long-press guide dialog. It dismisses the dialog, stores 3 under
 * "selected_second_panel_v450", sends empty message 20 to the dialog's handler, and returns true
 * to consume the click.
 */
package com.calbevex.assistivetouch.ui;

import android.view.View;

import com.calbevex.simpletools.common.pref.PrefHelper;

final class PanelLongClickListener implements View.OnLongClickListener {
    PanelLongClickListener(LongPressPanelGuildDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onLongClick(View view) {
        dialog.dismiss();
        PrefHelper.putInt("selected_second_panel_v450", 3);
        dialog.handler.sendEmptyMessage(20);
        return true;
    }

    final LongPressPanelGuildDialog dialog;
}
