package com.calbevex.assistivetouch.ui;

import android.view.MotionEvent;

/**
 * A ScrollOverListView's interceptor until one is set: it takes no touch, so the list scrolls as
 * a plain ListView.
 */
final class ScrollOverTouchListener implements TouchInterceptor {
	final ScrollOverListView listView;

	ScrollOverTouchListener(ScrollOverListView listView) {
		this.listView = listView;
	}

	@Override
	public final boolean onTouchDown(MotionEvent ev) {
		// Returning false leaves every touch to the ListView itself.
		return false;
	}

	@Override
	public final boolean shouldIntercept(MotionEvent ev) {
		return false;
	}

	@Override
	public final boolean canScrollUp() {
		return false;
	}
}
