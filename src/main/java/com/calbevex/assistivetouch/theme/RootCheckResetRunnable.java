/*
 * Main-thread step that ends a root check. It makes the panel focusable again and clears
 * rootRequesting, so startSetup can start another check.
 */
package com.calbevex.assistivetouch.theme;

final class RootCheckResetRunnable implements Runnable {
    final RootCheckThread thread;

    RootCheckResetRunnable(RootCheckThread thread) {
        this.thread = thread;
    }

    @Override
    public final void run() {
        thread.helper.service.setPanelFocusable(true);
        thread.helper.service.rootRequesting = false;
    }
}
