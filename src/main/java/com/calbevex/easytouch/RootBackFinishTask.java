package com.calbevex.easytouch;

/**
 * Restores panel focus and clears rootRequesting so another back action can start.
 */
final class RootBackFinishTask implements Runnable {

        final RootBackCheckThread parent;

        RootBackFinishTask(RootBackCheckThread parent) {
            this.parent = parent;
        }

        @Override
        public final void run() {
            parent.service.setPanelFocusable(true);
            parent.service.rootRequesting = false;
        }
    }
