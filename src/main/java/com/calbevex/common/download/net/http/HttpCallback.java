package com.calbevex.common.download.net.http;

/**
 * What an HttpTask reports, on the main thread: onStart once, onLoading as bytes arrive, then
 * onSuccess with the file or onFailure with the error. Each does nothing unless overridden.
 */
public abstract class HttpCallback {

    public void onStart() {
    }

    /**
     * HttpTask narrows speed from a long to an int. total and current come straight from the
     * stream's progress listener.
     */
    public void onLoading(long total, long current, int speed) {
    }

    public void onSuccess(Object result) {
    }

    /** errorCode is the HTTP status, or 0 when no answer came. */
    public void onFailure(Throwable error, int errorCode, String errorMessage) {
    }
}
