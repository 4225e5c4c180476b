package com.calbevex.assistivetouch.camera.utils;

/**
 * Posted from PreviewFrameLayout, so a release is reported after the current event finishes.
 */
final class PreviewPressedRunnable implements Runnable {
    final PreviewFrameLayout layout;
    final boolean pressed;

    PreviewPressedRunnable(PreviewFrameLayout layout, boolean pressed) {
        this.layout = layout;
        this.pressed = pressed;
    }

    public final void run() {
        this.layout.notifyPressed(this.pressed);
    }
}
