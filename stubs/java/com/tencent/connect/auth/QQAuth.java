package com.tencent.connect.auth;

import android.content.Context;

/** Stand-in for the QQ SDK's sign-in holder: no user is signed in. */
public class QQAuth {
    private final QQToken token;

    private QQAuth() {
        token = new QQToken();
    }

    public static QQAuth createInstance(String appId, Context context) {
        return new QQAuth();
    }

    public QQToken getQQToken() {
        return token;
    }
}
