/*
 * A one-method callback interface whose implementers receive a no-argument finish notification.
 */
package com.calbevex.assistivetouch.ui;

public interface AnimationFinishCallback {
    void onFinished();
}
