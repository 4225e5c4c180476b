/*
 * Adds gps to, or removes it from, the secure location_providers_allowed setting through a root
 * shell. The command result is then posted to the service handler for GpsProviderResultRunnable.
 */
package com.calbevex.easytouch;

import android.view.View;

import com.calbevex.assistivetouch.device.DeviceController;

final class GpsProviderRunnable implements Runnable {
    final EasyTouchService service;
    final boolean enabled;
    final View view;

    GpsProviderRunnable(EasyTouchService service, boolean enabled, View view) {
        this.service = service;
        this.enabled = enabled;
        this.view = view;
    }

    public final void run() {
        int result;
        if (enabled) {
            DeviceController.getInstance();
            // The +gps and -gps forms add or remove a single provider without rewriting the rest
            // of the list.
            result = DeviceController.runAsRoot("settings put secure location_providers_allowed +gps");
        }
        else {
            DeviceController.getInstance();
            result = DeviceController.runAsRoot("settings put secure location_providers_allowed -gps");
        }
        service.handler.post(new GpsProviderResultRunnable(this, result));
    }
}
