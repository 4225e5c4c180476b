/*
 * Shows the unknown start-activity error toast when LaunchAppRunnable's fallback launch throws
 * anything other than SecurityException.
 */
package com.calbevex.easytouch;

import com.calbevex.assistivetouch.R;

final class StartActivityErrorToast implements Runnable {
    final LaunchAppRunnable parent;

    StartActivityErrorToast(LaunchAppRunnable runnable) {
        parent = runnable;
    }

    public final void run() {
        EasyTouchService.showToast(parent.service.getApplicationContext(), R.string.error_starting_activity_unknow);
    }
}
