/*
 * Reads and writes typed values in the private preference file THEME_DOWNLOAD through one shared
 * instance, preferences object and editor, all held in static fields. getInstance must run before
 * the others: it fills the statics lazily and only once, so contexts passed in later calls are
 * ignored. put and get choose the typed accessor from the runtime type of the value or default,
 * and each write commits at once.
 */
package com.calbevex.common.download.storage;

import android.content.Context;
import android.content.SharedPreferences;

/** 偏好设置存储 */
public final class PrefsStore {
	private PrefsStore(){}
	
	private static PrefsStore instance;
	private static SharedPreferences prefs;
	private static SharedPreferences.Editor editor;
	
	public static PrefsStore getInstance(Context context) {
		if(instance == null) {
			instance = new PrefsStore();
		}
		if(prefs == null) {
			prefs = context.getSharedPreferences("THEME_DOWNLOAD", Context.MODE_PRIVATE);
		}
		if(editor == null) {
			editor = prefs.edit();
		}
		return instance;
	}

	/**
	 * delete an entry
	 * */
	public static void remove(String key) {
		// Before getInstance has run, remove silently does nothing.
		if(prefs == null || editor == null) {
			return;
		}
		if(prefs.contains(key)) {
			editor.remove(key);
			editor.commit();
		}
	}
	
	public final PrefsStore put(String key, Object value) {
		synchronized (this) {
			// Only String, Boolean, Long, Float and Integer are stored; for any other type, or for
			// null, nothing is stored but commit still runs.
			if(value instanceof String) {
				editor.putString(key, value.toString());
			}
			if(value instanceof Boolean) {
				editor.putBoolean(key, Boolean.valueOf(value.toString()));
			}
			if(value instanceof Long) {
				editor.putLong(key, Long.valueOf(value.toString()));
			}
			if(value instanceof Float) {
				editor.putFloat(key, Float.valueOf(value.toString()));
			}
			if(value instanceof Integer) {
				editor.putInt(key, Integer.valueOf(value.toString()));
			}
			editor.commit();
		}
		return instance;
	}
	
	public final Object get(String key, Object defaultValue) {
		synchronized (this) {
			if(defaultValue instanceof String) {
				return prefs.getString(key, defaultValue.toString());
			}
			if(defaultValue instanceof Boolean) {
				return prefs.getBoolean(key, Boolean.valueOf(defaultValue.toString()));
			}
			if(defaultValue instanceof Long) {
				return prefs.getLong(key, Long.valueOf(defaultValue.toString()));
			}
			if(defaultValue instanceof Float) {
				// Returns the given float default when the key is missing.
				return prefs.getFloat(key, Float.valueOf(defaultValue.toString()));
			}
			if(defaultValue instanceof Integer) {
				return prefs.getInt(key, Integer.valueOf(defaultValue.toString()));
			}
		}
		// Reached when the default is null or of any other type, in which case the stored value is
		// not read.
		return null;
	}
}
