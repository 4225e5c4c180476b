/*
 * Applies the mobile-data toggle result posted by ToggleSettingRunnable. On success, the view is
 * selected with the inverse of enabled, which is the state that was requested.
 */
package com.calbevex.easytouch;

import android.os.Build;

import com.calbevex.assistivetouch.helper.SystemIntents;

final class ToggleResultRunnable implements Runnable {
    final ToggleSettingRunnable parent;
    final boolean result;

    ToggleResultRunnable(ToggleSettingRunnable runnable, boolean result) {
        parent = runnable;
        this.result = result;
    }

    public final void run() {
        if (result) {
            parent.view.setSelected(!parent.enabled);
        } else if (Build.VERSION.SDK_INT >= 21) {
            if ((!parent.service.settingsHelper.isAirplaneModeOn(parent.service.getApplicationContext()))
                    && (parent.service.settingsHelper.hasSimCard(parent.service.getApplicationContext()))
                    && (SystemIntents.openDataUsageSettings(parent.service.getApplicationContext()))) {
                parent.service.hidePanel(true);
            }
        }
    }
}
