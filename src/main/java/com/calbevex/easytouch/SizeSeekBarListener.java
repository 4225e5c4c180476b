/*
 * Records the size seek bar's position under the "size" preference during a drag and sends
 * SETTING_CHANGED_ACTION when the drag stops, so EasyTouchService can read the value again.
 */
package com.calbevex.easytouch;

import android.content.Intent;
import android.widget.SeekBar;

import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.simpletools.common.pref.PrefHelper;

final class SizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final DisplaySettingActivity activity;
	
	SizeSeekBarListener(DisplaySettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) { 
		// The fromUser check skips progress changes made by code, such as setProgress calls.
		if(fromUser) {
			DeviceSettings.getInstance();
			activity.getApplicationContext();
			PrefHelper.putInt("size", progress);
		}
	}
	
	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {

	}
	
	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		// One broadcast is sent per gesture, even when the value ends where it started.
		Intent i = new Intent(EasyTouchService.SETTING_CHANGED_ACTION);
		activity.getApplicationContext().sendBroadcast(i);
	}
}
