/*
 * Selects the view with the inverse of ToggleSwitchRunnable's enabled flag, which is the Bluetooth
 * state that runnable requested.
 */
package com.calbevex.easytouch;

final class SetSelectedAfterToggleRunnable implements Runnable {
    final ToggleSwitchRunnable parent;

    SetSelectedAfterToggleRunnable(ToggleSwitchRunnable runnable) {
        parent = runnable;
    }

    public final void run() {
        parent.view.setSelected(!parent.enabled);
    }
}
