/*
 * Applies the result of the root GPS toggle on the service handler. A result of 1 selects the view
 * according to the requested state. Any other result shows a root-permission toast, opens location
 * settings and hides the panel.
 */
package com.calbevex.easytouch;

import com.calbevex.assistivetouch.helper.SystemIntents;
import com.calbevex.assistivetouch.R;

final class GpsProviderResultRunnable implements Runnable {
    final GpsProviderRunnable parent;
    final int result;

    GpsProviderResultRunnable(GpsProviderRunnable runnable, int r) {
        parent = runnable;
        result = r;
    }

    public final void run() {
        if (result == 1) {
            parent.view.setSelected(parent.enabled);
        } else {
            EasyTouchService.showToast(parent.service.getApplicationContext(), R.string.toast_error_root_grant_permission);
            SystemIntents.openLocationSettings(parent.service.getApplicationContext());
            parent.service.hidePanel(true);
        }
    }
}
