package com.tencent.tauth;

/** Stand-in for the QQ SDK: the outcome of a share or sign-in. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
