/*
 * Shows the update dialog for one UpdateInfo on the activity held by its AboutUpdateCheckThread
 * owner.
 */
package com.calbevex.easytouch.ui350;

import com.calbevex.assistivetouch.bean.UpdateInfo;
import com.calbevex.assistivetouch.device.ThemeDownloadHelper;

final class AboutShareRunnable implements Runnable {
	final UpdateInfo bean;
	final AboutUpdateCheckThread owner;
	AboutShareRunnable(AboutUpdateCheckThread owner,
			UpdateInfo bean) {
		this.owner = owner;
		this.bean = bean;
	}
	public final void run() {
		ThemeDownloadHelper.getInstance();
		AboutSettingActivity activity = owner.activity;
		owner.activity.getApplicationContext().getPackageName();
		// owner.activity is read when this runs, not when it is built, so the dialog uses whatever
		// activity the owner holds at that moment.
		ThemeDownloadHelper.showUpdateDialog(activity, bean);
	}
}
