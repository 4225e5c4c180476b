/*
 * Runs on the service handler after AirplaneModeRunnable has finished its root commands. It either
 * marks the toggle view with the requested state or sends the user to the system airplane-mode
 * settings screen.
 */
package com.calbevex.easytouch;

import com.calbevex.assistivetouch.helper.SystemIntents;
import com.calbevex.assistivetouch.R;

final class AirplaneModeResultRunnable implements Runnable {
    final AirplaneModeRunnable parent;
    final int settingsResult;
    final int broadcastResult;

    AirplaneModeResultRunnable(AirplaneModeRunnable runnable, int r1, int r2) {
        parent = runnable;
        settingsResult = r1;
        broadcastResult = r2;
    }

    public final void run() {
        // Both root commands must report 1. When the settings write fails, broadcastResult stays
        // at 0, so this failure branch runs.
        if ((settingsResult == 1) && (broadcastResult == 1)) {
            parent.view.setSelected(parent.enabled);
        } else {
            EasyTouchService.showToast(parent.service.getApplicationContext(), R.string.toast_error_root_grant_permission);
            SystemIntents.openAirplaneModeSettings(parent.service.getApplicationContext());
            parent.service.hidePanel(true);
        }
    }
}
