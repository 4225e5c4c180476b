/*
 * Wrapper that runs one command for a SerialExecutor and then, in finally, schedules the next
 * queued task. This way a command that throws does not stall the queue.
 */
package com.calbevex.assistivetouch.theme;

final class SerialExecutorTask implements Runnable {
    final SerialExecutor executor;
    final Runnable command;

    SerialExecutorTask(SerialExecutor executor, Runnable runnable) {
        this.executor = executor;
        command = runnable;
    }

    @Override
    public final void run() {
        try {
            command.run();
        } finally {
            executor.scheduleNext();
        }
    }
}
