package com.calbevex.assistivetouch.helper;

import android.view.MotionEvent;
import android.view.View;

final class ScreenshotTouchListener implements View.OnTouchListener {
    final ScreenshotOverlay owner;

    ScreenshotTouchListener(ScreenshotOverlay overlay) {
        this.owner = overlay;
    }

    // Consumes every touch while the screenshot overlay is shown
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes the event, so nothing is dispatched to other listeners on the
        // overlay.
        return true;
    }
}
