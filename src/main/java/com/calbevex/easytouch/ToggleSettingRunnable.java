/*
 * Sets mobile data to the inverse of the enabled flag through settingsHelper. The boolean result
 * is then posted to the service handler, where ToggleResultRunnable applies it.
 */
package com.calbevex.easytouch;

import android.view.View;

final class ToggleSettingRunnable implements Runnable {
    final EasyTouchService service;
    final boolean enabled;
    final View view;

    ToggleSettingRunnable(EasyTouchService service, boolean enabled, View view) {
        this.service = service;
        this.enabled = enabled;
        this.view = view;
    }

    public final void run() {
        boolean result = service.settingsHelper.setMobileDataEnabled(service.getApplicationContext(), !this.enabled);
        service.handler.post(new ToggleResultRunnable(this, result));
    }
}
