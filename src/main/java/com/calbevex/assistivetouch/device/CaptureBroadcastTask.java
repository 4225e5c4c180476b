/*
 * Runnable that performs one screen capture and broadcasts ACTION_SCREEN_SHOT_NO_ROOT, carrying
 * the boolean outcome as "code" and the saved file's path as "path".
 */
package com.calbevex.assistivetouch.device;

import android.content.Intent;

import com.calbevex.easytouch.EasyTouchService;

final class CaptureBroadcastTask implements Runnable {
    final ScreenCapture2 screenCapture;

    CaptureBroadcastTask(ScreenCapture2 screenCapture2) {
        this.screenCapture = screenCapture2;
    }

    @Override
    public final void run() {
        // Runs before the intent is built so "path" names this capture's file; when no frame was
        // available, the path is the previous one or null.
        boolean captureScreen = this.screenCapture.captureScreen();
        Intent intent = new Intent(EasyTouchService.ACTION_SCREEN_SHOT_NO_ROOT);
        intent.putExtra("code", captureScreen);
        intent.putExtra("path", this.screenCapture.screenshotPath);
        this.screenCapture.context.sendBroadcast(intent);
    }
}
