/*
 * Follows device orientation changes and keeps the controller's orientation, its compensated
 * rotation and the camera display orientation in step. An orientation of -1 is ignored. The
 * rotation is the rounded orientation plus the display rotation, and setRotateDegree is called
 * only when that sum changes.
 */
package com.calbevex.assistivetouch.camera.main;

import com.calbevex.assistivetouch.camera.utils.ActivityUtils;
import com.calbevex.easytouch.OrientationCallback;

final class OrientationUpdater implements OrientationCallback {
    final CameraController host;

    OrientationUpdater(CameraController controller) {
        host = controller;
    }

    @Override
    public final void onOrientationChanged(int i) {
        if (i != -1) {
            host.orientation = CameraController.roundRotation(i);
            int sOrientationCompensation = host.orientation
                    + ActivityUtils.getDisplayRotation(host.context);
            if (host.currentRotation != sOrientationCompensation) {
                host.currentRotation = sOrientationCompensation;
                CameraController.setRotateDegree(host, host.currentRotation);
            }
            // This runs on every valid event, even when the rotation sum did not change.
            ActivityUtils.setCameraDisplayOrientation(host.context, host.cameraId,
                    host.camera);
        }
    }
}
