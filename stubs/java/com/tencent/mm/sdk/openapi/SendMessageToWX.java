/*
 * Carries a share request's message and scene, with a fixed type code.
 */
package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat SDK: the request that shares a message to a chat (scene 0) or the
 * moments timeline (scene 1).
 */
public final class SendMessageToWX {
    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {
        public WXMediaMessage message;
        public int scene;

        @Override
        public int getType() {
            return 2;
        }
    }
}
