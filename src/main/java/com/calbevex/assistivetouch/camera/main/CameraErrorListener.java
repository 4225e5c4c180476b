/*
 * Watches for the camera service dying and raises the static CameraController.serverDied flag; it
 * ignores other error codes and never clears the flag.
 */
package com.calbevex.assistivetouch.camera.main;

import android.hardware.Camera;

final class CameraErrorListener implements Camera.ErrorCallback {
    private CameraErrorListener() {
    }

    CameraErrorListener(byte unused) {
        this();
    }

    @Override
    public final void onError(int error, Camera camera) {
        if (error == Camera.CAMERA_ERROR_SERVER_DIED) {
            CameraController.serverDied = true;
        }
    }
}
