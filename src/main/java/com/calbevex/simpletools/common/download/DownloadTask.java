package com.calbevex.simpletools.common.download;

import java.io.Serializable;

/**
 * A file for DownloadService to fetch, carried in the "download_task" extra: where from, where to,
 * and how the result is announced. Type 1 installs the downloaded apk; type 2 broadcasts
 * callbackAction with the task, its result set to 1 on success or -1 on failure.
 */
public final class DownloadTask implements Serializable {

    private static final long serialVersionUID = 1L;

    private String url;
    private String savePath;
    private String fileName;
    private String title;
    private int type;
    private String callbackAction;
    private boolean showNotification;
    private int result;

    public String getUrl() {
        return url;
    }

    /** The directory, ending with a separator; the file is savePath + fileName. */
    public String getSavePath() {
        return savePath;
    }

    public String getFileName() {
        return fileName;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getCallbackAction() {
        return callbackAction;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
