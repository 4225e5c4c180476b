package com.calbevex.easytouch.ui350;

import android.support.design.widget.Snackbar;

import com.calbevex.assistivetouch.R;

/**
 * Posted when no newer version exists; shows a short Snackbar on the activity's toolbar.
 */
final class ClientNoUpdateRunnable implements Runnable {
    final ClientUpdateCheckThread checkThread;

    ClientNoUpdateRunnable(ClientUpdateCheckThread aClientUpdateCheckThread) {
		super();
		this.checkThread = aClientUpdateCheckThread;
	}
	
    public final void run() {
		Snackbar
				.make(checkThread.activity.toolbar, checkThread.activity.getString(R.string.version_newest), Snackbar.LENGTH_SHORT)
				.show();
    }
}
