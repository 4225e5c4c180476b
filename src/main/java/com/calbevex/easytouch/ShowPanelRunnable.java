/*
 * Shows the floating button only while the easy-touch layout is not visible. Its red dot is shown
 * exactly when a message is selected.
 */
package com.calbevex.easytouch;

import android.view.View;

final class ShowPanelRunnable implements Runnable {
    final EasyTouchService service;
    
    ShowPanelRunnable(EasyTouchService service) {
        this.service = service;
    }
    
    @Override
    public final void run() {
        if (service.easyTouchLayout.getVisibility() != View.VISIBLE) {
            service.floatButton.setVisibility(View.VISIBLE);
            // The red dot is recomputed each time the button reappears, so it matches the current
            // selectedMessage.
            service.floatButton
                    .setRedDotVisible(service.selectedMessage != null);
        }
    }
}
