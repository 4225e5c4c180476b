package com.b.a.a;

/** Stand-in: {@link RequestParams} under its shortened name, whose put is a. */
public final class i extends RequestParams {
    public void a(String key, String value) {
        put(key, value);
    }
}
