package com.tencent.tauth;

/** Stand-in for the QQ SDK: why a call failed. */
public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }

    /** The answer of every share here: the phone has no QQ to share through. */
    public static UiError qqNotInstalled() {
        return new UiError(-1, "QQ is not installed", null);
    }
}
