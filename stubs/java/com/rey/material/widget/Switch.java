package com.rey.material.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * Stand-in for the rey5137 material library's switch: a working switch built on the platform's,
 * with the library's colour setters and its change listener {@link h}.
 */
public class Switch extends android.widget.Switch {

    private h listener;

    public Switch(Context context) {
        super(context);
    }

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Switch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the listener that hears each change of the checked state. */
    public void a(h l) {
        listener = l;
        super.setOnCheckedChangeListener(l == null ? null : new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                listener.a(checked);
            }
        });
    }

    public void setOnCheckedChangeListener(h l) {
        a(l);
    }

    /** Colours the track. */
    public void a(int color) {
        tint(getTrackDrawable(), color);
    }

    /** Colours the thumb. */
    public void b(int color) {
        tint(getThumbDrawable(), color);
    }

    private void tint(Drawable drawable, int color) {
        if (drawable != null) {
            drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            invalidate();
        }
    }
}
