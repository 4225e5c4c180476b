/*
 * Does the same reach report as PushReachThread, for XgPushNotifier's msgId, off the calling
 * thread; a failure is sent to the analytics tracker as an exception and logged as an error, not
 * rethrown.
 */
package com.calbevex.assistivetouch.device;

import android.content.Context;

import com.analytics.agent.AnalyticsTracker;
import com.eventlog.agent.EventTracker;
import com.calbevex.assistivetouch.theme.ThemeManager;

final class ReachThread extends Thread {

	final XgPushNotifier owner;
	final Context context;

	ReachThread(XgPushNotifier xgNtf, Context ctx) {
		owner = xgNtf;
		context = ctx;
	}

	@Override
	public final void run() {
		try {
			ThemeManager.getInstance().reportThemeStatistic(context, owner.msgId, "reach");
		} catch (Exception e) {
			AnalyticsTracker.trackException(context, e);
			EventTracker.logError(context, e.getMessage());
			e.printStackTrace();
		}
	}
}
