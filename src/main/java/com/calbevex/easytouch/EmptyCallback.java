/*
 * Callback whose run method is empty, handed to ScreenshotOverlay.show by SaveBitmapTask.
 */
package com.calbevex.easytouch;

final class EmptyCallback implements Runnable {
    final SaveBitmapTask parent;

    EmptyCallback(SaveBitmapTask task) {
        parent = task;
    }

    public final void run() {
    }
}
