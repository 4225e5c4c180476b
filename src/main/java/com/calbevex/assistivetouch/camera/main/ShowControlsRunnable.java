package com.calbevex.assistivetouch.camera.main;

/**
 * Makes the control bar and the shutter, switch and thumbnail buttons visible again; 0 is
 * View.VISIBLE.
 */
final class ShowControlsRunnable implements Runnable {
    final CameraController host;

    ShowControlsRunnable(CameraController controller) {
        host = controller;
    }

    @Override
    public final void run() {
        host.controlBar.setVisibility(0);
        host.shutterButton.setVisibility(0);
        host.switchButton.setVisibility(0);
        host.thumbnailButton.setVisibility(0);
    }
}
