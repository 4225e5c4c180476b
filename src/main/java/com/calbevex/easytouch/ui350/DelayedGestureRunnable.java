/*
 * Deferred task that finishes the activity when the boot guide is no longer showing, then passes
 * its two stored integers to the activity's animateToPosition.
 */
package com.calbevex.easytouch.ui350;

final class DelayedGestureRunnable implements Runnable {
    final GestureSelectActivity350 activity;
    /**
     * Both values go unchanged to animateToPosition, which defines their meaning.
     */
    final int first;
    final int second;

    DelayedGestureRunnable(GestureSelectActivity350 activity, int first, int second) {
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        if (!BootGuideView.isGuideShowing) {
            this.activity.finish();
        }
        this.activity.animateToPosition(this.first, this.second);
    }
}
