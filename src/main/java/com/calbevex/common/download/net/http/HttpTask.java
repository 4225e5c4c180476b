/*
 * Runs the download on its own thread and sends every callback through the handler, so the
 * callback sees onStart first, then onLoading for each progress report, and then onSuccess or,
 * after any exception on the way, onFailure. The connection is closed in the finally block
 * whichever way the download ends.
 */
package com.calbevex.common.download.net.http;

import android.os.Handler;

import com.calbevex.common.download.error.DownloadException;
import com.calbevex.common.download.stream.FileDownloader;
import com.calbevex.common.download.stream.ProgressListener;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.entity.BasicHttpEntity;

/**
 * One download: fetches the URL into "filePath.tmp", asking only for the missing bytes when a
 * part is already there, and renames it to filePath once complete. T is the result type, a File.
 */
public final class HttpTask<T> extends Thread {
    /**
     * Used as both the connect timeout and the timeout of each read, so 15 seconds of silence at
     * either stage fails the download.
     */
    private static final int TIMEOUT_MS = 15000;

    private final String url;
    private final String filePath;
    private final HttpCallback callback;
    private final Handler handler;

    HttpTask(String url, String filePath, HttpCallback callback, Handler handler) {
        this.url = url;
        this.filePath = filePath;
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.post(new Runnable() {
            public void run() {
                callback.onStart();
            }
        });
        // Stays 0 when the failure comes before a response code is read (bad URL, no connection),
        // so onFailure then gets code 0.
        int status = 0;
        HttpURLConnection connection = null;
        try {
            File temp = new File(filePath + ".tmp");
            // length() is 0 when no temp file exists yet, so no Range header is sent; with 4096
            // bytes already there the header is "bytes=4096-".
            long have = temp.length();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (have > 0) {
                connection.setRequestProperty("Range", "bytes=" + have + "-");
            }
            status = connection.getResponseCode();
            // Only 200 and 206 go on. Any other code reaches onFailure with that code.
            if (status != HttpURLConnection.HTTP_OK && status != HttpURLConnection.HTTP_PARTIAL) {
                throw new DownloadException();
            }
            BasicHttpEntity entity = new BasicHttpEntity();
            entity.setContent(connection.getInputStream());
            // For a 206 this is the length of the remaining part, not of the whole file; it is -1
            // when the server gives no length.
            entity.setContentLength(connection.getContentLength());
            // A server that ignores the range sends the whole file again: start the file over.
            new FileDownloader().downloadToFile(entity, new ProgressListener() {
                public void onProgress(final long total, final long current, final long speed, boolean done) {
                    handler.post(new Runnable() {
                        public void run() {
                            // The speed is cut to an int for the callback.
                            callback.onLoading(total, current, (int) speed);
                        }
                    });
                }
            }, temp.getPath(), status == HttpURLConnection.HTTP_PARTIAL);
            final File file = new File(filePath);
            // renameTo reports failure by returning false rather than throwing, so the check turns
            // it into an exception that ends in onFailure.
            if (!temp.renameTo(file)) {
                throw new IOException("cannot rename " + temp + " to " + file);
            }
            handler.post(new Runnable() {
                public void run() {
                    callback.onSuccess(file);
                }
            });
        } catch (final Exception e) {
            // status is not final, so it is copied for the Runnable.
            final int code = status;
            handler.post(new Runnable() {
                public void run() {
                    callback.onFailure(e, code, e.getMessage());
                }
            });
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
