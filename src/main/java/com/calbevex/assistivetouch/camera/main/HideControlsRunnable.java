/*
 * Hides the controller's thumbnail, info text and both overlay image views. updateFocusIndicator
 * posts it while focusing, and it needs all four views to be set.
 */
package com.calbevex.assistivetouch.camera.main;

import android.view.View;

final class HideControlsRunnable implements Runnable {
	final CameraController host;

	HideControlsRunnable(CameraController host) {
		this.host = host;
	}

	@Override
	public final void run() {
		this.host.rotateView.setVisibility(View.INVISIBLE);
		this.host.infoView.setVisibility(View.INVISIBLE);
		this.host.overlayImage.setVisibility(View.INVISIBLE);
		this.host.secondaryImage.setVisibility(View.INVISIBLE);
	}
}
