package com.calbevex.assistivetouch.camera.main;

import android.view.View;

/**
 * Posted by resume only when previewView is set. INVISIBLE keeps its layout space.
 */
final class HidePreviewRunnable implements Runnable {
	final CameraController host;

	HidePreviewRunnable(CameraController host) {
		this.host = host;
	}

	@Override
	public final void run() {
		this.host.previewView.setVisibility(View.INVISIBLE);
	}
}
