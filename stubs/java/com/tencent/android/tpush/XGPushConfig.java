package com.tencent.android.tpush;

import android.content.Context;

/** Stand-in for the Tencent XG push SDK's settings. */
public final class XGPushConfig {

    static boolean debug;

    private XGPushConfig() {
    }

    /**
     * Here it only switches registerPush's log line, unlike the XG SDK, which turns on its own
     * debug logging.
     */
    public static void enableDebug(Context context, boolean enable) {
        debug = enable;
    }
}
