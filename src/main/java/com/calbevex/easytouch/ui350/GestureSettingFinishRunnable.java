/*
 * Closes the activity held by its parent GestureSettingShowRunnable, which posts this task 500 ms
 * after sending its show-end broadcast.
 */
package com.calbevex.easytouch.ui350;

final class GestureSettingFinishRunnable implements Runnable {
    final GestureSettingShowRunnable parent;

    GestureSettingFinishRunnable(GestureSettingShowRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        this.parent.activity.finish();
    }
}
