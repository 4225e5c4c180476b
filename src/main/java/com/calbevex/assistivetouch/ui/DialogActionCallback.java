/*
 * A one-method callback interface whose implementers receive a no-argument action notification.
 */
package com.calbevex.assistivetouch.ui;

public interface DialogActionCallback {
    void onAction();
}
