/*
 * Runnable that launches BlankActivity from the service's application context, passing true to its
 * launch method.
 */
package com.calbevex.easytouch;

import com.calbevex.assistivetouch.ui.BlankActivity;

final class BlankActivityLauncher implements Runnable {

	final EasyTouchService service;

	BlankActivityLauncher(EasyTouchService service) {
		this.service = service;
	}

	@Override
	public final void run() {
		BlankActivity.launch(service.getApplicationContext(), true);
	}
}
