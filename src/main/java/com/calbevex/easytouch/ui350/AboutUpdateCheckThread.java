/*
 * Fetches update information on this worker thread and records the check under
 * "check_version_update" whatever the outcome. It then posts exactly one runnable to the
 * AboutSettingActivity's handler: AboutShareRunnable carrying the result, or
 * VersionNewestToastRunnable when nothing came back.
 */
package com.calbevex.easytouch.ui350;

import com.calbevex.assistivetouch.bean.UpdateInfo;
import com.calbevex.assistivetouch.device.ThemeDownloadHelper;
import com.calbevex.assistivetouch.helper.DailyTimer;

final class AboutUpdateCheckThread extends Thread {
    final AboutSettingActivity activity;

    AboutUpdateCheckThread(AboutSettingActivity aboutsetting) {
		super();
		this.activity = aboutsetting;
	}
	
    @Override
	public final void run() {
		ThemeDownloadHelper.getInstance();
		UpdateInfo newVersionInfo = ThemeDownloadHelper.fetchUpdateInfo(activity.getApplicationContext());
	    activity.getApplicationContext();
		DailyTimer.recordTimestamp("check_version_update");
		// A null result is the only case treated as "no newer version"; any non-null UpdateInfo is
		// handed on unchecked.
		if (newVersionInfo != null) {
		    activity.handler.post(new AboutShareRunnable(this, newVersionInfo));
		} else {
		    activity.handler.post(new VersionNewestToastRunnable(this));
		}
	}

}
