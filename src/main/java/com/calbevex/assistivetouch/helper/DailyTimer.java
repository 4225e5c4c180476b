/*
 * Stores per-key timestamps in preferences and reports whether a full day has passed since the
 * stored time.
 */
package com.calbevex.assistivetouch.helper;

import android.text.format.DateUtils;

import com.calbevex.simpletools.common.pref.PrefHelper;

public final class DailyTimer {
	public static void recordTimestamp(String key){
		PrefHelper.putLong(key, System.currentTimeMillis());
	}
	
	public static boolean isIntervalElapsed(String key, long defValue){
		long now = System.currentTimeMillis();
		long last = PrefHelper.getLong(key, -1);
		// With no stored value and a positive default, this stores the default and returns false.
		// With defValue 0, last stays -1 and the day check passes at once.
		if (last == -1 && defValue > 0) {
			PrefHelper.putLong(key, defValue);
		}
		else {
			if (last + DateUtils.DAY_IN_MILLIS <= now) {
				return true;
			}
		}
		return false;
	}
}
