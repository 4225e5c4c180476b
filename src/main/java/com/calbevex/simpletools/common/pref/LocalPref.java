/*
 * Serves preferences from the shared PrefFileStore cache, storing every type as text: int and long
 * writes go through putString, which updates the cache and rewrites the whole file, and numeric
 * reads parse the stored string.
 */
package com.calbevex.simpletools.common.pref;

import android.os.RemoteException;

/**
 * 基于本地偏好文件（PrefFileStore）实现的偏好参数服务。
 *
 */
public final class LocalPref extends PrefServiceStub {
	
	private String filePath;
	
	public LocalPref(String filePath) {
		this.filePath=filePath;
	}
	
	@Override
	public final int putInt(String key, int value) throws RemoteException {
		return putString(key, String.valueOf(value));
	}

	@Override
	public final int putLong(String key, long value) throws RemoteException {
		return putString(key, String.valueOf(value));
	}

	@Override
	public final int putString(String key, String value) throws RemoteException {
		PrefFileStore.getInstance(filePath).put2(key, value);
		return PrefFileStore.flush();
	}


	@Override
	public final String getString(String key) throws RemoteException {
		return PrefFileStore.getInstance(filePath).get(key);
	}
	
	@Override
	public final long getLong(String key) throws RemoteException {
		String value = getString(key);
		// A missing key gives -1, and a stored value that is not a number makes Long.valueOf throw
		// NumberFormatException.
		return value == null ? -1 : Long.valueOf(value);
	}
	

	@Override
	public final int getInt(String key) throws RemoteException {
		String value = getString(key);
		return value == null ? -1 : Integer.valueOf(value);
	}

}
