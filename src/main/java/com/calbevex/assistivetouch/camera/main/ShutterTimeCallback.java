/*
 * Shutter callback that records when the shutter fired and how long after captureStartTime, set in
 * resumePreview, that was, then resets the controller's state.
 */
package com.calbevex.assistivetouch.camera.main;

import android.hardware.Camera;

final class ShutterTimeCallback implements Camera.ShutterCallback {
    final CameraController host;

    private ShutterTimeCallback(CameraController controller) {
        host = controller;
    }

    ShutterTimeCallback(CameraController controller, byte unused) {
        this(controller);
    }

    @Override
    public final void onShutter() {
        host.shutterStartTime = System.currentTimeMillis();
        host.lastShutterTime = host.shutterStartTime - host.captureStartTime;

        host.resetState();
    }
}
