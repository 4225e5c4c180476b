/*
 * Gives short vibrations, one gated by the app's "vibrate_open_enable" preference and one not, and
 * reads the system haptic-feedback setting.
 */
package com.calbevex.assistivetouch.helper;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.os.Vibrator;
import android.provider.Settings;

import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.simpletools.common.pref.PrefHelper;

public final class Haptics {

	/**
	 * Vibrator patterns alternate off and on times in milliseconds: here no delay, then 30 ms on.
	 */
	public static final long[] shortVibratePattern = { 0, 30 };

	public static final long[] longVibratePattern = { 0, 40, 200, 30 };

	public static boolean isHapticFeedbackEnabled(Context context) {
		ContentResolver cr = context.getContentResolver();
		try {
			// A missing setting reads as 0, so the result is false.
			return 0 != Settings.System.getInt(cr, Settings.System.HAPTIC_FEEDBACK_ENABLED, 0);
		} catch (Resources.NotFoundException e) {
			return false;
		}
	}

	public static void vibrateIfEnabled(Context context) {
		DeviceSettings.getInstance();
		// Off by default when the preference was never set.
		if (!PrefHelper.getBoolean("vibrate_open_enable", false)) {
			return;
		}
		Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		// A repeat index of -1 plays the pattern once.
		vibrator.vibrate(shortVibratePattern, -1);
	}

	public static void vibrate2(Context context) {
		Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(shortVibratePattern, -1);
	}

}
