/*
 * Runnable that opens ScreenShotBlankActivity with the capture's application context rather than
 * whichever Context created the capture.
 */
package com.calbevex.assistivetouch.device;

import com.calbevex.easytouch.ScreenShotBlankActivity;

final class BlankActivityLauncher implements Runnable {
    final ScreenCapture2 screenCapture;

    BlankActivityLauncher(ScreenCapture2 screenCapture2) {
        this.screenCapture = screenCapture2;
    }

    @Override
    public final void run() {
        ScreenShotBlankActivity.start(this.screenCapture.context.getApplicationContext());
    }
}
