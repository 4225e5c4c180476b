package com.calbevex.assistivetouch.ui;

/**
 * Delegates to loadChinaNews on the dialog when run.
 */
final class UpdateDialogRunnable implements Runnable {
    final UpdateDialog dialog;
    UpdateDialogRunnable(UpdateDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public final void run() {
        dialog.loadChinaNews();
    }
}
