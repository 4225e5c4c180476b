/*
 * Runnable that closes the progress dialog of the ThemeCopyThread that posted it.
 */
package com.calbevex.assistivetouch.theme;

final class ThemeCopyDismisser implements Runnable {
    final ThemeCopyThread task;

    ThemeCopyDismisser(ThemeCopyThread threadVar) {
        this.task = threadVar;
    }

    @Override
    public final void run() {
        this.task.progressDialog.dismiss();
    }
}
