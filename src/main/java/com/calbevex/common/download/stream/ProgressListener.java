package com.calbevex.common.download.stream;

/** A progress listener callback interface for download. */
public interface ProgressListener {
    /**
     * Called after every chunk with done false, then once with done true; speed is bytes per
     * millisecond.
     */
    void onProgress(long total, long current, long speed, boolean done);
}
