package com.calbevex.assistivetouch.ui;

/**
 * Runs the dialog's APK download (UpdateDialog.downloadApk) on this thread.
 */
final class UpdateDialogRunnable implements Runnable {
    final UpdateDialog dialog;
    UpdateDialogRunnable(UpdateDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public final void run() {
        UpdateDialog.downloadApk(dialog);
    }
}
