/*
 * Grid view that measures the full height of all its rows and, when a BoolCheck is set, lets it
 * decide whether touches on empty space are consumed.
 */
package com.calbevex.assistivetouch.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class FullShowGridView extends GridView {

	public FullShowGridView(Context context) {
		super(context);
	}

	public FullShowGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FullShowGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 is the largest size that fits beside a MeasureSpec's mode bits.
		// With AT_MOST the grid reports every row's height, for example inside a ScrollView.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
		        MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	BoolCheck touchInterceptor;

	final public void setTouchInterceptor(BoolCheck touchInterceptor) {
		this.touchInterceptor = touchInterceptor;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (touchInterceptor == null) {
			return super.onTouchEvent(ev);
		}

		if (isEnabled()) {
			int touchX = (int) ev.getX();
			int touchY = (int) ev.getY();
			boolean pointInGridItem = pointToPosition(touchX, touchY) != -1;
			if (pointInGridItem) {
				return super.onTouchEvent(ev);
			} else {
				// The superclass still sees the event so its scroll and press state stay in step;
				// only the consumed result comes from the interceptor.
				super.onTouchEvent(ev);
				return touchInterceptor.check();
			}
		} else {
			// Matches the View rule that a disabled but clickable view still consumes touches.
			return isClickable() || isLongClickable();
		}
	}
}
