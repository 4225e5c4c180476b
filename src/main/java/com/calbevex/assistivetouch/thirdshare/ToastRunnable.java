/*
 * Runs on the UI thread for ShareUtils.showToast. It cancels and clears any toast left in the
 * shared ShareUtils.toast field, then creates and shows a short toast, so a new message replaces
 * the old one at once.
 */
package com.calbevex.assistivetouch.thirdshare;

import android.app.Activity;
import android.widget.Toast;

final class ToastRunnable implements Runnable {
    final Activity activity;
    final String msg;

    ToastRunnable(Activity activity, String msg) {
        this.activity = activity;
        this.msg = msg;
    }

    @Override
    public final void run() {
        if (ShareUtils.toast != null) {
            ShareUtils.toast.cancel();
            ShareUtils.toast = null;
        }
        ShareUtils.toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT);
        ShareUtils.toast.show();
    }
}
