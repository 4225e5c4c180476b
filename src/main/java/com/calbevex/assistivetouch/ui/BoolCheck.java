/*
 * Callback interface whose single method, check, returns a boolean answer.
 */
package com.calbevex.assistivetouch.ui;

public interface BoolCheck {
    boolean check();
}
