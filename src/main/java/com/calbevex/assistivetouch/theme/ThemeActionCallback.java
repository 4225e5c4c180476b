/*
 * Notified by ThemeBackgroundSetter after it has applied a background.
 */
package com.calbevex.assistivetouch.theme;

public interface ThemeActionCallback {
    void onComplete();
}
