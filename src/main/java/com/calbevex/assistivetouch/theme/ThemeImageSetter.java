/*
 * Runnable that applies a drawable to an ImageView as chosen by mode: 0, or any value other than 1
 * and 2, sets the background; 1 sets the image content; 2 leaves the view unchanged.
 */
package com.calbevex.assistivetouch.theme;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

final class ThemeImageSetter implements Runnable {
    final ThemeManager manager;
    final int mode;
    final ImageView imageView;
    final Drawable drawable;

    ThemeImageSetter(ThemeManager themeManager, int mode, ImageView imageView2, Drawable drawable2) {
        this.manager = themeManager;
        this.mode = mode;
        this.imageView = imageView2;
        this.drawable = drawable2;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.imageView.setBackgroundDrawable(this.drawable);
                return;
            case 1:
                // Unlike a background, which is stretched to the view's bounds, the image is drawn
                // according to the view's scale type.
                this.imageView.setImageDrawable(this.drawable);
                return;
            case 2:
                return;
            default:
                this.imageView.setBackgroundDrawable(this.drawable);
                return;
        }
    }
}
