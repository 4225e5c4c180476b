/*
 * Flips the adapter's close-button mode on the handler thread after RootKillAllRunnable's
 * background step succeeds; a second killAllTasks turns it back.
 */
package com.calbevex.easytouch;

final class ToggleEditRunnable implements Runnable {
    final RootKillAllRunnable task;

    ToggleEditRunnable(RootKillAllRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.adapter.setShowCloseButton(!task.adapter.isShowCloseButton());
    }
}
