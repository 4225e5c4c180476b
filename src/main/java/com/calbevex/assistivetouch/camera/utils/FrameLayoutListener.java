/*
 * Empty marker interface; FullScreenPreviewFrameLayout holds a field of this type.
 */
package com.calbevex.assistivetouch.camera.utils;

public abstract interface FrameLayoutListener {
}
