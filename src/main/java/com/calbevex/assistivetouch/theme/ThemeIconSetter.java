/*
 * Runnable that places a drawable above a TextView's text as its top compound drawable, sized to a
 * square whose side is ThemeManager.dpToPx(context, 48).
 */
package com.calbevex.assistivetouch.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

final class ThemeIconSetter implements Runnable {
    final ThemeManager manager;
    final int mode;
    final TextView textView;
    final Drawable drawable;
    final Context context;

    ThemeIconSetter(ThemeManager themeManager, TextView textView, Drawable drawable, Context context) {
        this.manager = themeManager;
        // Fixed at 2, so run takes the compound-drawable branch.
        this.mode = 2;
        this.textView = textView;
        this.drawable = drawable;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.textView.setBackgroundDrawable(this.drawable);
                return;
            case 1:
                return;
            case 2:
                // setCompoundDrawables draws with the drawable's existing bounds, so they are set
                // first; otherwise the icon keeps whatever bounds it had before.
                this.drawable.setBounds(0, 0, ThemeManager.dpToPx(this.context, 48.0f), ThemeManager.dpToPx(this.context, 48.0f));
                this.textView.setCompoundDrawables(null, this.drawable, null, null);
                return;
            default:
                this.drawable.setBounds(0, 0, ThemeManager.dpToPx(this.context, 48.0f), ThemeManager.dpToPx(this.context, 48.0f));
                this.textView.setCompoundDrawables(null, this.drawable, null, null);
                return;
        }
    }
}
