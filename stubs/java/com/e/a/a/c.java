package com.e.a.a;

import android.content.Context;

/** Stand-in: the stats agent's device-id helper under its shortened name (see {@link com.analytics.AnalyticsBase}). */
public final class c extends com.analytics.AnalyticsBase {

    /** The id of this device. */
    public static String a(Context context) {
        return getDeviceId(context);
    }
}
