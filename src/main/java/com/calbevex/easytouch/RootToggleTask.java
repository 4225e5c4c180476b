/*
 * Runnable that calls setTorch on the service's settings helper with the inverse of enable. It
 * then posts a success or failure task to the service's handler, which updates the view.
 */
package com.calbevex.easytouch;

import android.view.View;

import com.calbevex.assistivetouch.device.DeviceSettings;

final class RootToggleTask implements Runnable {
	final EasyTouchService service;

	final View view;
	final boolean enable;

	RootToggleTask(EasyTouchService service, boolean enable, View view) {
		this.service = service;
		this.enable = enable;
		this.view = view;
	}

	@Override
	public final void run() {
		// Any exception here, including one from a null settings helper, is caught and leads to
		// the fail task.
		try {
			DeviceSettings settings = service.settingsHelper;
			settings.setTorch(service.getApplicationContext(), !enable);
			service.handler.post(new RootToggleSuccessTask(this));
		} catch (Exception e) {
			e.printStackTrace();
			service.handler.post(new RootToggleFailTask(this));
		}
	}
}
