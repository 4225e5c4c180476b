/*
 * Moves the service handler's message 15 to 30 seconds from now on each touch of the recent-task
 * grid.
 */
package com.calbevex.easytouch;

import android.view.MotionEvent;
import android.view.View;

final class TouchKeepAliveListener implements View.OnTouchListener {
    final AppLauncherPanel dialog;

    TouchKeepAliveListener(AppLauncherPanel dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // reset service dismiss timeout
        dialog.service.handler.removeMessages(15);
        dialog.service.handler.sendEmptyMessageDelayed(15, 30000L);
        // Returning false leaves the event to the grid, so scrolling and item taps still work.
        return false;
    }
}
