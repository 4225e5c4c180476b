/*
 * Handles the camera's auto-focus result and records it on the shared CameraController. It stores
 * the focus end time and duration and moves focusState from 1 or 2 to 3 on success or to 4 on
 * failure. From state 2 it also calls resumePreview, which leads on to the capture. It always
 * refreshes the focus indicator.
 */
package com.calbevex.assistivetouch.camera.main;

import android.hardware.Camera;

final class AutoFocusListener implements Camera.AutoFocusCallback {
    final CameraController host;

    private AutoFocusListener(CameraController controller) {
        host = controller;
    }

    AutoFocusListener(CameraController controller, byte unused) {
        this(controller);
    }

    @Override
    public final void onAutoFocus(boolean success, Camera camera) {
        host.focusEndTime = System.currentTimeMillis();
        // The duration relies on focusStartTime being set before focusing began; for example, a
        // start of 1000 and an end of 1350 give 350 ms.
        host.lastFocusTime = host.focusEndTime - host.focusStartTime;
        if (host.focusState == 2) {

            if (success) {
                host.focusState = 3;
            } else {
                host.focusState = 4;
            }

            host.photoCapturer.resumePreview();
        } else if (host.focusState == 1) {

            CameraController.traceStart();

            if (success) {
                host.focusState = 3;
            } else {
                host.focusState = 4;
            }
        } else {
            int state = host.focusState;
        }
        host.updateFocusIndicator();
    }
}
