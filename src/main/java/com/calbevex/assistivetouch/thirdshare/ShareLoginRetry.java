/*
 * Retries a Weibo share once authorization succeeds. onAuthSuccess reloads the saved token into
 * the manager and then calls sendToWeibo with the stored text and share type. The constructor
 * always sets the image path and picture name to null and singleShare to false.
 */
package com.calbevex.assistivetouch.thirdshare;

final class ShareLoginRetry
    implements AuthSuccessListener
{

    final WeiboShareManager manager;

    final String shareText;

    final String imagePath;
    final String picName;
    final boolean singleShare;

    final int shareType;

    ShareLoginRetry(WeiboShareManager weiboShareManager, String s, int i)
    {
        manager = weiboShareManager;
        shareText = s;
        imagePath = null;
        picName = null;
        singleShare = false;
        shareType = i;
    }

    public final void onAuthSuccess()
    {
        // The token is reloaded first, so the manager holds the token saved in preferences rather
        // than the one it had before authorization.
        manager.accessToken = WeiboTokenStore.loadToken(manager.context);
        WeiboShareManager weiboSharemanager = manager;
        com.sina.weibo.sdk.auth.a_2 accessToken = manager.accessToken;
        String shareSsoText = shareText;
        String strImagePath = imagePath;
        String picturename = picName;
        boolean singleShare = this.singleShare;
        weiboSharemanager.sendToWeibo(shareSsoText, strImagePath, picturename, shareType);
    }
}
