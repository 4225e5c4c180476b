package com.calbevex.assistivetouch.camera.device;

import android.hardware.Camera;

import com.calbevex.assistivetouch.camera.utils.CameraException;

/**
 * Holds the one camera the app opens: picks it (the first front-facing camera, else camera 0),
 * opens and releases it, and tells its facing, sensor orientation and picture aspect ratio.
 */
public final class CameraInfoProvider {
	private static CameraInfoProvider instance;
	private Camera camera;

	/**
	 * Synchronized, so threads that call this at the same time share one instance.
	 */
	public static synchronized CameraInfoProvider getInstance() {
		if (instance == null) {
			instance = new CameraInfoProvider();
		}
		return instance;
	}

	private static Camera.CameraInfo getInfo(int cameraId) {
		Camera.CameraInfo info = new Camera.CameraInfo();
		Camera.getCameraInfo(cameraId, info);
		return info;
	}

	/**
	 * Ids run from 0 to getNumberOfCameras() - 1; with no front camera, or no camera at all, this
	 * gives 0.
	 */
	public int getCameraId() {
		for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
			if (isFrontFacing(i)) {
				return i;
			}
		}
		return 0;
	}

	/** Opens the camera once; later calls return the open one until release. */
	public Camera openCamera(int cameraId) throws CameraException {
		// Another id while a camera is open still returns the open camera; release first to
		// switch.
		if (camera == null) {
			try {
				camera = Camera.open(cameraId);
			} catch (RuntimeException e) {
				// Camera.open throws RuntimeException when the camera is busy or missing; wrapped
				// so callers handle one checked type.
				throw new CameraException(e);
			}
		}
		return camera;
	}

	public void release() {
		if (camera != null) {
			camera.release();
			// Cleared so the next openCamera opens again instead of returning a released camera.
			camera = null;
		}
	}

	public boolean isFrontFacing(int cameraId) {
		return getInfo(cameraId).facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
	}

	/** The angle the camera image turns to stand upright in the natural orientation. */
	public int getSensorOrientation(int cameraId, int orientation) {
		return getInfo(cameraId).orientation;
	}

	/** Width over height of the open camera's picture size; 4:3 while none is open. */
	public double getAspectRatio() {
		if (camera == null) {
			return 4.0 / 3.0;
		}
		Camera.Size size = camera.getParameters().getPictureSize();
		// A 4000x3000 picture gives 1.333.
		return (double) size.width / size.height;
	}
}
