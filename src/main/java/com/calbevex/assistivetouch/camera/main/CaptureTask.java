/*
 * Opens the camera on an AsyncTask worker thread and, on success, calls onCameraStarted back on
 * the main thread. startRequested is cleared before the open and set again if the open throws. A
 * failure posts a runnable to the controller's handler that shows the camera error, except that on
 * an engineering build a CameraException is rethrown.
 */
package com.calbevex.assistivetouch.camera.main;

import android.os.AsyncTask;
import android.os.Build;

import com.calbevex.assistivetouch.camera.utils.CameraException;

final class CaptureTask extends AsyncTask {
    final CameraController host;

    private CaptureTask(CameraController controller) {
        host = controller;
    }

    CaptureTask(CameraController controller, byte unused) {
        this(controller);
    }

    /**
     * Returns true only when openCamera completes without throwing, so onPostExecute starts the
     * camera only after a real open.
     */
    private Boolean captureInBackground() {
        try {
            host.startRequested = false;

            host.openCamera();
        } catch (CameraException cameraexception) {

            // Engineering builds fail loudly instead of showing the error dialog.
            if ("eng".equals(Build.TYPE)) {
                throw new RuntimeException(cameraexception);
            }
            // Both failure paths set startRequested back to true, so it stays false only after a
            // successful open.
            host.startRequested = true;
            host.handler.post(new RetryCaptureRunnable(this));
            return false;
        } catch (Exception exception) {
            host.startRequested = true;
            host.handler.post(new ErrorRetryRunnable(this));
            return false;
        }
        return true;
    }

    @Override
    protected final Object doInBackground(Object aobj[]) {
        return captureInBackground();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        Boolean boolean1 = (Boolean) obj;
        super.onPostExecute(boolean1);
        if (boolean1.equals(true)) {
            host.onCameraStarted();
        }
    }

}
