/*
 * When an animation finishes, calls the service's postDelayedRefresh through the
 * AnimationFinishCallback interface.
 */
package com.calbevex.easytouch;

import com.calbevex.assistivetouch.ui.AnimationFinishCallback;

final class ServiceCallbackF
        implements AnimationFinishCallback {
    final EasyTouchService service;

    ServiceCallbackF(EasyTouchService service) {
        this.service = service;
    }

    @Override
    public final void onFinished() {
        service.postDelayedRefresh();
    }
}
