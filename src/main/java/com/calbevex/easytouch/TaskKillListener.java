/*
 * Handles the close button on one recent-task entry. It keeps the panel from timing out, checks
 * the position against the adapter, and starts a worker thread running KillTaskRunnable for the
 * entry's package.
 */
package com.calbevex.easytouch;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.widget.Toast;

import com.a.a.b_2;
import com.calbevex.assistivetouch.adapter.OnTaskCloseListener;
import com.calbevex.assistivetouch.adapter.RecentTaskAdapter;
import com.calbevex.assistivetouch.device.RootChecker;
import com.calbevex.assistivetouch.R;

final class TaskKillListener implements OnTaskCloseListener {
    final AppLauncherPanel owner;

    TaskKillListener(AppLauncherPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onTaskClosed(int positionClosed) {
        // reset service dismiss timeout, so it won't hide when user clicks the
        // screen
        owner.service.handler.removeMessages(15);
        owner.service.handler.sendEmptyMessageDelayed(15, 30000L);

        // killing a task needs root
        if (!RootChecker.isRootAvailable()) {
            // The toast only warns; the method goes on to start the worker either way.
            Toast.makeText(owner.service, R.string.error_operation_need_root,
                    Toast.LENGTH_LONG).show();
        }
        final RecentTaskAdapter adapter = (RecentTaskAdapter) owner.gridView
                .getAdapter();
        int length = adapter.getRecentTasks().size();
        // Guards against an empty list or a stale position: with three entries, position 3 fails
        // this check, and the panel is hidden instead.
        if (length <= 0 || positionClosed >= length) {
            owner.hide();
            return;
        }
        ActivityManager.RecentTaskInfo info = (ActivityManager.RecentTaskInfo) adapter.getItem(positionClosed);
        // The component is non-null because the panel only gives the adapter tasks whose base
        // intent has one.
        ComponentName name = info.baseIntent.getComponent();
        String packageName = name.getPackageName();
        // Obtained on the calling thread, then shared with the worker and later with
        // PostKillRunnable.
        final b_2 shellNormal = b_2.a();
        Thread thread = new Thread(new KillTaskRunnable(this, shellNormal, packageName, adapter, positionClosed));
        thread.start();
    }
}
