/*
 * Switches airplane mode by running root shell commands, then posts the outcome to the panel's
 * handler as an AirplaneModeResultTask.
 */
package com.calbevex.assistivetouch.settings;

import android.widget.RemoteViews;

import com.calbevex.assistivetouch.device.DeviceController;

final class AirplaneModeTask implements Runnable {
	final NotificationPanel panel;
	final boolean enable;
	final RemoteViews views;
	final int viewId;
AirplaneModeTask(NotificationPanel panel, boolean enable, RemoteViews views, int viewId) {
	this.panel = panel;
	this.enable = enable;
	this.views = views;
	this.viewId = viewId;
}

@Override
public void run() {
	int result = 0;
	if (enable) {
		result = DeviceController.getInstance().runAsRoot("settings put global airplane_mode_on 1 ");
		// The state broadcast goes out only when writing the setting returned 1, and its own
		// result is ignored.
		if (result == 1) {
			DeviceController.getInstance().runAsRoot("am broadcast -a android.intent.action.AIRPLANE_MODE --ez state true");
		}
	} else {
		result = DeviceController.getInstance().runAsRoot("settings put global airplane_mode_on 0");
		if (result == 1) {
			DeviceController.getInstance().runAsRoot("am broadcast -a android.intent.action.AIRPLANE_MODE --ez state false");
		}
	}
	// Posted for every outcome, so a failed write also reaches the result task, which shows the
	// error.
	panel.handler.post(new AirplaneModeResultTask(this, result));
}
}
