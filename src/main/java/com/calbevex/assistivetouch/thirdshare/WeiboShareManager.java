package com.calbevex.assistivetouch.thirdshare;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.calbevex.assistivetouch.theme.RegistrationLauncher;

/**
 * Single shared entry point for sharing to Weibo. authorizeAndShare loads the stored token and
 * shares at once when its a() is true. Otherwise it sets a ShareLoginRetry as loginCallback and
 * either calls it at once, when a stored token string exists, or starts authorization with a
 * WeiboAuthListener. Progress and results are reported through ShareHandler, and the context used
 * for toasts and finishing is replaced by each authorizeAndShare call.
 */
public final class WeiboShareManager
{
    /**
     * Created lazily by getInstance and never reset, so it holds the last context it was given.
     */
    private static WeiboShareManager instance;
    Context context;
    ProgressDialog progressDialog;
    com.sina.weibo.sdk.auth.a_2 accessToken;
    private com.sina.weibo.sdk.auth.b_2 authInfo;
    AuthSuccessListener loginCallback;
    private com.sina.weibo.sdk.auth.a.a_2 ssoHandler;
    /**
     * These codes must match the cases in ShareHandler: 1 progress, 2 failure, 3 success.
     */
    private final int msgShowProgress = 1;
    private final int msgSendFail = 2;
    private final int msgSendSuccess = 3;
    private final int requestCode = 1001;
    private WeiboUnbindListener unbindListener;
    private RegistrationLauncher coinManager;
    Handler handler;

    private WeiboShareManager(Context ctx)
    {
        // The byte argument only selects WeiboUnbindListener's package-visible constructor.
        unbindListener = new WeiboUnbindListener(this, (byte)0);
        handler = new ShareHandler(this);
        context = ctx;
        coinManager = new RegistrationLauncher(context);
        authInfo = new com.sina.weibo.sdk.auth.b_2(context, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        // Loaded at creation; authorizeAndShare loads it again, so a token saved later is still
        // picked up.
        accessToken = WeiboTokenStore.loadToken(context);
    }

    /**
     * ctx is used only on the first call; later calls return the existing instance and ignore ctx.
     */
    public static WeiboShareManager getInstance(Context ctx)
    {
        if (instance == null)
            instance = new WeiboShareManager(ctx);
        return instance;
    }

    /**
     * The host activity must forward its results here; they reach the authorization handler only
     * once authorization has started.
     */
    public final void onActivityResult(int i, int j, Intent intent)
    {
        if (ssoHandler != null)
            ssoHandler.a(i, j, intent);
    }

    /**
     * s is the share text and i the share type passed on to sendToWeibo, for example 103 to send
     * the text through the account API.
     */
    public final void authorizeAndShare(Context ctx, String s, int i)
    {
        context = ctx;
        accessToken = WeiboTokenStore.loadToken(context);
        if (!accessToken.a())
        {
            WeiboShareManager weiboShareManager = getInstance(context);
            Context currentContext = context;
            ShareLoginRetry shareLoginRetry = new ShareLoginRetry(this, s, i);

            weiboShareManager.context = currentContext;
            weiboShareManager.loginCallback = shareLoginRetry;
            // The token is reloaded and authInfo rebuilt with the current context, so
            // authorization runs against the calling screen.
            weiboShareManager.accessToken = WeiboTokenStore.loadToken(currentContext);
            weiboShareManager.authInfo = new com.sina.weibo.sdk.auth.b_2(currentContext, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
            // When a stored access-token string exists, the retry runs at once without a new
            // authorization.
            if (!TextUtils.isEmpty(weiboShareManager.accessToken.c()))
            {
                if (weiboShareManager.loginCallback != null)
                    weiboShareManager.loginCallback.onAuthSuccess();
            } else
            {
                // The cast needs an Activity context; the result of this authorization comes back
                // through onActivityResult.
                weiboShareManager.ssoHandler = new com.sina.weibo.sdk.auth.a.a_2((Activity)currentContext, weiboShareManager.authInfo);
                weiboShareManager.ssoHandler.a(new WeiboAuthListener(weiboShareManager));
            }
        } else
        {
            com.sina.weibo.sdk.auth.a_2 accessToken = this.accessToken;
            sendToWeibo(s, null, null, i);
        }
    }

    public final void sendToWeibo(String s, String s1, String s2, int i)
    {
        // The progress message is always posted first; only type 103 then sends a request, and
        // 101, 102 or any other type send nothing.
        handler.sendEmptyMessage(msgShowProgress);
        switch(i)
        {
            case 101:
            case 102:
                break;
            case 103:
                com.sina.weibo.sdk.b.a.a_2 accountApi = new com.sina.weibo.sdk.b.a.a_2(accessToken);
                // WeiboShareRequestListener receives the outcome of this request.
                accountApi.a(s, s1, s2, new WeiboShareRequestListener(this));
                break;
        }
    }
}
