/*
 * Runnable that CaptureTask posts when opening the camera throws a CameraException; it shows the
 * camera error through the controller.
 */
package com.calbevex.assistivetouch.camera.main;

final class RetryCaptureRunnable implements Runnable {
    final CaptureTask task;

    RetryCaptureRunnable(CaptureTask captureTask) {
        task = captureTask;
    }

    @Override
    public final void run() {
        CameraController.showCameraError(task.host.context, task.host.handler);
    }
}
