/*
 * Runs after a switch-panel choice: it may show the "setting_panel" rating prompt, logs
 * "pop_praisebox" to both trackers only if the prompt is shown, and then dismisses the activity in
 * either case.
 */
package com.calbevex.easytouch;

import com.analytics.agent.AnalyticsTracker;
import com.stats.agent.EventTracker;

import java.util.HashMap;

final class PanelDismissRunnable implements Runnable {
	final SwitchPanelItemClickListener listener;
	
	PanelDismissRunnable(SwitchPanelItemClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void run() {
		if (listener.activity.settingsHelper.promptOnKeyAlt("setting_panel")) {  
		    HashMap<String, String> tags = new HashMap<String, String>();  
		    tags.put("type", "settingpanel");  
		    AnalyticsTracker.onEvent(listener.activity.context, "pop_praisebox", tags);  
		    EventTracker.onEvent(listener.activity.context, "pop_praisebox", "settingpanel");  
		}  
		  
		listener.activity.dismiss();
	}
}
