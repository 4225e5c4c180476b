/*
 * Posted to the UI thread by AppLoadThread with the loaded app list; it hides the progress view,
 * shows the grid and gives the grid a new AppListAdapter.
 */
package com.calbevex.easytouch;

import android.view.View;

import com.calbevex.assistivetouch.R;

import java.util.List;

final class AppListUpdateRunnable implements Runnable {
	final AppLoadThread thread;
	final List apps;
	
	AppListUpdateRunnable(AppLoadThread thread, List apps) {
		this.thread = thread;
		this.apps = apps;
	}
	
	@Override
	public final void run() {
		thread.activity.findViewById(R.id.progress).setVisibility(View.GONE);
	
		// 在UI线程中，填充适配器
		thread.activity.gridView.setVisibility(View.VISIBLE);
		thread.activity.gridView.setAdapter(new AppListAdapter(thread.activity, apps));
	}
}
