/*
 * Sends the com.custom.refresh.panel.message broadcast from the service with no extras, for
 * receivers registered for that action.
 */
package com.calbevex.easytouch;

import android.content.Intent;

final class SendRefreshPanelBroadcast implements Runnable {
    final EasyTouchService service;

    SendRefreshPanelBroadcast(EasyTouchService service) {
        this.service = service;
    }

    public final void run() {
        Intent intent = new Intent("com.custom.refresh.panel.message");
        service.sendBroadcast(intent);
    }
}
