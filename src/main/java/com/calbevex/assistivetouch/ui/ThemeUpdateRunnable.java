/*
 * When run, calls the static ThemeUpdateDialog.downloadThemeUpdates for its dialog, so the
 * download runs on whatever thread executes this runnable.
 */
package com.calbevex.assistivetouch.ui;

final class ThemeUpdateRunnable implements Runnable {
    final ThemeUpdateDialog dialog;
    ThemeUpdateRunnable(ThemeUpdateDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public final void run() {
        ThemeUpdateDialog.downloadThemeUpdates(dialog);
    }
}
