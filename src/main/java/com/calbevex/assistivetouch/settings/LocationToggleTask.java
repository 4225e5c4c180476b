/*
 * Adds or removes the GPS provider through a root settings command. A result of 1 sets the
 * toggle's indicator directly and broadcasts a notification refresh. Any other result is posted to
 * the panel's handler as a LocationErrorTask.
 */
package com.calbevex.assistivetouch.settings;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.calbevex.assistivetouch.device.DeviceController;
import com.calbevex.easytouch.EasyTouchService;

final class LocationToggleTask implements Runnable {
	final NotificationPanel panel;
	final boolean enable;
	final RemoteViews views;
	final int viewId;
	final Context context;
LocationToggleTask(NotificationPanel panel, boolean enable, RemoteViews views, int viewId, Context context) {
	this.panel = panel;
	this.enable = enable;
	this.views = views;
	this.viewId = viewId;
	this.context = context;
}

@Override
public void run() {
	int result = 0;
	if (enable) {
		// The +gps and -gps forms add or remove only the GPS entry in the allowed providers list.
		result = DeviceController.getInstance().runAsRoot("settings put secure location_providers_allowed +gps");
	} else {
		result = DeviceController.getInstance().runAsRoot("settings put secure location_providers_allowed -gps");
	}
	if (result == 1) {
		// Unlike the airplane mode path, success is handled here on the running thread rather than
		// posted to the handler.
		if (views != null) {
			views.setViewVisibility(viewId, enable ? View.VISIBLE : View.INVISIBLE);
			panel.context.sendBroadcast(new Intent(EasyTouchService.UPDATE_FOREGROUND_NOTIFICATION_ACTION));
		}
	} else {
	    panel.handler.post(new LocationErrorTask(this));
	}
}
}
