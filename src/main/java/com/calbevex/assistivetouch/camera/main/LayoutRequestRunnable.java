package com.calbevex.assistivetouch.camera.main;

/**
 * Runnable that asks the controller's preview frame to lay itself out again, on whichever thread
 * runs it.
 */
final class LayoutRequestRunnable implements Runnable {
    final CameraController host;

    LayoutRequestRunnable(CameraController controller) {
        host = controller;
    }

    @Override
    public final void run() {
        host.previewFrame.requestLayout();
    }
}
