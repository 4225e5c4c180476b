/*
 * Background thread that takes a screenshot through the DeviceController singleton. It posts the
 * returned Bundle to the service's handler for ScreenshotResultTask, which also accepts a null
 * result.
 */
package com.calbevex.easytouch;

import android.os.Bundle;

import com.calbevex.assistivetouch.device.DeviceController;

final class ScreenshotThread extends Thread {
	final EasyTouchService service;
	final boolean fromMainPanel;

	ScreenshotThread(EasyTouchService service, boolean fromMainPanel) {
		this.service = service;
		this.fromMainPanel = fromMainPanel;
	}

	@Override
	public final void run() {
		Bundle result = DeviceController.getInstance().takeScreenshot(service);
		service.handler.post(new ScreenshotResultTask(this, result));
	}
}
