/*
 * Sends a broadcast from the service whose action is
 * EasyTouchService.ACTION_OPEN_PANEL_HIDE_BUTTON. The intent carries no extras and no explicit
 * target.
 */
package com.calbevex.easytouch;

import android.content.Intent;

final class SendBroadcastRunnable implements Runnable {
    final EasyTouchService service;

    SendBroadcastRunnable(EasyTouchService service) {
        this.service = service;
    }

    public final void run() {
        Intent intent = new Intent(EasyTouchService.ACTION_OPEN_PANEL_HIDE_BUTTON);
        service.sendBroadcast(intent);
    }
}
