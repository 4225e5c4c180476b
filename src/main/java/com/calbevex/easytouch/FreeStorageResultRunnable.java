/*
 * Runs on the service handler with the outcome of the storage request. It builds a status string
 * from the success flag and then calls AppConstants.prepare.
 */
package com.calbevex.easytouch;

import com.calbevex.simpletools.common.util.AppConstants;

final class FreeStorageResultRunnable implements Runnable {
    final FreeStorageObserver parent;
    final boolean success;

    FreeStorageResultRunnable(FreeStorageObserver observer, boolean succeeded) {
        parent = observer;
        success = succeeded;
    }

    public final void run() {
        String message = "succeeded=" + success;
        AppConstants.prepare();
    }
}
