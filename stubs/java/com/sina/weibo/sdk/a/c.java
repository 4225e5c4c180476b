package com.sina.weibo.sdk.a;

/** Stand-in for the Weibo SDK (shortened names): why a sign-in or an API call failed. */
public class c extends RuntimeException {
    public c(String message) {
        super(message);
    }
}
