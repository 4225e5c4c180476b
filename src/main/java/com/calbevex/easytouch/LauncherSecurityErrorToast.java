/*
 * Shows the launcher security-exception toast through the service's static showToast, using the
 * service's application context.
 */
package com.calbevex.easytouch;

import com.calbevex.assistivetouch.R;

final class LauncherSecurityErrorToast implements Runnable {
    final EasyTouchService service;

    LauncherSecurityErrorToast(EasyTouchService service) {
        this.service = service;
    }

    public final void run() {
        EasyTouchService.showToast(service.getApplicationContext(), R.string.error_security_exception_launcher);
    }
}
