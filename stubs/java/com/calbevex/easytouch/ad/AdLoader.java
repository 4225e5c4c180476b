package com.calbevex.easytouch.ad;

import android.content.Context;
import android.os.Handler;

/**
 * Stand-in for the app's ad loader: ads are not part of this build. It is never enabled, counts as
 * not finished, and loading fetches and shows nothing.
 */
public final class AdLoader {

    private static final AdLoader INSTANCE = new AdLoader();

    private AdLoader() {
    }

    public static AdLoader getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return false;
    }

    public boolean isFinished() {
        return false;
    }

    public void load(Context context, Handler handler) {
    }

    public void load() {
    }
}
