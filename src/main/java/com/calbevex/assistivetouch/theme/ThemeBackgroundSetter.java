/*
 * Runnable that sets a view's background and then tells the optional ThemeActionCallback that the
 * work is done.
 */
package com.calbevex.assistivetouch.theme;

import android.graphics.drawable.Drawable;
import android.view.View;

final class ThemeBackgroundSetter implements Runnable {
    final ThemeManager manager;
final int mode;
    final View view;
    final Drawable drawable;
    final ThemeActionCallback callback;

    ThemeBackgroundSetter(ThemeManager themeManager, View view, Drawable drawable, ThemeActionCallback themeActionCallback) {
        this.manager = themeManager;
// Fixed at 0, so run sets the background.
this.mode = 0;
        this.view = view;
        this.drawable = drawable;
        this.callback = themeActionCallback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.view.setBackgroundDrawable(this.drawable);
                break;
            case 1:
            case 2:
                break;
            default:
                this.view.setBackgroundDrawable(this.drawable);
                break;
        }
        // Called after the switch, so the listener sees the new background; a null callback is
        // skipped.
        if (this.callback != null) {
            this.callback.onComplete();
        }
    }
}
