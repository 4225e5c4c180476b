/*
 * Returns true only for ACTION_DOWN, which claims the gesture so that its later events reach this
 * view. Every later event returns false and falls through to the view's own handling.
 */
package com.calbevex.easytouch;

import android.view.MotionEvent;
import android.view.View;

final class ActionDownTouchListener2 implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            default:
                break;
        }
        return false;
    }

    ActionDownTouchListener2(EasyTouchService service) {
        this.service = service;
    }

    private final EasyTouchService service;
}
