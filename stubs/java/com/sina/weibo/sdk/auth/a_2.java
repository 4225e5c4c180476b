package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

/** Stand-in for the Weibo SDK (shortened names): a sign-in token (user id, token, expiry time in ms). */
public class a_2 {
    private String uid = "";
    private String token = "";
    private long expiresTime;

    /** Reads a token from a sign-in answer; "expires_in" is in seconds from now. */
    public static a_2 a(Bundle values) {
        a_2 result = new a_2();
        result.a(values.getString("uid", ""));
        result.b(values.getString("access_token", ""));
        String expiresIn = values.getString("expires_in");
        if (!TextUtils.isEmpty(expiresIn)) {
            try {
                result.a(System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L);
            } catch (NumberFormatException e) {
                result.a(0L);
            }
        }
        return result;
    }

    /** Whether the token is there and not expired. */
    public boolean a() {
        return !TextUtils.isEmpty(token) && expiresTime != 0L
                && System.currentTimeMillis() < expiresTime;
    }

    public void a(String uid) {
        this.uid = uid;
    }

    public void b(String token) {
        this.token = token;
    }

    public void a(long expiresTime) {
        this.expiresTime = expiresTime;
    }

    public String b() {
        return uid;
    }

    public String c() {
        return token;
    }

    public long d() {
        return expiresTime;
    }
}
