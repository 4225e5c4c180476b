/*
 * When started, the upload runs on this thread rather than the caller's. Any exception is reported
 * to both AnalyticsTracker and EventTracker and printed, and then the thread ends. Nothing tells
 * the caller whether the upload succeeded.
 */
package com.calbevex.easytouch.ui350;

import android.content.Context;

import com.analytics.core.AnalyticsTracker;
import com.events.stats.EventTracker;
import com.calbevex.assistivetouch.theme.ThemeManager;

/**
 * Uploads the given device token through ThemeManager.uploadRegistrationId off the main thread.
 */
final class HelperCallThread extends Thread {
	final ClientMainActivity activity;
	final ThemeManager helper;
	final Context context;
	final String text;

	HelperCallThread(ClientMainActivity activity, ThemeManager helper,
			Context context, String text) {
		this.activity = activity;
		this.helper = helper;
		this.context = context;
		this.text = text;
	}

	public final void run() {
		try {
			ThemeManager.uploadRegistrationId(context, text);
		} catch (Exception e) {
			AnalyticsTracker.reportError(context, e);
			EventTracker.reportError(context, e.getMessage());
			e.printStackTrace();
		}
	}
}
