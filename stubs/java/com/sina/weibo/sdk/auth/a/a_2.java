package com.sina.weibo.sdk.auth.a;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.b_2;
import com.sina.weibo.sdk.auth.d;

/**
 * Stand-in for the Weibo SDK (shortened names): the single sign-on handler. It answers as on a
 * phone without Weibo that cannot reach Weibo's sign-in page: the sign-in fails.
 */
public class a_2 {
    public a_2(Activity activity, b_2 authInfo) {
    }

    /** Signs in. */
    public void a(d listener) {
        // Fails at once, before returning; the real handler opens a sign-in screen and answers
        // later.
        listener.a(new com.sina.weibo.sdk.a.c("Weibo is not installed"));
    }

    /** No Weibo screen was started, so no result belongs to it. */
    public void a(int requestCode, int resultCode, Intent data) {
    }
}
