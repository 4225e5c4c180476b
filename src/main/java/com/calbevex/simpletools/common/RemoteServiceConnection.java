/*
 * Binding callback that converts the binder with PrefServiceStub.asInterface, stores the result in
 * BaseApplication's static field, and clears that field on disconnect.
 */
package com.calbevex.simpletools.common;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.calbevex.simpletools.common.pref.PrefServiceStub;

public final class RemoteServiceConnection implements ServiceConnection{

	@Override
	public final void onServiceConnected(ComponentName name, IBinder service) {
		BaseApplication.remoteService = PrefServiceStub.asInterface(service);
	}
	
	@Override
	public final void onServiceDisconnected(ComponentName name) {
		// From here on, getRemoteService returns null until the next connect.
		BaseApplication.remoteService = null;
	}
	
}
