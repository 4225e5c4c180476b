/*
 * A one-method callback interface whose implementers receive a no-argument result notification.
 */
package com.calbevex.assistivetouch.ui;

public interface ResultCallback {
    void onResult();
}
