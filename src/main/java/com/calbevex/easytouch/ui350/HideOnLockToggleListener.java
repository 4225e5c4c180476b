package com.calbevex.easytouch.ui350;

import android.view.View;
import android.widget.CheckBox;

import com.calbevex.assistivetouch.device.DeviceSettings;

/**
 * Flips the checkbox and saves the new auto-open value (the row it serves is rl_auto_open).
 */
final class HideOnLockToggleListener implements View.OnClickListener {
	final GeneralSettingActivity activity;
	final CheckBox checkBox;
	
	HideOnLockToggleListener(GeneralSettingActivity activity, CheckBox checkBox) {
		this.activity = activity;
		this.checkBox = checkBox;
	}
	public final void onClick(View view) {
		boolean isChecked = checkBox.isChecked();
		checkBox.setChecked(!isChecked);
		DeviceSettings.getInstance();
		DeviceSettings.setAutoOpenEnabled(activity.getApplicationContext(),
				!isChecked);
	}
}
