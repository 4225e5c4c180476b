/*
 * Starts background threads that share this object's context and handler. Each start method builds
 * and starts a new thread on every call.
 */
package com.calbevex.assistivetouch.theme;

import android.content.Context;
import android.os.Handler;

public final class ThemeTaskManager {
    Context context;
    Handler handler;
    int threadInterval;
    private RecommendFetchThread worker;
    int threadState;

    public ThemeTaskManager(Context context, Handler bridgeHandler) {
        this.context = context;
        this.handler = bridgeHandler;
    }

    public final void startWorker() {
        // The state and interval are set before start(), so the new thread sees 1 and 50 when it
        // begins.
        this.worker = new RecommendFetchThread(this);
        this.threadState = 1;
        this.threadInterval = 50;
        this.worker.start();
    }

    public final void startTask(int interval) {
        new AppClickReporter(this, interval).start();
    }

    public final void startSync() {
        new RecommendVisibilityThread(this).start();
    }

    public final void startSyncTask(int appCount) {
        new DownloadReporter(this, appCount).start();
    }
}
