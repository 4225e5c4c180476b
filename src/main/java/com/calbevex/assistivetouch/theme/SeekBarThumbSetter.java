/*
 * Runnable that puts a given drawable on a SeekBar as its thumb, packaged so the change can be
 * posted to the thread that owns the view.
 */
package com.calbevex.assistivetouch.theme;

import android.graphics.drawable.Drawable;
import android.widget.SeekBar;

final class SeekBarThumbSetter implements Runnable {
    final ThemeManager manager;
    final SeekBar seekBar;
    final Drawable drawable;

    SeekBarThumbSetter(ThemeManager themeManager, SeekBar seekBar2, Drawable drawable2) {
        this.manager = themeManager;
        this.seekBar = seekBar2;
        this.drawable = drawable2;
    }

    @Override
    public final void run() {
        this.seekBar.setThumb(this.drawable);
    }
}
