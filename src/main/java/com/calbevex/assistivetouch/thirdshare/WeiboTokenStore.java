/*
 * Rebuilds a Weibo token from the "com_weibo_sdk_android" preferences by reading uid, access_token
 * and expires_in. A null context returns null, and missing keys fall back to empty strings and 0.
 */
package com.calbevex.assistivetouch.thirdshare;

import android.content.Context;
import android.content.SharedPreferences;

public final class WeiboTokenStore
{
    public static com.sina.weibo.sdk.auth.a_2 loadToken(Context context)
    {
        com.sina.weibo.sdk.auth.a_2 token = null;
        if (context != null)
        {
            token = new com.sina.weibo.sdk.auth.a_2();
            SharedPreferences sharedPreferences = context.getSharedPreferences("com_weibo_sdk_android", 32768);
            token.a(sharedPreferences.getString("uid", ""));
            token.b(sharedPreferences.getString("access_token", ""));
            token.a(sharedPreferences.getLong("expires_in", 0L));
        }
        return token;
    }
}
