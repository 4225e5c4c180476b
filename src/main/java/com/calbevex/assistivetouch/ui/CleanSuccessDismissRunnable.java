/*
 * When run, dismisses the dialog only if it is still showing, so running it after the dialog has
 * closed has no effect.
 */
package com.calbevex.assistivetouch.ui;

final class CleanSuccessDismissRunnable implements Runnable {
    final CleanSuccessDialog dialog;
    CleanSuccessDismissRunnable(CleanSuccessDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public final void run() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
