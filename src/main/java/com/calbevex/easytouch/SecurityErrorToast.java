/*
 * Shows the security-exception toast for LaunchAppRunnable when its fallback launcher intent is
 * refused with a SecurityException.
 */
package com.calbevex.easytouch;

import com.calbevex.assistivetouch.R;

final class SecurityErrorToast implements Runnable {
    final LaunchAppRunnable parent;

    SecurityErrorToast(LaunchAppRunnable runnable) {
        parent = runnable;
    }

    public final void run() {
        EasyTouchService.showToast(parent.service.getApplicationContext(), R.string.error_security_exception);
    }
}
