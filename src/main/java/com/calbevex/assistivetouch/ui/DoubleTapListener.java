/*
 * Callback interface notified, with no arguments, through onDoubleTap.
 */
package com.calbevex.assistivetouch.ui;

public interface DoubleTapListener {
    void onDoubleTap();
}
