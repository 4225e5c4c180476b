/*
 * Does the same as BlankActivityStarter: it starts BlankActivity from the application context with
 * the true flag.
 */
package com.calbevex.easytouch;

import com.calbevex.assistivetouch.ui.BlankActivity;

final class BlankActivityStarterAlt implements Runnable {
    final EasyTouchService service;

    BlankActivityStarterAlt(EasyTouchService service) {
        this.service = service;
    }

    public final void run() {
        BlankActivity.start(service.getApplicationContext(), true);
    }
}
