package com.sina.weibo.sdk.auth;

/** Stand-in for the Weibo SDK (shortened names): the sign-in listener. */
public interface d {
    /** Cancelled. */
    void a();

    /** Signed in; the bundle holds the token's fields. */
    void a(android.os.Bundle values);

    /** Failed. */
    void a(com.sina.weibo.sdk.a.c error);
}
