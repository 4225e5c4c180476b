/*
 * Turns gestures on a FloatImageButton into its listener callbacks and into moves of its window.
 * It reads the button's fields directly and also writes its layout and lastEventTime. That
 * timestamp, kept on the button, limits requestLogin across single taps.
 */
package com.calbevex.assistivetouch.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;

final class FloatButtonGestureListener extends GestureDetector.SimpleOnGestureListener {

    FloatButtonGestureListener(FloatImageButton fb) {
        this.button = fb;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        boolean result;
        // The tap is consumed only when homeListener exists; otherwise the base class decides the
        // result.
        if (button.homeListener != null) {
            button.homeListener.onAction();
            result = true;
        } else {
            result = super.onDoubleTap(e);
        }
        return result;
    }

    @Override
    public final boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY) {
        return super.onFling(downEvent, moveEvent, velocityX, velocityY);
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        if (button.dragListener != null) {
            button.dragListener.onDoubleTap();
        }
    }

    @Override
    public final boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
        if (button.animationEnabled) {
            final WindowManager.LayoutParams lp = (WindowManager.LayoutParams) button.getLayoutParams();
            // Raw coordinates are used because the window itself moves. The button is centred
            // horizontally under the finger, and its bottom edge sits at the finger.
            lp.x = (int) (moveEvent.getRawX() - lp.width / 2);
            lp.y = (int) (moveEvent.getRawY() - lp.height);
            try {
                button.windowManager.updateViewLayout(button, lp);
                FloatImageButton.enableOpenPanel(button);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The scroll is always consumed, even when animation is off, in which case the window does
        // not move.
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        boolean result;
        if (button.moveListener != null) {
            long now = System.currentTimeMillis();
            // requestLogin runs only when more than an hour has passed since lastEventTime. The
            // timestamp is reset only then, so taps within the hour don't extend the wait.
            if (now - button.lastEventTime > IDLE_TAP_INTERVAL_MS) {
                FloatImageButton.requestLogin(button);
                button.lastEventTime = now;
            }
            button.moveListener.onSingleTap();
            result = true;
        } else {
            result = super.onSingleTapConfirmed(e);
        }
        return result;
    }

    // one hour
    private static final long IDLE_TAP_INTERVAL_MS = 60L * 60 * 1000;
    final FloatImageButton button;
}
