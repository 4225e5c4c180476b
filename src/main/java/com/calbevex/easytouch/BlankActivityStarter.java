/*
 * Runnable that starts BlankActivity from the service's application context, passing true as its
 * flag.
 */
package com.calbevex.easytouch;

import com.calbevex.assistivetouch.ui.BlankActivity;

final class BlankActivityStarter implements Runnable {
    final EasyTouchService service;

    BlankActivityStarter(EasyTouchService service) {
        this.service = service;
    }

    public final void run() {
        BlankActivity.start(service.getApplicationContext(), true);
    }
}
