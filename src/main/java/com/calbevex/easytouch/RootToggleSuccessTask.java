/*
 * Runnable posted after the torch call returns. It sets the view's selection to !enable, the same
 * value passed to setTorch. If the device reports no flash, it then deselects the view and shows a
 * no-flashlight toast.
 */
package com.calbevex.easytouch;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.device.DeviceSettings;

final class RootToggleSuccessTask implements Runnable {
	final RootToggleTask parent;

	RootToggleSuccessTask(RootToggleTask parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		parent.view.setSelected(!parent.enable);
		if (!DeviceSettings.hasFlash(parent.service
				.getApplicationContext())) {
			parent.view.setSelected(false);
			EasyTouchService.showToast(parent.service.getApplicationContext(), R.string.toast_str_noflashlight);
		}
	}
}
