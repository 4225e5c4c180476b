/*
 * Saves captured JPEG bytes and starts the next capture for the shared CameraController.
 * savePicture stores the image through ImageManager, sends a NEW_PICTURE broadcast and refreshes
 * the thumbnail. When thumbnailSkipped is set, it only keeps the bytes. resumePreview arms a
 * one-shot preview callback, and the frame that callback receives triggers takePicture.
 */
package com.calbevex.assistivetouch.camera.main;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.calbevex.assistivetouch.camera.utils.ImageManager;

final class PhotoCapturer {
    private Uri lastUri;
    byte[] pendingData;

    final CameraController host;

    private PhotoCapturer(CameraController controller) {
        host = controller;
    }

    PhotoCapturer(CameraController controller, byte unused) {
        this(controller);
    }


    /**
     * Returns the value addImage writes into its one-element array, or 0 when saving throws; the
     * file name is the controller's time-based name plus .jpg.
     */
    private int saveImage(byte[] bytes) {
        int i = 0;
        try {
            long l = System.currentTimeMillis();
            String s = CameraController.createFileName(host, l);
            String fileName = s + ".jpg";
            int ai[] = new int[1];
            lastUri = ImageManager.addImage(host.contentResolver, s, l, ImageManager.IMAGE_DIRECTORY, fileName, bytes, ai);
            // If addImage throws, lastUri is cleared so no earlier picture is reported.
            i = ai[0];
        } catch (Exception exception) {
            String tag = CameraController.TAG;
            lastUri = null;
            Log.e(tag, "Failed to save picture", exception);
        }
        return i;
    }

    public final int savePicture(byte[] bytes) {
        int i = 0;
        if (!host.thumbnailSkipped) {
            i = saveImage(bytes);
            // The broadcast carries lastUri, and is skipped if this save failed.
            if (lastUri != null) {
                host.context.sendBroadcast(new Intent("com.android.camera.NEW_PICTURE", lastUri));
            }
            CameraController.traceEnd();

            if (lastUri != null) {
                CameraController.updateThumbnail(host, bytes, i, host.photoCapturer.lastUri);
                host.thumbnailLoader.animateTransition(500);
            }
        } else {
            // In skip mode the bytes wait in pendingData, which PreviewFrameCallback clears when
            // the next capture begins.
            pendingData = bytes;
        }
        return i;
    }


    public final void resumePreview() {
        // Does nothing once the controller is stopped or while cameraState is 2.
        if (host.stopped || host.cameraState == 2) {
            return;
        }
        host.captureStartTime = System.currentTimeMillis();
        // This is zeroed so that PictureTakenCallback can tell whether the raw callback fired for
        // this shot and otherwise use the postview time.
        host.rawPictureCallbackTime = 0L;

        CameraController.markSnapshotInProgress(host);

        PhotoCapturer pictureCapturer = host.photoCapturer;
        if (pictureCapturer.host.camera != null) {
            CameraController.markPictureTaken(pictureCapturer.host);
            pictureCapturer.host.camera.setOneShotPreviewCallback(
                    pictureCapturer.host.previewFrameCallback);
        }


    }

}
