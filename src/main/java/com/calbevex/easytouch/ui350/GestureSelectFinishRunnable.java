/*
 * Scheduled by GestureSelectLoadRunnable to close that runnable's activity, which it reaches
 * through the parent reference.
 */
package com.calbevex.easytouch.ui350;

final class GestureSelectFinishRunnable implements Runnable {
    final GestureSelectLoadRunnable parent;

    GestureSelectFinishRunnable(GestureSelectLoadRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        this.parent.activity.finish();
    }
}
