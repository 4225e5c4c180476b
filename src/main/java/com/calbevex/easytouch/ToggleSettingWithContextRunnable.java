/*
 * Turns Wi-Fi to the inverse of the enabled flag through setWifiEnabled2, without checking any
 * result. It then posts SetSelectedAfterToggleRunnableAlt to the service handler to update the
 * view.
 */
package com.calbevex.easytouch;

import android.view.View;

final class ToggleSettingWithContextRunnable implements Runnable {
    final EasyTouchService service;
    final boolean enabled;
    final View view;

    ToggleSettingWithContextRunnable(EasyTouchService service, boolean enabled, View view) {
        this.service = service;
        this.enabled = enabled;
        this.view = view;
    }

    public final void run() {
        service.settingsHelper.setWifiEnabled2(service.getApplicationContext(), !this.enabled);
        service.handler.post(
                new SetSelectedAfterToggleRunnableAlt(this));
    }
}
