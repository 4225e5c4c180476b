package com.calbevex.easytouch.ui350;

/**
 * Runs the main screen's auto-start tip later through a handler or another thread.
 */
final class ClientActionRunnable implements Runnable {
    final ClientMainActivity activity;

    ClientActionRunnable(ClientMainActivity aClientMainActivity) {
		super();
		this.activity = aClientMainActivity;
	}
	
    public final void run() {
        activity.showAutoStartTip();
    }
}
