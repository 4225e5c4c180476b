/*
 * Runs theme upkeep on a worker thread for the main client activity, in a fixed order. It checks
 * the theme backup, reads the failed theme names, removes them when there are any, and then syncs
 * themes. Any exception stops the remaining steps and is printed, then passed with the application
 * context to two external calls.
 */
package com.calbevex.easytouch.ui350;

import com.calbevex.assistivetouch.theme.ThemeManager;

final class ClientInitThread extends Thread {
    final ClientMainActivity activity;

    ClientInitThread(ClientMainActivity aClientMainActivity) {
		super();
		this.activity = aClientMainActivity;
	}
	
    @Override
    public final void run() {
	    try {
	    ThemeManager.getInstance().checkThemeBackup(activity);
		final String[] themeFailNames = ThemeManager
		    .getInstance().getThemeFailNames(
			activity);
		// A null or empty array skips removal; the third argument is always false here.
		if (themeFailNames != null && themeFailNames.length > 0) {
		    ThemeManager.getInstance()
			.removeFailedThemes(activity,
			    themeFailNames, false);
		}
		ClientMainActivity.syncThemes(activity);
	    } catch (Exception e) {
		e.printStackTrace();
		com.d.a.b_2.a(activity.getApplicationContext(), e);
		com.e.a.a_2.b(activity.getApplicationContext(), e.getMessage());
	    }
    }
}
