package com.e.a;

import android.content.Context;

/**
 * Stand-in: the self-hosted stats agent under its shortened name, with its short method names
 * mapped onto {@link com.analytics.AnalyticsBase}. Records locally, sends nothing.
 */
public final class a_2 extends com.analytics.AnalyticsBase {

    /** Activity created. */
    public static void a(Context context) {
        onActivityCreate(context);
    }

    /** Activity paused. */
    public static void b(Context context) {
        onActivityPause(context);
    }

    /** Activity resumed. */
    public static void c(Context context) {
        onActivityResume(context);
    }

    public static void a(Context context, String id, String label) {
        onEvent(context, id, label);
    }

    /** An error message. */
    public static void b(Context context, String message) {
        reportError(context, message);
    }

    public static void c(Context context, String id) {
        onEvent(context, id);
    }
}
