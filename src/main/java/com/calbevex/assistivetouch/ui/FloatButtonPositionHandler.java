/*
 * Handler that moves the floating button's window. For each message, it clamps arg1 and arg2
 * through the button, writes them into the window layout params, and applies them through the
 * window manager.
 */
package com.calbevex.assistivetouch.ui;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import com.analytics.tracker.AnalyticsTracker;
import com.stats.tracker.EventTracker;

/**
 * Moves the floating button to the position given in the message.
 */
final class FloatButtonPositionHandler extends Handler {
    FloatButtonPositionHandler(FloatImageButton ins) {
        super();
        this.instance = ins;
    }

    @Override
    public final void handleMessage(Message msg) {
        // msg.what is never read, so every message sent here is treated as a move.
        int x = msg.arg1;
        int y = msg.arg2;

        // The cast requires the button to have been added to a window with
        // WindowManager.LayoutParams.
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) instance.getLayoutParams();
        lp.x = instance.clampX(x);
        lp.y = instance.clampY(y);
        try {
            // updateViewLayout throws if the view is not attached to the window manager; the move
            // is then dropped and the error reported to both trackers.
            instance.windowManager.updateViewLayout(instance, lp);
        } catch (Exception e) {
            AnalyticsTracker.reportError(instance.context, e);
            EventTracker.reportError(instance.context, e.getMessage());
            e.printStackTrace();
        }
    }

    final FloatImageButton instance;
}
