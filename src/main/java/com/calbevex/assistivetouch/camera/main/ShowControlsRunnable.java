package com.calbevex.assistivetouch.camera.main;

import android.view.View;

/**
 * Makes the hint, the return and expand buttons and the thumbnail that focusing hid visible
 * again.
 */
final class ShowControlsRunnable implements Runnable {
    final CameraController host;

    ShowControlsRunnable(CameraController controller) {
        host = controller;
    }

    @Override
    public final void run() {
        host.infoView.setVisibility(View.VISIBLE);
        host.overlayImage.setVisibility(View.VISIBLE);
        host.secondaryImage.setVisibility(View.VISIBLE);
        host.rotateView.setVisibility(View.VISIBLE);
    }
}
