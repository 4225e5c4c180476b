/*
 * Queries launcher activities away from the UI thread, then passes the result to
 * AppListUpdateRunnable through runOnUiThread, because only the UI thread may touch the views.
 */
package com.calbevex.easytouch;

import android.content.pm.ResolveInfo;

import java.util.List;

final class AppLoadThread extends Thread {
	final AppActivitySelectActivity activity;
	
	AppLoadThread(AppActivitySelectActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		List<ResolveInfo> activities = AppActivitySelectActivity.queryLauncherActivities(activity.getApplicationContext());
		activity.runOnUiThread(new AppListUpdateRunnable(this, activities));
	}
}
