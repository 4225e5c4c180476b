/*
 * Turns EasyTouchService on or off when its row is clicked. The checkbox is flipped here, so
 * enable is the state from before the tap, and pref assistant_touch_enable gets its opposite.
 * Turning on starts and binds EasyTouchService. Turning off stops the push service, unbinds and
 * stops EasyTouchService, then starts the push service again.
 */
package com.calbevex.easytouch.ui350;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.analytics.core.AnalyticsTracker;
import com.events.stats.EventTracker;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.easytouch.Application;
import com.calbevex.easytouch.EasyTouchService;
import com.calbevex.simpletools.common.pref.PrefHelper;
import com.tencent.android.tpush.service.XGPushService;

final class GeneralToggleListener implements android.view.View.OnClickListener {
	final GeneralSettingActivity activity;
	final CheckBox checkBox;

	GeneralToggleListener(GeneralSettingActivity activity, CheckBox checkBox) {
		this.activity = activity;
		this.checkBox = checkBox;
	}

	public final void onClick(View view) {
		boolean enable = checkBox.isChecked();
		checkBox.setChecked(!enable);
		DeviceSettings.getInstance();
		activity.getApplicationContext();
		PrefHelper.putBoolean("assistant_touch_enable", !enable);
		Intent touchServiceIntent = new Intent(activity.getApplicationContext(), EasyTouchService.class);
		Intent pushServiceIntent = new Intent(activity.getApplicationContext(),
				XGPushService.class);
		// !enable means the box was off and is now on. Unlike message 8 in ClientMainHandler,
		// every click acts, even when the service is already in that state, and no
		// isSaveTouchEnable extra is passed. change_general is logged after either path.
		if (!enable) {
			activity.getApplicationContext().startService(touchServiceIntent);
			Application.bindTouchService(activity.getApplicationContext());
			AnalyticsTracker.onEvent(activity.getApplicationContext(),
					"show_pannel");
			EventTracker.onEvent(activity.getApplicationContext(),
					"show_pannel");
		}

		else {
			activity.getApplicationContext().stopService(pushServiceIntent);
			Application.unbindTouchService(activity.getApplicationContext());
			activity.getApplicationContext().stopService(touchServiceIntent);
			activity.getApplicationContext().startService(pushServiceIntent);
			AnalyticsTracker.onEvent(activity.getApplicationContext(), "hide_pannel");
			EventTracker.onEvent(activity.getApplicationContext(), "hide_pannel");
		}
		AnalyticsTracker.onEvent(activity.getApplicationContext(),
				"change_general");
		EventTracker.onEvent(activity.getApplicationContext(), "change_general");
	}
}
