package com.tencent.tauth;

/** Stand-in for the QQ SDK: why a call failed. */
public class UiError {
    public String errorMessage;

    public UiError(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
