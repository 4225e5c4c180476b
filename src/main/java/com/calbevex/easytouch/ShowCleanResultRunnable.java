/*
 * Reports a finished memory clean. It clears the service's actionsLocked flag and shows a
 * CleanSuccessDialog with the amount freed, or an error message when cleanedBytes is zero or less.
 */
package com.calbevex.easytouch;

import android.text.format.Formatter;

import com.calbevex.assistivetouch.ui.CleanSuccessDialog;
import com.calbevex.assistivetouch.R;

final class ShowCleanResultRunnable implements Runnable {
    final DelayedCleanRunnable parent;

    ShowCleanResultRunnable(DelayedCleanRunnable runnable) {
        parent = runnable;
    }

    public final void run() {
        parent.service.actionsLocked = false;
        String cleanedStr;
        // Formatter.formatFileSize turns the byte count into a readable size string before it is
        // inserted into cleaned_ram_n.
        if (parent.service.cleanedBytes > 0L){
            cleanedStr = parent.service.getString(R.string.cleaned_ram_n, Formatter.formatFileSize(parent.service.getApplicationContext(), parent.service.cleanedBytes));
        } else {
            cleanedStr = parent.service.getString(R.string.error_clean_memory_cleanly);
        }
        new CleanSuccessDialog(parent.service.getApplicationContext(), cleanedStr).show();
    }
}
