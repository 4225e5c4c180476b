/*
 * Resizes the controller's full-screen preview frame to the aspect ratio the camera provider
 * reports. openCamera posts it in square mode once the camera parameters are set.
 */
package com.calbevex.assistivetouch.camera.main;

import com.calbevex.assistivetouch.camera.device.CameraInfoProvider;

final class ApplyAspectRunnable implements Runnable {
	final CameraController host;

	ApplyAspectRunnable(CameraController host) {
		this.host = host;
	}

	@Override
	public final void run() {
		this.host.fullScreenFrame.setAspectRatio(CameraInfoProvider
				.getInstance().getAspectRatio());
	}
}
