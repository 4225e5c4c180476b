/*
 * FutureTask for a ThemeAsyncTask whose done hook passes the outcome to postResultIfNotInvoked, so
 * a result is offered even when the callable never ran.
 */
package com.calbevex.assistivetouch.theme;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

@SuppressWarnings("rawtypes")
final class TaskFutureTask extends FutureTask {
    final ThemeAsyncTask task;

    @SuppressWarnings("unchecked")
    TaskFutureTask(ThemeAsyncTask task, Callable callable) {
        super(callable);
        this.task = task;
    }

    @Override
    protected final void done() {
        try {
            // done runs after completion or cancellation. A cancelled task passes null, an
            // interrupt is only logged, and a failure in the background work is rethrown wrapped
            // in a RuntimeException.
            ThemeAsyncTask.postResultIfNotInvoked(task, get());
        } catch (InterruptedException e) {
            Log.w("EasyTouchAsyncTask", e);
        } catch (ExecutionException e) {
            throw new RuntimeException("An error occured while executing doInBackground()",
                    e.getCause());
        } catch (CancellationException e) {
            ThemeAsyncTask.postResultIfNotInvoked(task, null);
        }
    }
}
