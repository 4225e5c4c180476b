/*
 * Starts EasyTouchService and then binds to it through Application.bindTouchService. A started
 * service, unlike one that is only bound, keeps running after every client unbinds.
 */
package com.calbevex.easytouch;

import android.content.Intent;

final class ApplicationStartRunnable implements Runnable {
	final Application application;
	
	ApplicationStartRunnable(Application application) {
		this.application = application;
	}
	
	@Override
	public final void run() {
		application.startService(new Intent(
				application.getApplicationContext(), EasyTouchService.class));
		Application.bindTouchService(application.getApplicationContext());
	}
}
