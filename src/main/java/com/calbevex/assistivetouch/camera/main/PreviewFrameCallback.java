/*
 * Runs from the one-shot preview callback and takes the shot. It clears any pending bytes, sets
 * the JPEG rotation and a fresh GPS timestamp, and mutes stream 1. It then calls takePicture with
 * the controller's callbacks and a new PictureTakenCallback.
 */
package com.calbevex.assistivetouch.camera.main;

import android.hardware.Camera;

import com.calbevex.assistivetouch.camera.device.CameraInfoProvider;

final class PreviewFrameCallback implements Camera.PreviewCallback {
    final CameraController host;

    public PreviewFrameCallback(CameraController controller) {
        host = controller;
    }


    @Override
    public final void onPreviewFrame(byte abyte0[], Camera camera) {
        PhotoCapturer pictureCapturer = host.photoCapturer;

        pictureCapturer.pendingData = null;

        // Picture rotation from the camera orientation and the device orientation.
        int i = 0;
        // With orientation -1 the rotation stays 0; otherwise front cameras subtract the
        // orientation and back cameras add it, so sensor 270 with orientation 90 gives 180 on the
        // front and 0 on the back.
        if (pictureCapturer.host.orientation != -1) {
            CameraInfoProvider cameraInfoProvider = CameraInfoProvider
                    .getInstance();
            if (cameraInfoProvider.isFrontFacing(pictureCapturer.host.cameraId)) {
                i = (cameraInfoProvider.getSensorOrientation(
                        pictureCapturer.host.cameraId, pictureCapturer.host.orientation) -
                        pictureCapturer.host.orientation + 360) % 360;
            } else {
                i = (cameraInfoProvider.getSensorOrientation(
                        pictureCapturer.host.cameraId, pictureCapturer.host.orientation) +
                        pictureCapturer.host.orientation) % 360;
            }
        }
        pictureCapturer.host.parameters.setRotation(i);

        // Old GPS data is dropped and only a timestamp in seconds is set before the parameters go
        // to the camera.
        pictureCapturer.host.parameters.removeGpsData();
        pictureCapturer.host.parameters.setGpsTimestamp(System.currentTimeMillis() / 1000L);

        pictureCapturer.host.camera.setParameters(pictureCapturer.host.parameters);

        CameraController.traceStart();


        // Stream 1 stays muted until PictureTakenCallback unmutes it.
        pictureCapturer.host.audioManager.setStreamMute(1, true);



        pictureCapturer.host.camera.takePicture(
                pictureCapturer.host.shutterCallback, pictureCapturer.host.pictureCallback,
                pictureCapturer.host.referenceCallback,
                new PictureTakenCallback(pictureCapturer.host));
        pictureCapturer.host.pictureTaken = false;

        CameraController controller = host;
        CameraController.traceEnd();
    }

}
