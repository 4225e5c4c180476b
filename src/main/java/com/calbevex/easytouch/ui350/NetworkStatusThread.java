/*
 * Checks ThemeManager.isNewThemeExists on its own thread and reports to activity.handler: 6 for a
 * new theme, 7 for none. The badge view is therefore changed on the handler's thread. An exception
 * sends nothing.
 */
package com.calbevex.easytouch.ui350;

import android.content.Context;

import com.calbevex.assistivetouch.theme.ThemeManager;

final class NetworkStatusThread extends Thread {
	final ClientMainActivity activity;
	final ThemeManager helper;
	final Context context;

	NetworkStatusThread(ClientMainActivity activity, ThemeManager helper,
			Context context) {
		this.activity = activity;
		this.helper = helper;
		this.context = context;
	}

	public final void run() {
		try {
			if (ThemeManager.isNewThemeExists(context))
				activity.handler.obtainMessage(6).sendToTarget();
			else
				activity.handler.obtainMessage(7).sendToTarget();
		} catch (Exception ex) {

		}
	}

}
