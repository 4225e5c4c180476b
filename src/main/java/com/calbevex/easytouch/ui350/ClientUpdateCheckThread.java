/*
 * Mirrors the About screen's check for the main client activity. It fetches update information off
 * the UI-posting path and records the "check_version_update" timestamp. It then posts
 * ClientUpdateRunnable with the result, or ClientNoUpdateRunnable, which shows a short "newest
 * version" Snackbar, when the result is null.
 */
package com.calbevex.easytouch.ui350;

import com.calbevex.assistivetouch.bean.UpdateInfo;
import com.calbevex.assistivetouch.device.ThemeDownloadHelper;
import com.calbevex.assistivetouch.helper.DailyTimer;

final class ClientUpdateCheckThread extends Thread {
    final ClientMainActivity activity;

    ClientUpdateCheckThread(ClientMainActivity aClientMainActivity) {
		super();
		this.activity = aClientMainActivity;
	}
	
    @Override
	public final void run() {
		ThemeDownloadHelper.getInstance();
		UpdateInfo newVersionInfo = ThemeDownloadHelper.fetchUpdateInfo(activity.getApplicationContext());
		activity.getApplicationContext();
  	    DailyTimer.recordTimestamp("check_version_update");
		if (newVersionInfo != null) {
		    activity.handler.post(new ClientUpdateRunnable(this,
			newVersionInfo));
		} else {
		    activity.handler.post(new ClientNoUpdateRunnable(this));
		}
	}

}
