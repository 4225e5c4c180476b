/*
 * Runnable that sets a view's background, applies the alpha value from DeviceSettings to it and
 * then redraws the view.
 */
package com.calbevex.assistivetouch.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.calbevex.assistivetouch.device.DeviceSettings;

final class ThemeAlphaBackgroundSetter implements Runnable {
    final ThemeManager manager;
    final int mode;
    final View view;
    final Drawable drawable;
    final Context context;

    ThemeAlphaBackgroundSetter(ThemeManager themeManager, View view, Drawable drawable, Context context) {
        this.manager = themeManager;
// Fixed at 0, so run always takes the first branch.
this.mode = 0;
        this.view = view;
this.drawable = drawable;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.view.setBackgroundDrawable(this.drawable);
                DeviceSettings.getInstance();
                Context context2 = this.context;
                int alphaValue = DeviceSettings.getAlphaValue();
                // getBackground returns the drawable just set, so the drawable must be non-null;
                // Drawable.setAlpha takes values from 0 to 255.
                this.view.getBackground().setAlpha(alphaValue);
// Forces a redraw so the new alpha shows at once.
this.view.invalidate();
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
