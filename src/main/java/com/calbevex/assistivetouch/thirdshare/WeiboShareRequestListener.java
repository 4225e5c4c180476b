/*
 * Passes the Weibo SDK request callbacks to the manager's handler as empty messages: the overload
 * taking the SDK type posts 2 and the String overload posts 3.
 */
package com.calbevex.assistivetouch.thirdshare;

final class WeiboShareRequestListener
    implements com.sina.weibo.sdk.net.g
{
    final WeiboShareManager manager;

    WeiboShareRequestListener(WeiboShareManager weiboshareManager)
    {
        super();
        manager = weiboshareManager;
    }

    public final void a(com.sina.weibo.sdk.a.c c)
    {
        manager.handler.sendEmptyMessage(2);
    }

    public final void a(String s)
    {
        manager.handler.sendEmptyMessage(3);
    }
}
