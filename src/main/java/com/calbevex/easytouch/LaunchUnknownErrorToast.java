/*
 * Shows the unknown start-activity error toast when LaunchShortcutRunnable's fallback launch fails
 * with any exception other than SecurityException.
 */
package com.calbevex.easytouch;

import com.calbevex.assistivetouch.R;

final class LaunchUnknownErrorToast implements Runnable {
    final LaunchShortcutRunnable parent;

    LaunchUnknownErrorToast(LaunchShortcutRunnable runnable) {
        parent = runnable;
    }

    public final void run() {
        EasyTouchService.showToast(parent.service.getApplicationContext(), R.string.error_starting_activity_unknow);
    }
}
