/*
 * Checked exception that only wraps another throwable as its cause.
 */
package com.calbevex.assistivetouch.camera.utils;

public final class CameraException
		extends Exception {
	public CameraException(Throwable throwable) {
		super(throwable);
	}
}
