package com.calbevex.easytouch.ui350;

import android.widget.SeekBar;

import com.analytics.core.AnalyticsTracker;
import com.events.stats.EventTracker;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.simpletools.common.pref.PrefHelper;

/**
 * Saves the gesture alpha under "alpha2" when dragging stops; no broadcast is sent, so nothing is
 * notified directly.
 */
final class DisplayGestureAlphaListener implements SeekBar.OnSeekBarChangeListener {
	final DisplaySettingActivity activity;

	DisplayGestureAlphaListener(DisplaySettingActivity activity) {
		this.activity = activity;
	}

	public final void onProgressChanged(SeekBar paramSeekBar, int paramInt,
			boolean paramBoolean) {

	}

	public final void onStartTrackingTouch(SeekBar paramSeekBar) {

	}

	public final void onStopTrackingTouch(SeekBar paramSeekBar) {
		int alpha = paramSeekBar.getProgress();
		DeviceSettings.getInstance();
		activity.getApplicationContext();
		PrefHelper.putInt("alpha2", alpha);
		AnalyticsTracker.onEvent(activity.getApplicationContext(), "change_gestures");
		EventTracker.onEvent(activity.getApplicationContext(), "change_gestures");
	}
}
