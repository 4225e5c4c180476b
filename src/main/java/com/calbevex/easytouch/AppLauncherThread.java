/*
 * A Thread that runs the given Runnable and keeps a reference to its activity.
 */
package com.calbevex.easytouch;

final class AppLauncherThread extends Thread {
	final AppLauncherSelectActivity activity;
	
	AppLauncherThread(AppLauncherSelectActivity activity, Runnable runnable) {
		super(runnable);
		this.activity = activity;
	}
}
