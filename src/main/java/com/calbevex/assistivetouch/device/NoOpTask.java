/*
 * Empty callback passed to ScreenshotOverlay.show; running it has no effect.
 */
package com.calbevex.assistivetouch.device;

final class NoOpTask
    implements Runnable {

    final ScreenshotSaveTask task;

    NoOpTask(ScreenshotSaveTask screenshotSaveTask) {
        task = screenshotSaveTask;
    }

    public final void run() {
    }
}
