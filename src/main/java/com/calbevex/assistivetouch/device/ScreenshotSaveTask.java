/*
 * Posted by takeScreenshot to show the decoded bitmap with its save-path message on the
 * ScreenshotOverlay. It passes a NoOpTask as the callback, so nothing else happens when the
 * overlay calls it.
 */
package com.calbevex.assistivetouch.device;

import android.graphics.Bitmap;

import com.calbevex.assistivetouch.helper.ScreenshotOverlay;

final class ScreenshotSaveTask
    implements Runnable {

    final DeviceController controller;

    final ScreenshotOverlay notifier;

    final Bitmap bitmap;

    final String message;

    ScreenshotSaveTask(DeviceController deviceController, ScreenshotOverlay screenshotoverlay, Bitmap screenshotBitmap, String message) {
        super();
        controller = deviceController;
        notifier = screenshotoverlay;
        bitmap = screenshotBitmap;
        this.message = message;
    }

    public final void run() {
        notifier.show(bitmap, new NoOpTask(this), message);
    }
}
