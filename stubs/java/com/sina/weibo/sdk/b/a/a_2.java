package com.sina.weibo.sdk.b.a;

import com.sina.weibo.sdk.net.g;

/** Stand-in for the Weibo SDK (shortened names): the status (post) API. Weibo can't be reached here, so a post fails. */
public class a_2 {
    public a_2(com.sina.weibo.sdk.auth.a_2 token) {
    }

    /** Posts a status with text, an optional picture and its name. */
    public void a(String text, String picture, String pictureName, g listener) {
        // Fails at once, before returning; the real call answers later, after a network request.
        listener.a(new com.sina.weibo.sdk.a.c("Weibo can't be reached"));
    }
}
