/*
 * Forwards device orientation events to the Application: it stores the latest value in lastState,
 * then passes it to every registered OrientationCallback.
 */
package com.calbevex.easytouch;

import android.content.Context;
import android.view.OrientationEventListener;

public final class OrientationListener extends OrientationEventListener {
	final Application application;
	
	public OrientationListener(Application application, Context context) {
		super(context);
		this.application = application;
	}
	
	@Override
	public final void onOrientationChanged(int orientation) {
		// The value is in degrees, 0 to 359, or ORIENTATION_UNKNOWN when the device lies flat.
		application.lastState = orientation;

		for (OrientationCallback listener : application.listeners) {
			listener.onOrientationChanged(orientation);
		}
	}
}
