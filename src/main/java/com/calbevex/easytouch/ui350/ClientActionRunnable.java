package com.calbevex.easytouch.ui350;

/**
 * Lets performAction run later through a handler or another thread.
 */
final class ClientActionRunnable implements Runnable {
    final ClientMainActivity activity;

    ClientActionRunnable(ClientMainActivity aClientMainActivity) {
		super();
		this.activity = aClientMainActivity;
	}
	
    public final void run() {
        activity.performAction();
    }
}
