package com.calbevex.assistivetouch.ui;

import android.view.MotionEvent;

/**
 * Told by a ScrollOverListView about its touches; a true answer means the list consumes the event.
 */
public interface TouchInterceptor {
	boolean onTouchDown(MotionEvent ev);

	boolean shouldIntercept(MotionEvent ev);

	/**
	 * Asked when the user drags up at the bottom of the list.
	 */
	boolean canScrollUp();
}
