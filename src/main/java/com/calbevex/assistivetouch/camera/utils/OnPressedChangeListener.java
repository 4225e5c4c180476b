/*
 * Callback that receives a FullScreenPreviewFrameLayout and its new pressed state on each change.
 */
package com.calbevex.assistivetouch.camera.utils;

public abstract interface OnPressedChangeListener {
	public abstract void onPressedChanged(FullScreenPreviewFrameLayout layout, boolean pressed);
}
