/*
 * Saves a size value from a SeekBar when the user lets go. The progress goes to pref size and to a
 * SETTING_SIZE_CHANGED_ACTION broadcast under the same key, and change_gestures is logged. The
 * progress and start-tracking callbacks are empty, so a drag in progress writes and sends nothing.
 */
package com.calbevex.easytouch.ui350;

import android.content.Intent;
import android.widget.SeekBar;

import com.analytics.core.AnalyticsTracker;
import com.events.stats.EventTracker;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.easytouch.EasyTouchService;
import com.calbevex.simpletools.common.pref.PrefHelper;

final class DisplaySizeSeekListener implements SeekBar.OnSeekBarChangeListener {
	final DisplaySettingActivity activity;

	DisplaySizeSeekListener(DisplaySettingActivity activity) {
		this.activity = activity;
	}

	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

	}

	public final void onStartTrackingTouch(SeekBar seekBar) {

	}

	public final void onStopTrackingTouch(SeekBar seekBar) {
		Intent intent = new Intent(EasyTouchService.SETTING_SIZE_CHANGED_ACTION);
		DeviceSettings.getInstance();
		activity.getApplicationContext();
		PrefHelper.putInt("size", seekBar.getProgress());
		intent.putExtra("size", seekBar.getProgress());
		activity.getApplicationContext().sendBroadcast(intent);
		AnalyticsTracker.onEvent(activity.getApplicationContext(), "change_gestures");
		EventTracker.onEvent(activity.getApplicationContext(), "change_gestures");
	}
}
