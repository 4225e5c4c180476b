/*
 * Hides the service's floating button with GONE, so it takes no layout space. Nothing happens
 * while floatButton is null.
 */
package com.calbevex.easytouch;

import android.view.View;

final class HideOverlayRunnable implements Runnable {
    final EasyTouchService service;

    HideOverlayRunnable(EasyTouchService service) {
        this.service = service;
    }

    public final void run() {
        if (service.floatButton != null)
            service.floatButton.setVisibility(View.GONE);
    }
}
