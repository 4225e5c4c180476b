/*
 * Callback interface with one no-argument method, onAction, that returns nothing.
 */
package com.calbevex.assistivetouch.ui;

public interface ActionCallback {
    void onAction();
}
