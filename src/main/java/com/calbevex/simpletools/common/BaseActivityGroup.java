/*
 * ActivityGroup base that hides the title bar and reports create, pause and resume to both
 * tracking agents, in the same way as BaseServiceActivity.
 */
package com.calbevex.simpletools.common;

import android.app.ActivityGroup;
import android.os.Bundle;
import android.view.Window;

import com.analytics.agent.AnalyticsTracker;
import com.stats.agent.EventTracker;

public class BaseActivityGroup extends ActivityGroup{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is added, so this runs ahead of
		// super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		EventTracker.onActivityCreate(this);
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsTracker.onPause(this);
		EventTracker.onActivityPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsTracker.onResume(this);
		EventTracker.onActivityResume(this);
	}
	
}
