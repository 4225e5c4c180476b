package com.sina.weibo.sdk.auth;

import android.content.Context;

/** Stand-in for the Weibo SDK (shortened names): the app's key, redirect URL and scope for a sign-in. */
public class b_2 {
    public b_2(Context context, String appKey, String redirectUrl, String scope) {
    }
}
