package com.calbevex.assistivetouch.adapter;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dims a task icon while it is held; the press still goes on to its click listeners.
 */
public final class IconTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(0.5f);
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL also restores the icon, so it does not stay dimmed after a cancelled gesture.
            case MotionEvent.ACTION_CANCEL:
                v.setAlpha(1.0f);
                break;
        }
        // Returning false lets the click listeners still run.
        return false;
    }
}
