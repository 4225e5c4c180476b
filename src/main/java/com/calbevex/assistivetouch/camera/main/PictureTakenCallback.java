/*
 * Handles the final JPEG of a capture. It unmutes stream 1 and stops there if the controller is
 * stopped. Otherwise it measures the JPEG delay, schedules the preview restart unless
 * thumbnailSkipped is set, and saves the picture. It then checks storage and, in skip mode,
 * delivers the result.
 */
package com.calbevex.assistivetouch.camera.main;

import android.hardware.Camera;

import com.calbevex.assistivetouch.camera.device.CameraInfoProvider;

final class PictureTakenCallback implements Camera.PictureCallback {
    final CameraController host;

    public PictureTakenCallback(CameraController controller) {
        host = controller;
    }

    @Override
    public final void onPictureTaken(byte abyte0[], Camera camera) {
        CameraController.traceStart();


        host.audioManager.setStreamMute(1, false);

        if (host.stopped) {
            return;
        }

        host.pictureEndTime = System.currentTimeMillis();
        // The delay is measured from the raw callback when it fired, and from the postview
        // callback otherwise.
        if (host.rawPictureCallbackTime != 0L) {
            host.jpegCallbackDelay = host.pictureEndTime - host.rawPictureCallbackTime;
        } else {
            host.jpegCallbackDelay = host.pictureEndTime - host.postViewPictureCallbackTime;
        }

        if (!host.thumbnailSkipped) {
            long delayMillis;
            if (CameraInfoProvider.getInstance().isFrontFacing(host.cameraId)) {
                delayMillis = 1200;
            } else {
                delayMillis = 400;
            }
            // Restarts once 1200 ms for the front camera, or 400 ms otherwise, have passed since
            // that callback; for example, a 300 ms delay on the back camera posts message 102
            // after 100 ms, and any delay over 400 restarts at once.
            long delay = delayMillis - host.jpegCallbackDelay;
            if (delay < 0) {
                host.tryStartCamera();
            } else {
                host.handler.sendEmptyMessageDelayed(102, delay);
            }


        }

        host.photoCapturer.savePicture(abyte0);
        host.refreshStorageSpace();

        if (host.availableStorageMb <= 0) {
            host.showStorageError(host.availableStorageMb);
        }

        // The finish time is recorded and pictureEndTime is cleared only when no delayed restart
        // is pending.
        if (!host.handler.hasMessages(102)) {
            long now = System.currentTimeMillis();
            host.jpegCallbackFinishTime = now - host.pictureEndTime;
            host.pictureEndTime = 0;
        }

        if (host.thumbnailSkipped) {
            CameraController.deliverCaptureResult(host);
        }

        // With autoCapture the new thumbnail shows at once.
        if (host.autoCapture) {
            host.thumbnailLoader.animateTransition(0);
        }

    }
}
