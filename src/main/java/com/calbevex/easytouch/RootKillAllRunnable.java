package com.calbevex.easytouch;

import android.widget.Toast;

import com.a.a.b_2;
import com.calbevex.assistivetouch.adapter.RecentTaskAdapter;
import com.calbevex.assistivetouch.R;

/**
 * Background step for killing all tasks. If obtaining the shell throws, a toast is shown and
 * edit mode is not toggled.
 */
final class RootKillAllRunnable implements Runnable {
    final AppLauncherPanel dialog;
    final RecentTaskAdapter adapter;

    RootKillAllRunnable(AppLauncherPanel dialog, RecentTaskAdapter adapter) {
        this.dialog = dialog;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        try {
            final b_2 shellNormal = b_2.a();
            shellNormal.c();
        } catch (Exception e) {
            // Toast is shown on the handler thread.
            dialog.service.handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(dialog.service, R.string.error_operation_need_root,
                            Toast.LENGTH_LONG).show();
                }
            });
            return;
        }
        // Edit-mode toggling must happen on the handler thread.
        dialog.service.handler.post(new ToggleEditRunnable(this));
    }
}
