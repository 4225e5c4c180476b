/*
 * Runs the kill step for one recent task off the main thread and posts its boolean result to the
 * service handler, where PostKillRunnable updates the list. TaskKillListener builds it with the
 * tapped task's package name and grid position.
 */
package com.calbevex.easytouch;

import android.app.ActivityManager;

import com.a.a.b_2;
import com.calbevex.assistivetouch.adapter.RecentTaskAdapter;

final class KillTaskRunnable implements Runnable {
    final TaskKillListener listener;
    final b_2 shell;
    final String packageName;
    final RecentTaskAdapter adapter;
    final ActivityManager.RecentTaskInfo item;

    KillTaskRunnable(TaskKillListener listener, b_2 shell, String packageName,
                     RecentTaskAdapter adapter, int position) {
        this.listener = listener;
        this.shell = shell;
        this.packageName = packageName;
        this.adapter = adapter;
        // The tapped entry itself, as the list may change before the result comes back.
        this.item = adapter.getRecentTasks().get(position);
    }

    @Override
    public void run() {
        // c() runs on this worker thread; only its boolean result crosses to the handler thread.
        final boolean result = shell.c();
        listener.owner.service.handler.post(new PostKillRunnable(this, result));
    }
}
