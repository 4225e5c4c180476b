/*
 * Reports a theme push's "reach" statistic for the owning PushNotifier's current msgId on its own
 * thread, started from showPushNotification only when online.
 */
package com.calbevex.assistivetouch.device;

import android.content.Context;

import com.analytics.agent.AnalyticsTracker;
import com.eventlog.agent.EventTracker;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.simpletools.common.util.ChannelHelper;

import java.util.HashMap;

final class PushReachThread extends Thread {

	final PushNotifier owner;
	final Context context;

	PushReachThread(PushNotifier pushNtf, Context ctx) {
		owner = pushNtf;
		context = ctx;
	}

	@Override
	public final void run() {
		try {
			ThemeManager.getInstance().reportThemeStatistic(context, owner.msgId, "reach");
		} catch (Exception e) {
			HashMap<String, String> m = new HashMap<String, String>();
			m.put(ChannelHelper.getChannel(context), context.getPackageName());
			AnalyticsTracker.trackEvent(context, "push_message", m);
			EventTracker.logError(context, e.getMessage());
			e.printStackTrace();
		}
	}
}
