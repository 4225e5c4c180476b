/*
 * Callable run by a ThemeAsyncTask's future. It marks the task as invoked, sets thread priority 5,
 * runs loadInBackground and hands the result to postResult.
 */
package com.calbevex.assistivetouch.theme;

final class TaskCallable extends TaskCallableBase {
    final ThemeAsyncTask task;

    TaskCallable(ThemeAsyncTask task) {
        this.task = task;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object call() throws Exception {
        task.taskInvoked.set(true);
        android.os.Process.setThreadPriority(5);
        return task.postResult(task.loadInBackground());
    }
}
