/*
 * When a dialog action fires, calls the service's postDelayedRefresh through the
 * DialogActionCallback interface.
 */
package com.calbevex.easytouch;

import com.calbevex.assistivetouch.ui.DialogActionCallback;

final class ServiceCallbackU
        implements DialogActionCallback {
    final EasyTouchService service;

    ServiceCallbackU(EasyTouchService service) {
        this.service = service;
    }

    @Override
    public final void onAction() {
        service.postDelayedRefresh();
    }
}
