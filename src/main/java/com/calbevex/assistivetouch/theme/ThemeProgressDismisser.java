/*
 * Runnable that closes the progress dialog of the ThemeDownloadThread that posted it.
 */
package com.calbevex.assistivetouch.theme;

final class ThemeProgressDismisser implements Runnable {
    final ThemeDownloadThread task;

    ThemeProgressDismisser(ThemeDownloadThread threadVar) {
        this.task = threadVar;
    }

    @Override
    public final void run() {
        this.task.progressDialog.dismiss();
    }
}
