/*
 * Toggles the smart hide checkbox and updates the related views. isChecked is the box state from
 * before the click. The box is flipped here, and pref hide_when_screen_off is written with that
 * earlier state. The services are then restarted through SystemIntents, and change_general is
 * logged.
 */
package com.calbevex.easytouch.ui350;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.analytics.core.AnalyticsTracker;
import com.events.stats.EventTracker;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.helper.SystemIntents;
import com.calbevex.simpletools.common.pref.PrefHelper;
import com.calbevex.assistivetouch.R;

final class SmartHideToggleListener implements View.OnClickListener {
	final GeneralSettingActivity activity;
	final CheckBox checkBox, checkBox2;
	final RelativeLayout layout;
	final TextView titleView, descView;

	SmartHideToggleListener(GeneralSettingActivity activity,
			CheckBox checkBox, RelativeLayout layout, CheckBox checkBox2,
			TextView titleView, TextView descView) {
		this.activity = activity;
		this.checkBox = checkBox;
		this.layout = layout;
		this.checkBox2 = checkBox2;
		this.titleView = titleView;
		this.descView = descView;
	}

	public void onClick(View view) {
		boolean isChecked = checkBox.isChecked();
		checkBox.setChecked(!(isChecked));
		// When the box was on and is now off, layout and checkBox2 are enabled, the title takes
		// text_main and the description shows smart_hide_desc. When the box is turned on, both are
		// disabled, the title takes text_title and the description shows smart_show_desc.
		if (isChecked) {
			layout.setEnabled(true);
			checkBox2.setEnabled(true);
			titleView.setTextColor(activity.getResources().getColor(R.color.text_main));
			descView.setText(activity.getResources().getString(R.string.smart_hide_desc));
		} else {
			layout.setEnabled(false);
			checkBox2.setEnabled(false);
			titleView.setTextColor(activity.getResources().getColor(R.color.text_title));
			descView.setText(activity.getResources().getString(R.string.smart_show_desc));
		}
		DeviceSettings.getInstance();
		activity.getApplicationContext();
		PrefHelper.putBoolean("hide_when_screen_off", isChecked);
		SystemIntents.restartServices(activity.getApplicationContext());
		AnalyticsTracker.onEvent(activity.getApplicationContext(), "change_general");
		EventTracker.onEvent(activity.getApplicationContext(), "change_general");
	}
}
