/*
 * AppCompat activity base that removes the title bar and forwards create, pause and resume to both
 * tracking agents; BaseActivity builds on it.
 */
package com.calbevex.simpletools.common;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import com.analytics.agent.AnalyticsTracker;
import com.stats.agent.EventTracker;

public class BaseServiceActivity extends AppCompatActivity{

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		// Requested before super.onCreate, since window features must be set before any content
		// view exists.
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
