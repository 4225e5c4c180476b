/*
 * Runs submitted tasks one at a time on ThemeAsyncTask's thread pool. Each task is wrapped so that
 * finishing it schedules the next one, and active holds the task now handed to the pool. Both
 * methods lock on the executor.
 */
package com.calbevex.assistivetouch.theme;

import android.annotation.SuppressLint;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * An {@link java.util.concurrent.Executor} that executes tasks one at a time in serial order.
 */
@SuppressLint("NewApi")
final class SerialExecutor implements Executor {
    final ArrayDeque<Runnable> tasks = new ArrayDeque<Runnable>();
    Runnable active;

    @Override
    public synchronized void execute(final Runnable r) {
        tasks.offer(new SerialExecutorTask(this, r));
        // A task is only started here when none is running; otherwise the running task's wrapper
        // picks it up when it finishes.
        if (active == null) {
            scheduleNext();
        }
    }

    protected synchronized void scheduleNext() {
        if ((active = tasks.poll()) != null) {
            ThemeAsyncTask.THREAD_POOL_EXECUTOR.execute(active);
        }
    }
}
