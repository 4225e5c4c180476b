/*
 * Hands a captured bitmap and its file path to ScreenshotOverlay.show. An EmptyCallback is passed
 * as the callback argument, so any call to it does nothing.
 */
package com.calbevex.easytouch;

import android.graphics.Bitmap;

import com.calbevex.assistivetouch.helper.ScreenshotOverlay;

final class SaveBitmapTask implements Runnable {
    final ServiceBroadcastReceiver parent;
    final ScreenshotOverlay target;
    final Bitmap bitmap;
    final String path;

    SaveBitmapTask(ServiceBroadcastReceiver receiver, ScreenshotOverlay overlay, Bitmap bitmap, String s) {
        parent = receiver;
        target = overlay;
        this.bitmap = bitmap;
        path = s;
    }

    public final void run() { target.show(bitmap, new EmptyCallback(this), path); }
}
