/*
 * Empty interface; PreviewFrameLayout holds a field of this type.
 */
package com.calbevex.assistivetouch.camera.utils;

public interface PreviewCallback {
	
}
