/*
 * Listens for the system's close-dialogs broadcast and reacts only when its reason extra is
 * "homekey" and the guide is showing. Other reasons, such as the recent-apps key, leave the guide
 * open.
 */
package com.calbevex.assistivetouch.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Home closes the long-press guide.
 */
final class GuildHomeReceiver extends BroadcastReceiver {
    final LongPressPanelGuildDialog dialog;

    GuildHomeReceiver(LongPressPanelGuildDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null && Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
                && "homekey".equals(intent.getStringExtra("reason")) && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
