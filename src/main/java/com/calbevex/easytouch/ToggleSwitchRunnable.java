/*
 * Sets Bluetooth to the inverse of the enabled flag through settingsHelper. It then posts
 * SetSelectedAfterToggleRunnable to the service handler, so the view shows the requested state
 * whatever the call did.
 */
package com.calbevex.easytouch;

import android.view.View;

final class ToggleSwitchRunnable implements Runnable {
    final EasyTouchService service;
    final boolean enabled;
    final View view;

    ToggleSwitchRunnable(EasyTouchService service, boolean enabled, View view) {
        this.service = service;
        this.enabled = enabled;
        this.view = view;
    }

    public final void run() {
        service.getApplicationContext();
        service.settingsHelper.setBluetoothEnabled(!enabled);
        service.handler.post(new SetSelectedAfterToggleRunnable(this));
    }
}
