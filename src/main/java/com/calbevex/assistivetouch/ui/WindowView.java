/*
 * AbsoluteLayout that gives one optional OnKeyListener first refusal on every key event dispatched
 * to it. If the listener returns true, dispatch stops there and children never see the key;
 * otherwise normal dispatch continues. Touch interception is left as in the base class.
 */
package com.calbevex.assistivetouch.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;

public class WindowView extends AbsoluteLayout {
    private View.OnKeyListener keyListener;

    public WindowView(Context context) {
        super(context);
        this.context = context;
    }

    public WindowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public WindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    private Context context;

    /**
     * Passing null removes the listener and restores plain key dispatch.
     */
    public final void setKeyListener(View.OnKeyListener keyListener) {
        this.keyListener = keyListener;
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        if (null != keyListener &&
                keyListener.onKey(this, event.getKeyCode(), event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

}
