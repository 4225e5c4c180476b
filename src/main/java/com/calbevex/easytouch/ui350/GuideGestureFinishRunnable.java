/*
 * Closes the activity held by its parent GuideGestureShowRunnable, which posts this task 500 ms
 * after its show-end broadcast.
 */
package com.calbevex.easytouch.ui350;

final class GuideGestureFinishRunnable implements Runnable {
    final GuideGestureShowRunnable parent;

    GuideGestureFinishRunnable(GuideGestureShowRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        this.parent.activity.finish();
    }
}
