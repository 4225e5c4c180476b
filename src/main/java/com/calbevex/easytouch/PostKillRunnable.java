/*
 * Finishes a single-task kill on the service handler after KillTaskRunnable's worker reports. When
 * the report is false nothing happens, and the entry stays in the grid.
 */
package com.calbevex.easytouch;

import android.content.Intent;

import com.calbevex.assistivetouch.device.RootChecker;

import java.util.HashMap;

final class PostKillRunnable implements Runnable {
    final KillTaskRunnable task;
    final boolean success;

    PostKillRunnable(KillTaskRunnable task, boolean success) {
        this.task = task;
        this.success = success;
    }

    @Override
    public void run() {
        if (success) {
            // The package name is appended to this fixed command text and passed to a() on the
            // same b_2 object the worker used.
            final String strCommand = RootChecker.concat("service call activity 79 s16 ",
                    task.packageName);
            String strOutput = task.shell.a(strCommand);
            // Removes the entry tapped, wherever it stands now; one already gone is left alone.
            task.adapter.getRecentTasks().remove(task.item);
            // Refreshes the grid so the removed entry disappears.
            task.adapter.notifyDataSetChanged();

            // When promptOnKey returns true, the panel is hidden through hideAndNotify, the touch
            // overlay is told to close by broadcast, and "pop_praisebox" with type rootrecently is
            // passed to two further calls.
            if (task.listener.owner.service.overlayHelper
                    .promptOnKey("root_recentapp")) {
                task.listener.owner.hideAndNotify();
                Intent intent = new Intent();
                intent.setAction(EasyTouchService.CLOSE_TOUCH_ACTION);
                task.listener.owner.service.getApplicationContext()
                        .sendBroadcast(intent);
                HashMap<String, String> eventParams = new HashMap<String, String>();
                eventParams.put("type", "rootrecently");
                com.d.a.b_2.a(
                        task.listener.owner.service.getApplicationContext(),
                        "pop_praisebox", eventParams);
                com.e.a.a_2.a(task.listener.owner.service.getApplicationContext(),
                        "pop_praisebox", "rootrecently");
            }
        }
    }
}
