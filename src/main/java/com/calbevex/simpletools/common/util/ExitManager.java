package com.calbevex.simpletools.common.util;

import com.calbevex.simpletools.common.BaseApplication;

/**
 * Counts the users of the app; once none is left, an exit is scheduled
 * after a time out of 10 seconds.
 */
public final class ExitManager {

    private static Integer refCount;    // number of references
    private static ExitHandler exitHandler;
    public static BaseApplication application;

    /**
     * Cancels any pending exit while counting, so a new user revives the app within the 10 second
     * window.
     */
    public static void acquire() {
        synchronized (ExitManager.class) {
            cancelExitTimer();
            refCount++;
        }
    }

    public static void setApplication(BaseApplication application) {
        ExitManager.application = application;
    }

    public static void release() {
        synchronized (ExitManager.class) {
            refCount--;
            // Only the transition to zero schedules an exit; unbalanced releases drive the count
            // negative without scheduling.
            if (refCount == 0) {
                scheduleExitTimer();
            }
        }
    }

    // if the timer has been schedule, cancel it.
    public static void cancelExitTimer() {
        exitHandler.removeMessages(ExitHandler.BATTERY_SAVER_EXIT);
    }

    public static void scheduleExitTimer() {
        exitHandler.sendEmptyMessageDelayed(ExitHandler.BATTERY_SAVER_EXIT, 10 * 1000L);
    }

    static {
        refCount = 0;
        // The handler binds to the looper of whichever thread first loads this class, so that
        // thread must have one.
        exitHandler = new ExitHandler();
    }

}
