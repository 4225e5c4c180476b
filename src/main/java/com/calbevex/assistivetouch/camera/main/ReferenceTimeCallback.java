/*
 * Postview callback that stamps postViewPictureCallbackTime; PictureTakenCallback measures the
 * JPEG delay from it when no raw callback time was recorded.
 */
package com.calbevex.assistivetouch.camera.main;

import android.hardware.Camera;

final class ReferenceTimeCallback implements Camera.PictureCallback {
    final CameraController host;

    private ReferenceTimeCallback(CameraController controller) {
        host = controller;
    }

    ReferenceTimeCallback(CameraController controller, byte unused) {
        this(controller);
    }


    @Override
    public final void onPictureTaken(byte abyte0[], Camera camera) {


        host.postViewPictureCallbackTime = System.currentTimeMillis();

    }
}
