/*
 * Raw picture callback that only stamps rawPictureCallbackTime, which PictureTakenCallback uses
 * when it is non-zero and resumePreview zeroes before each capture.
 */
package com.calbevex.assistivetouch.camera.main;

import android.hardware.Camera;

final class PictureTimeCallback implements Camera.PictureCallback {
    final CameraController host;

    private PictureTimeCallback(CameraController controller) {
        host = controller;
    }

    PictureTimeCallback(CameraController controller, byte unused) {
        this(controller);
    }

    @Override
    public final void onPictureTaken(byte abyte0[], Camera camera) {

        host.rawPictureCallbackTime = System.currentTimeMillis();


    }
}
