/*
 * Installs a GestureSelectAdapter over the activity's actions on its grid and forces a redraw. It
 * then schedules GestureSelectFinishRunnable on the activity's handler to close the activity 1200
 * ms later.
 */
package com.calbevex.easytouch.ui350;

final class GestureSelectLoadRunnable implements Runnable {
    final GestureSelectActivity350 activity;

    GestureSelectLoadRunnable(GestureSelectActivity350 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        GestureSelectAdapter adapter = new GestureSelectAdapter(this.activity, this.activity.actions);
        this.activity.gridView.setAdapter(adapter);
        this.activity.gridView.invalidate();
        this.activity.handler.postDelayed(new GestureSelectFinishRunnable(this), 1200);
    }
}
