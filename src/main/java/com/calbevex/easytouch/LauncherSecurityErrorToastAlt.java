/*
 * Shows the same launcher security-exception message as LauncherSecurityErrorToast, using the
 * service's application context.
 */
package com.calbevex.easytouch;

import com.calbevex.assistivetouch.R;

final class LauncherSecurityErrorToastAlt implements Runnable {
    final EasyTouchService service;

    LauncherSecurityErrorToastAlt(EasyTouchService service) {
        this.service = service;
    }

    public final void run() {
        EasyTouchService.showToast(service.getApplicationContext(), R.string.error_security_exception_launcher);
    }
}
