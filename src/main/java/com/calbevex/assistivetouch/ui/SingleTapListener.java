/*
 * Callback interface notified, with no arguments, through onSingleTap.
 */
package com.calbevex.assistivetouch.ui;

public interface SingleTapListener {
    void onSingleTap();
}
