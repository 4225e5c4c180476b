package com.http.async.client;

/** Stand-in: another name of the request parameters {@link com.b.a.a.RequestParams}. */
public final class RequestParams extends com.b.a.a.RequestParams {
}
