/*
 * ImageView that swallows any Exception thrown while drawing, so a failing draw leaves the view
 * blank for that frame instead of crashing. Errors such as OutOfMemoryError are not caught and
 * still propagate.
 */
package com.calbevex.assistivetouch.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CatchDrawErrorImageView extends ImageView {

    /**
     * The constructors mirror ImageView's, so the view can be created in code or inflated from
     * XML.
     */
    public CatchDrawErrorImageView(Context context) {
        super(context);
    }
    
    public CatchDrawErrorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CatchDrawErrorImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CatchDrawErrorImageView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
        }
    }

}
