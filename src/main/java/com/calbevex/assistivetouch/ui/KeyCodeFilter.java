/*
 * Predicate interface whose accept method decides whether a given key code passes.
 */
package com.calbevex.assistivetouch.ui;

public interface KeyCodeFilter {
    boolean accept(int keyCode);
}
