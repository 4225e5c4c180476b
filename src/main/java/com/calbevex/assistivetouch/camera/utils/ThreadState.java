/*
 * Per-thread decode state for ThumbnailDecoder: a permission that starts as ALLOW and optional
 * BitmapFactory.Options.
 */
package com.calbevex.assistivetouch.camera.utils;

import android.graphics.BitmapFactory;

final class ThreadState {
	public BitmapFactory.Options options;
	public DecodePermission permission = DecodePermission.ALLOW;

	private ThreadState() {
	}

	ThreadState(byte ignored) {
		this();
	}

	public String toString() {
		String state = "Allow";
		if (this.permission == DecodePermission.CANCEL) {
			state = "Cancel";
		} else if (this.permission != DecodePermission.ALLOW) {
			state = "?";
		}
		return "thread state = " + state + ", options = " + this.options;
	}
}
