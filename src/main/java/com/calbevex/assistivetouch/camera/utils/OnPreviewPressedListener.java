/*
 * Callback that receives a PreviewFrameLayout and its new pressed state on each change.
 */
package com.calbevex.assistivetouch.camera.utils;

public interface OnPreviewPressedListener {
    void onPressedChanged(PreviewFrameLayout layout, boolean pressed);
}
