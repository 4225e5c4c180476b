/*
 * Saves an alpha value from a SeekBar and tells EasyTouchService about it. Only the end of a drag
 * acts. The progress is written to pref alpha, broadcast with SETTING_ALPHA_CHANGED_ACTION under
 * the same extra key, and logged as change_gestures. Moving the thumb writes nothing.
 */
package com.calbevex.easytouch.ui350;

import android.content.Intent;
import android.widget.SeekBar;

import com.analytics.core.AnalyticsTracker;
import com.events.stats.EventTracker;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.easytouch.EasyTouchService;
import com.calbevex.simpletools.common.pref.PrefHelper;

final class DisplayAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
	final DisplaySettingActivity activity;

	DisplayAlphaSeekListener(DisplaySettingActivity activity) {
		this.activity = activity;
	}

	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

	}

	public final void onStartTrackingTouch(SeekBar seekBar) {

	}

	public final void onStopTrackingTouch(SeekBar seekBar) {
		Intent intent = new Intent(
				EasyTouchService.SETTING_ALPHA_CHANGED_ACTION);
		DeviceSettings.getInstance();
		activity.getApplicationContext();
		PrefHelper.putInt("alpha", seekBar.getProgress());
		intent.putExtra("alpha", seekBar.getProgress());
		activity.getApplicationContext().sendBroadcast(intent);
		AnalyticsTracker.onEvent(activity.getApplicationContext(), "change_gestures");
		EventTracker.onEvent(activity.getApplicationContext(), "change_gestures");
	}
}
