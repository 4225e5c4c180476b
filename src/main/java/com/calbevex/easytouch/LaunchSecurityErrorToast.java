/*
 * Shows the security-exception toast for LaunchShortcutRunnable when starting its fallback
 * launcher intent throws a SecurityException.
 */
package com.calbevex.easytouch;

import com.calbevex.assistivetouch.R;

final class LaunchSecurityErrorToast implements Runnable {
    final LaunchShortcutRunnable parent;

    LaunchSecurityErrorToast(LaunchShortcutRunnable runnable) {
        parent = runnable;
    }

    public final void run() {
        EasyTouchService.showToast(parent.service.getApplicationContext(), R.string.error_security_exception);
    }
}
