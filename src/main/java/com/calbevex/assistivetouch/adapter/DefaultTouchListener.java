package com.calbevex.assistivetouch.adapter;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a row as pressed while it is held; the press still goes on to its click listeners.
 */
public final class DefaultTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL also clears the press, so a row that is scrolled away does not stay pressed.
            case MotionEvent.ACTION_CANCEL:
                v.setPressed(false);
                break;
        }
        // Returning false lets the click and long-click listeners still run.
        return false;
    }
}
