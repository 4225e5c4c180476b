/*
 * Selects the view with the inverse of ToggleSettingWithContextRunnable's enabled flag, which is
 * the Wi-Fi state that runnable requested.
 */
package com.calbevex.easytouch;

final class SetSelectedAfterToggleRunnableAlt implements Runnable {
    final ToggleSettingWithContextRunnable parent;

    SetSelectedAfterToggleRunnableAlt(ToggleSettingWithContextRunnable runnable) {
        parent = runnable;
    }

    public final void run() {
        parent.view.setSelected(!parent.enabled);
    }
}
