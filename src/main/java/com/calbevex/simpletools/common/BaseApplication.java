/*
 * Application that installs the crash handler at startup and holds the static preference-service
 * reference that RemoteServiceConnection sets and clears.
 */
package com.calbevex.simpletools.common;

import android.app.Application;

import com.calbevex.simpletools.common.pref.IPrefService;

public class BaseApplication extends Application{

	public static Boolean serviceUnavailable = false;
	
	static IPrefService remoteService = null;
	
	public static IPrefService getRemoteService() {
		// While serviceUnavailable is true, callers get null even when a binder is connected.
		if(serviceUnavailable){
			return null;
		}else{
			return remoteService;
		}
	}
	
	public static RemoteServiceConnection serviceConnection = new RemoteServiceConnection();
	
	public static RemoteServiceConnection getServiceConnection(){
		return serviceConnection;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		// The application context is passed rather than an activity.
		CrashHandler.getInstance().init(this.getApplicationContext());
	}
	
}
