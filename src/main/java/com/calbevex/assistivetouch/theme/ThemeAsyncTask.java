package com.calbevex.assistivetouch.theme;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The theme code's own AsyncTask: loadInBackground runs on a pool thread, onResult gets its
 * result on the thread that loaded this class (the UI thread). Tasks run one at a time through
 * SerialExecutor; the parts are TaskCallable, TaskFutureTask, TaskHandler, TaskMessage and
 * TaskStatus.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
abstract class ThemeAsyncTask {
    // Core 5, max 128, queue 10: extra threads start only when 10 tasks wait, idle extras end
    // after 1 s. With 128 busy and 10 queued, execute throws RejectedExecutionException.
    static final Executor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(5, 128, 1, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(10));
    private static final Executor SERIAL_EXECUTOR = new SerialExecutor();
    // Created when the class loads, which binds onResult to the thread that loaded the class.
    private static final TaskHandler handler = new TaskHandler();

    final AtomicBoolean taskInvoked = new AtomicBoolean();
    private final TaskCallable worker = new TaskCallable(this);
    private final TaskFutureTask future = new TaskFutureTask(this, worker);
    private volatile TaskStatus status = TaskStatus.PENDING;

    protected abstract Object loadInBackground();

    protected abstract void onResult(Object result);

    final Object postResult(Object result) {
        // What 1 is paired with the TaskMessage that carries this task and its result to the
        // handler.
        handler.obtainMessage(1, new TaskMessage(this, result)).sendToTarget();
        return result;
    }

    static void postResultIfNotInvoked(ThemeAsyncTask task, Object result) {
        // Posts only while taskInvoked is false, so a task whose flag is already set is not posted
        // again here.
        if (!task.taskInvoked.get()) {
            task.postResult(result);
        }
    }

    /** A cancelled task drops its result. */
    static void finish(ThemeAsyncTask task, Object result) {
        if (!task.future.isCancelled()) {
            task.onResult(result);
        }
        // Set whether or not the task was cancelled.
        task.status = TaskStatus.FINISHED;
    }

    /** Nothing publishes progress. */
    static void onProgressUpdate() {
    }

    final boolean cancel() {
        // true interrupts the pool thread if loadInBackground is already running.
        return future.cancel(true);
    }

    /** A task runs once: a second execute throws. */
    final ThemeAsyncTask execute(Void... params) {
        if (status != TaskStatus.PENDING) {
            throw new IllegalStateException("Cannot execute task: " + status);
        }
        // Set before queuing, so a second execute throws even if the first has not started yet.
        status = TaskStatus.RUNNING;
        // Stored before the future is queued so the worker sees them when it runs.
        worker.params = params;
        SERIAL_EXECUTOR.execute(future);
        return this;
    }
}
