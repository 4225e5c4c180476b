/*
 * Finishes the held ScreenBrightUpdateActivity when run; it keeps no other state.
 */
package com.calbevex.easytouch;

final class FinishActivityRunnable implements Runnable {
    final ScreenBrightUpdateActivity activity;

    FinishActivityRunnable(ScreenBrightUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
