/*
 * Gives app code typed preference reads and writes with defaults. Each call goes to the remote
 * IPrefService from BaseApplication, or straight to PrefFileStore when
 * BaseApplication.serviceUnavailable is set or no service is returned. All types are stored as
 * strings, and booleans as "1" or "0".
 */
package com.calbevex.simpletools.common.pref;

import android.os.RemoteException;

import com.calbevex.simpletools.common.BaseApplication;

public final class PrefHelper {
	/**
	 * Must be set before the first local access, since PrefFileStore uses the path only on its
	 * first getInstance call.
	 */
	public static String filePath = null;
	
	public static int getInt(String key, int defValue) {
		String value = getString(key, null);
		// A stored non-numeric value makes Integer.valueOf throw NumberFormatException.
		return value != null ? Integer.valueOf(value) : defValue;
	}

	public static long getLong(String key, long defValue) {
		String value = getString(key, null);
		return value != null ? Long.valueOf(value) : defValue;
	}
	
	public static String getString(String key, String defValue) {
		String value = null;
		if (BaseApplication.serviceUnavailable) {
			value = PrefFileStore.getInstance(filePath).get(key);
		} else {
			IPrefService service = BaseApplication.getRemoteService();
			if (service != null) {
				try {
					value = service.getString(key);
				} catch (RemoteException e) {
					e.printStackTrace();
					// A failed remote call returns the default instead of falling back to the
					// file.
					return defValue;
				}
			} else {
				value = PrefFileStore.getInstance(filePath).get(key);
			}
		}
		return value != null ? value : defValue;
	}

	public static boolean getBoolean(String key, boolean defValue) {
		String value = getString(key, null);
		if (value != null) {
			if ("1".equals(value)) {
				// Any stored value other than "1" reads as false.
				defValue = true;
			} else {
				defValue = false;
			}
		}
		return defValue;
	}
	
	public static boolean putInt(String key, int value) {
		return putString(key, String.valueOf(value));
	}

	public static boolean putLong(String key, long value) {
		return putString(key, String.valueOf(value));
	}
	
	public static boolean putString(String key, String value) {
		boolean summValue = false;
		if (BaseApplication.serviceUnavailable) {
			PrefFileStore.getInstance(filePath).put2(key, value);
			summValue = PrefFileStore.flush() == 1 ? true : false;
		} else {
			IPrefService service = BaseApplication.getRemoteService();
			if (service != null) {
				try {
					summValue = service.putString(key, value) == 1 ? true : false;
				} catch (RemoteException e) {
					// On a failed remote write, the result stays false.
					e.printStackTrace();
				}
			} else {
				PrefFileStore.getInstance(filePath).put2(key, value);
				summValue = PrefFileStore.flush() == 1 ? true : false;
			}
		}
		return summValue;
	}
	
	public static boolean putBoolean(String key, boolean value) {
		return value ? putString(key, "1") : putString(key, "0");
	}
}
