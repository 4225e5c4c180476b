/*
 * Runnable that hides the service's floating button with GONE, so it takes no layout space; a null
 * button is left alone.
 */
package com.calbevex.easytouch;

import android.view.View;

final class HideViewTask implements Runnable {

    final EasyTouchService service;

    HideViewTask(EasyTouchService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        if (this.service.floatButton != null) {
            this.service.floatButton.setVisibility(View.GONE);
        }
    }
}
