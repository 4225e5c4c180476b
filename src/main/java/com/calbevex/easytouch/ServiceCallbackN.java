/*
 * When a clean completes, calls the service's postDelayedRefresh through the CleanCompleteListener
 * interface.
 */
package com.calbevex.easytouch;

import com.calbevex.assistivetouch.ui.CleanCompleteListener;

final class ServiceCallbackN
        implements CleanCompleteListener {
    final EasyTouchService service;

    ServiceCallbackN(EasyTouchService service) {
        this.service = service;
    }

    @Override
    public final void onComplete() {
        service.postDelayedRefresh();
    }
}
