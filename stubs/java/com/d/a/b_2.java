package com.d.a;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in: the Umeng-style analytics agent under its shortened name, with its short method names
 * mapped onto {@link com.analytics.AnalyticsBase}. Records locally, sends nothing.
 */
public final class b_2 extends com.analytics.AnalyticsBase {

    /** Activity paused. */
    public static void a(Context context) {
        onPause(context);
    }

    /** Activity resumed. */
    public static void b(Context context) {
        onResume(context);
    }

    public static void a(Context context, String id, Map<String, ?> params) {
        onEvent(context, id, params);
    }

    public static void a(Context context, Throwable error) {
        reportError(context, error);
    }

    public static void b(Context context, String id) {
        onEvent(context, id);
    }
}
