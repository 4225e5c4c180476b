package com.tencent.connect.auth;

/** Stand-in for the QQ SDK: the app's sign-in token; no user is ever signed in here. */
public class QQToken {
    QQToken() {
    }
}
