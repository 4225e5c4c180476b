/*
 * Saves the alpha seek bar's position under the "alpha" preference while the user drags it, then
 * broadcasts SETTING_CHANGED_ACTION when the drag ends so EasyTouchService can pick up the stored
 * value.
 */
package com.calbevex.easytouch;

import android.content.Intent;
import android.widget.SeekBar;

import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.simpletools.common.pref.PrefHelper;

final class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final DisplaySettingActivity activity;
	
	AlphaSeekBarListener(DisplaySettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Calls to setProgress made by code arrive with fromUser false and are not stored.
		if(fromUser) {
			DeviceSettings.getInstance();
			activity.getApplicationContext();
			PrefHelper.putInt("alpha", progress);
		}
	}
	
	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {

	}
	
	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		// Sending the broadcast only here gives one notice per drag rather than one per progress
		// step.
		Intent i = new Intent(EasyTouchService.SETTING_CHANGED_ACTION);
		activity.getApplicationContext().sendBroadcast(i);
	}
}
