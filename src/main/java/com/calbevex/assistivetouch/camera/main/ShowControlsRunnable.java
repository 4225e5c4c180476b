package com.calbevex.assistivetouch.camera.main;

/**
 * Makes the hint, the return and expand buttons and the thumbnail that focusing hid visible
 * again; 0 is View.VISIBLE.
 */
final class ShowControlsRunnable implements Runnable {
    final CameraController host;

    ShowControlsRunnable(CameraController controller) {
        host = controller;
    }

    @Override
    public final void run() {
        host.infoView.setVisibility(0);
        host.overlayImage.setVisibility(0);
        host.secondaryImage.setVisibility(0);
        host.rotateView.setVisibility(0);
    }
}
