/*
 * Callback interface notified, with no arguments, through onLongPress.
 */
package com.calbevex.assistivetouch.ui;

public interface LongPressListener {
    public void onLongPress();
}
