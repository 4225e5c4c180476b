/*
 * Watches the system screen-brightness value and brightness mode, and turns each change into an
 * app-wide broadcast. Create it with a Handler, call registerObservers to start and
 * unregisterObserver to stop. One unregister call removes both registrations because the same
 * observer instance is registered for both URIs.
 */
package com.calbevex.assistivetouch.helper;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

public final class BrightnessObserver extends ContentObserver {
	Context context;
	ContentResolver resolver;
	
	public BrightnessObserver(Context context, Handler handler) {
		super(handler);
		this.context = context;
		resolver = context.getContentResolver();
	}
	
	public final void registerObservers(){
		Uri uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
	    // Passing false watches only this exact URI, not URIs beneath it.
	    resolver.registerContentObserver(uri, false, this);
	    uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE);
	    resolver.registerContentObserver(uri, false, this);
	}
	
	public final void unregisterObserver(){
		resolver.unregisterContentObserver(this);
	}
	
	@Override
	public final void onChange(boolean selfChange) {
		super.onChange(selfChange);
	    // The broadcast carries no extras, so receivers have to read the brightness settings
	    // themselves.
	    Intent intent = new Intent("com.calbevex.easytouch.BRIGHT.SETTING");
	    context.sendBroadcast(intent);
	}
}
