package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat SDK: the request that shares a message to a chat (scene 0) or the
 * moments timeline (scene 1). The app imports it under its binary name, so it is a top-level class.
 */
public class SendMessageToWX$Req extends BaseReq {
    public WXMediaMessage message;
    public int scene;

    @Override
    public int getType() {
        return 2;
    }
}
