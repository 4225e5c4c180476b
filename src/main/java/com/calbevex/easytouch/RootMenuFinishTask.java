/*
 * Runnable posted 200 ms after each menu key check that makes the service's panel focusable again.
 */
package com.calbevex.easytouch;

final class RootMenuFinishTask implements Runnable {

        final RootMenuCheckThread parent;

        RootMenuFinishTask(RootMenuCheckThread parent) {
            this.parent = parent;
        }

        @Override
        public final void run() {
            parent.service.setPanelFocusable(true);
        }
    }
