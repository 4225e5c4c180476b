/*
 * Calls AppLauncherSelectActivity.loadAppData for its activity on whichever thread runs it.
 */
package com.calbevex.easytouch;

final class AppLauncherLoadRunnable implements Runnable {
	final AppLauncherSelectActivity activity;
	
	AppLauncherLoadRunnable(AppLauncherSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		AppLauncherSelectActivity.loadAppData(activity);
	}
}
