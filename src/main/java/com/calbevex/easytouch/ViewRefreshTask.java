/*
 * Runnable that holds a view and, when run, passes it to the service's handleViewClick.
 */
package com.calbevex.easytouch;

import android.view.View;

final class ViewRefreshTask implements Runnable {

	final View view;
	final EasyTouchService service;

	ViewRefreshTask(EasyTouchService s, View v) {
		this.service = s;
		this.view = v;
	}

	@Override
	public final void run() {
		service.handleViewClick(view);
	}
}
