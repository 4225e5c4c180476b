/*
 * Turns each change of the system auto-rotate setting into a SCREEN.ROTATION broadcast from the
 * given context. registerObserver starts watching and unregisterObserver stops it, and onChange is
 * delivered on the handler passed to the constructor.
 */
package com.calbevex.assistivetouch.helper;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

public final class RotationObserver extends ContentObserver {
    Context context;
    ContentResolver resolver;

    public RotationObserver(Context context, Handler handler) {
        super(handler);
        this.context = context;
        this.resolver = context.getContentResolver();
    }

    public final void registerObserver() {
        // false watches only this exact URI, not URIs beneath it.
        this.resolver.registerContentObserver(Settings.System.getUriFor("accelerometer_rotation"), false, this);
    }

    public final void unregisterObserver() {
        this.resolver.unregisterContentObserver(this);
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        this.context.sendBroadcast(new Intent("com.calbevex.easytouch.SCREEN.ROTATION"));
    }
}
