package com.calbevex.assistivetouch.thirdshare;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.calbevex.assistivetouch.R;

/**
 * Receives the result of the Weibo authorization that WeiboShareManager starts. The no-argument
 * a() shows a cancel notice, and the a that takes a c shows the exception message. a(Bundle)
 * builds a token from the result; when its a() is true, it saves uid, access_token and expires_in
 * to the "com_weibo_sdk_android" preferences and calls the manager's loginCallback, and otherwise
 * shows an authorization failure.
 */
final class WeiboAuthListener
    implements com.sina.weibo.sdk.auth.d
{
    final WeiboShareManager manager;

    WeiboAuthListener(WeiboShareManager weiboshareManager)
    {
        super();
        manager = weiboshareManager;
    }

    public final void a()
    {
        Toast.makeText(manager.context, manager.context.getResources().getString(R.string.str_share_cancel_authorize), Toast.LENGTH_LONG).show();
    }

    public final void a(Bundle bundle)
    {
        // Stored on the manager so that a following sendToWeibo uses this token.
        manager.accessToken = com.sina.weibo.sdk.auth.a_2.a(bundle);
        if (manager.accessToken.a())
        {
            Context context = manager.context;
            com.sina.weibo.sdk.auth.a_2 token = manager.accessToken;
            if (context != null && token != null)
            {
                // The same preferences file that WeiboUnbindListener clears; commit() writes it
                // synchronously before the callback runs.
                android.content.SharedPreferences.Editor editor = context.getSharedPreferences("com_weibo_sdk_android", 32768).edit();
                editor.putString("uid", token.b());
                editor.putString("access_token", token.c());
                editor.putLong("expires_in", token.d());
                editor.commit();
            }
            // Set by authorizeAndShare to a ShareLoginRetry, which carries the pending share text
            // and type.
            if (manager.loginCallback != null)
                manager.loginCallback.onAuthSuccess();
        } else
        {
            String s = bundle.getString("code");
            String message = manager.context.getResources().getString(R.string.str_share_authorize_fail);
            // When the result carries a "code" value, it is appended after a line break, for
            // example "...\nObtained the code: abc".
            if (!TextUtils.isEmpty(s))
                message = (new StringBuilder(String.valueOf(message))).append("\nObtained the code: ").append(s).toString();
            Toast.makeText(manager.context, message, Toast.LENGTH_LONG).show();
        }
    }

    public final void a(com.sina.weibo.sdk.a.c c)
    {
        Toast.makeText(manager.context, (new StringBuilder("Auth exception : ")).append(c.getMessage()).toString(), Toast.LENGTH_LONG).show();
    }
}
