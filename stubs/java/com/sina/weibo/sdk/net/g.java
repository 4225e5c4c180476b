package com.sina.weibo.sdk.net;

/** Stand-in for the Weibo SDK (shortened names): the listener of an API request. */
public interface g {
    /** The server's answer. */
    void a(String response);

    /** Failed. */
    void a(com.sina.weibo.sdk.a.c error);
}
