/*
 * A one-method callback interface that delivers a no-argument completion notification to its
 * implementers.
 */
package com.calbevex.assistivetouch.ui;

public interface CleanCompleteListener {
    void onComplete();
}
