/*
 * Runnable that captures a layout and a pressed value, then hands them to notifyPressed when the
 * queued post runs.
 */
package com.calbevex.assistivetouch.camera.utils;

final class PressedChangeRunnable
		implements Runnable {
	final FullScreenPreviewFrameLayout layout;
	final boolean pressed;

	PressedChangeRunnable(FullScreenPreviewFrameLayout layout, boolean pressed) {
		this.layout = layout;
		this.pressed = pressed;
	}

	public final void run() {
		this.layout.notifyPressed(this.pressed);
	}
}
