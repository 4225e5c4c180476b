/*
 * A SeekBar listener for DisplaySettingActivity. Its progress and start-tracking callbacks are
 * empty, so moving the thumb changes nothing until the drag ends.
 */
package com.calbevex.easytouch.ui350;

import android.content.Intent;
import android.widget.SeekBar;

import com.analytics.core.AnalyticsTracker;
import com.events.stats.EventTracker;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.easytouch.EasyTouchService;
import com.calbevex.simpletools.common.pref.PrefHelper;

/**
 * Saves the gesture alpha under "alpha2" when dragging stops and broadcasts it, so the service
 * applies it to the panel without reading prefs.
 */
final class DisplayGestureAlphaListener implements SeekBar.OnSeekBarChangeListener {
	final DisplaySettingActivity activity;

	DisplayGestureAlphaListener(DisplaySettingActivity activity) {
		this.activity = activity;
	}

	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

	}

	public final void onStartTrackingTouch(SeekBar seekBar) {

	}

	public final void onStopTrackingTouch(SeekBar seekBar) {
		// Progress is read once, so the saved pref and the broadcast extra carry the same value.
		// The key alpha2 keeps it apart from the alpha key that DisplayAlphaSeekListener writes.
		// The change is logged as change_gestures, the same event name the alpha and size
		// listeners use.
		int alpha = seekBar.getProgress();
		DeviceSettings.getInstance();
		activity.getApplicationContext();
		PrefHelper.putInt("alpha2", alpha);
		Intent intent = new Intent(EasyTouchService.SETTING_ALPHA2_CHANGED_ACTION);
		intent.putExtra("alpha2", alpha);
		activity.getApplicationContext().sendBroadcast(intent);
		AnalyticsTracker.onEvent(activity.getApplicationContext(), "change_gestures");
		EventTracker.onEvent(activity.getApplicationContext(), "change_gestures");
	}
}
