/*
 * Shows a short toast for the code returned by resolveTouchMode: 0 gives the back-key error, -1
 * the root-permission error and -2 the no-root error. Any other code shows nothing.
 */
package com.calbevex.assistivetouch.theme;

import android.widget.Toast;

import com.calbevex.assistivetouch.R;

final class RootToastRunnable implements Runnable {
    final RootCheckThread thread;
    /**
     * Code that resolveTouchMode returned inside RootCheckThread.
     */
    final int result;

    RootToastRunnable(RootCheckThread thread, int result) {
        this.thread = thread;
        this.result = result;
    }

    @Override
    public final void run() {
        if (result == 0) {
            Toast.makeText(
                    thread.helper.service,
                    R.string.toast_error_back_key, Toast.LENGTH_SHORT)
                    .show();
        } else if (result == -1) {
            Toast.makeText(
                    thread.helper.service,
                    R.string.toast_error_root_grant_permission,
                    Toast.LENGTH_SHORT).show();
        } else if (result == -2) {
            Toast.makeText(
                    thread.helper.service,
                    R.string.toast_error_root_not_has_root,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
