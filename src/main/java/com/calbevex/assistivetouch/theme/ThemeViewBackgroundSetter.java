/*
 * Runnable that sets a view's background when mode is 0, or any value other than 1 and 2; modes 1
 * and 2 leave the view unchanged.
 */
package com.calbevex.assistivetouch.theme;

import android.graphics.drawable.Drawable;
import android.view.View;

final class ThemeViewBackgroundSetter implements Runnable {
    final ThemeManager manager;
	final int mode;
    final View view;
    final Drawable drawable;

    ThemeViewBackgroundSetter(ThemeManager themeManager, int mode, View view, Drawable drawable) {
this.manager = themeManager;
this.mode = mode;
        this.view = view;
this.drawable = drawable;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.view.setBackgroundDrawable(this.drawable);
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                this.view.setBackgroundDrawable(this.drawable);
                return;
        }
    }
}
