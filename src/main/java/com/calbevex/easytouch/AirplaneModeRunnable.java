/*
 * Writes the global airplane_mode_on setting through a root shell and then sends the airplane-mode
 * broadcast, inside a Runnable. Both command results are posted to the service handler, where
 * AirplaneModeResultRunnable applies them to the view.
 */
package com.calbevex.easytouch;

import android.view.View;

import com.calbevex.assistivetouch.device.DeviceController;

final class AirplaneModeRunnable implements Runnable {
    final EasyTouchService service;
    final boolean enabled;
    final View view;

    AirplaneModeRunnable(EasyTouchService service, boolean enabled, View view) {
        this.service = service;
        this.enabled = enabled;
        this.view = view;
    }

    public final void run() {
        // Both results start at 0, so a broadcast that is skipped counts as a failure in the
        // result runnable.
        int settingsResult = 0;
        int broadcastResult = 0;
        if (enabled) {
            DeviceController.getInstance();
            settingsResult = DeviceController.runAsRoot("settings put global airplane_mode_on 1 ");
            // The broadcast is sent only after the settings write returns 1. Otherwise
            // broadcastResult stays at 0.
            if (settingsResult == 1) {
                DeviceController.getInstance();
                broadcastResult = DeviceController.runAsRoot("am broadcast -a android.intent.action.AIRPLANE_MODE --ez state true");
            }
        } else {
            DeviceController.getInstance();
            settingsResult = DeviceController.runAsRoot("settings put global airplane_mode_on 0");
            if (settingsResult == 1) {
                DeviceController.getInstance();
                broadcastResult = DeviceController.runAsRoot("am broadcast -a android.intent.action.AIRPLANE_MODE --ez state false");
            }
        }
        // The outcome is handed to the service handler, which runs AirplaneModeResultRunnable to
        // update the view or show the fallback.
        service.handler.post(new AirplaneModeResultRunnable(this, settingsResult, broadcastResult));
    }
}
