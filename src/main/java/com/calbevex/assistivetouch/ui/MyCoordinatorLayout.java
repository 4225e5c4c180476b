/*
 * Coordinator layout that dispatches touches as usual but swallows any exception thrown while
 * doing so.
 */
package com.calbevex.assistivetouch.ui;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyCoordinatorLayout extends CoordinatorLayout {

	public MyCoordinatorLayout(Context context) {
		super(context);
	}

	public MyCoordinatorLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyCoordinatorLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
        	return super.dispatchTouchEvent(ev);
        } catch (Exception e)
        {
        	// exceptions raised while dispatching are ignored
        }
		// Reached only after an exception, in which case the event is reported as not handled.
		return false;
	}
}
