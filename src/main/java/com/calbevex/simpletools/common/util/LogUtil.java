package com.calbevex.simpletools.common.util;

import android.util.Log;

/**
 * Debug trace of where the app is.
 */
public final class LogUtil {

    private static final String TAG = "LogUtil";

    /**
     * Logs the calling class and method at debug level.
     */
    public static void debug() {
        // Index 0 is this method and 1 is its caller. Calling through a helper would log the
        // helper instead.
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        Log.d(TAG, caller.getClassName() + "." + caller.getMethodName() + ":" + caller.getLineNumber());
    }
}
