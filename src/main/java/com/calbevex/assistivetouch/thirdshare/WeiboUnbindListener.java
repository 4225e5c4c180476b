package com.calbevex.assistivetouch.thirdshare;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.calbevex.assistivetouch.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the response to a Weibo unbind request. An exception from the request shows an
 * unbind-failure toast. A response whose JSON "result" is "true" clears the saved Weibo
 * preferences and confirms the unbind.
 */
final class WeiboUnbindListener
    implements com.sina.weibo.sdk.net.g
{
    final WeiboShareManager manager;

    private WeiboUnbindListener(WeiboShareManager weiboshareManager)
    {
        super();
        manager = weiboshareManager;
    }

    /**
     * The byte argument is ignored; it only makes this constructor visible within the package.
     */
    WeiboUnbindListener(WeiboShareManager weiboshareManager, byte byte0)
    {
        super();
        manager = weiboshareManager;
    }

    public final void a(com.sina.weibo.sdk.a.c c)
    {
        Toast.makeText(manager.context, manager.context.getResources().getString(R.string.str_share_unbind_fail), Toast.LENGTH_LONG).show();
    }

    public final void a(String s)
    {
        // An empty or null response is ignored without any toast.
        if (!TextUtils.isEmpty(s))
        {
            try
            {
                // The comparison ignores case, so "TRUE" also counts; any other value leaves the
                // saved credentials in place.
                if ("true".equalsIgnoreCase((new JSONObject(s)).getString("result")))
                {
                    Context context = manager.context;
                    if (context != null)
                    {
                        // Clearing this file removes the uid, access_token and expires_in that
                        // WeiboAuthListener saved.
                        android.content.SharedPreferences.Editor editor = context.getSharedPreferences("com_weibo_sdk_android", 32768).edit();
                        editor.clear();
                        editor.commit();
                    }
                    Toast.makeText(manager.context, manager.context.getResources().getString(R.string.str_share_already_unbind), Toast.LENGTH_LONG).show();
                }
            }
            catch (JSONException jsonexception)
            {
                // A response that is not valid JSON, or has no "result" key, is only logged, and
                // no toast is shown.
                jsonexception.printStackTrace();
            }
        }
    }
}
