package com.calbevex.common.download.net.http;

import android.content.Context;
import android.os.Handler;

import java.io.File;

/**
 * Starts downloads, one HttpTask thread each, whose callbacks run on the context's main thread.
 */
public final class HttpDownloader {
    private final Handler handler;

    public HttpDownloader(Context context) {
        // Callbacks go to the main looper, whichever thread calls download.
        handler = new Handler(context.getMainLooper());
    }

    public final HttpTask<File> download(String url, String filePath, HttpCallback callback) {
        HttpTask<File> task = new HttpTask<File>(url, filePath, callback, handler);
        // The thread is already running when the task is returned.
        task.start();
        return task;
    }
}
