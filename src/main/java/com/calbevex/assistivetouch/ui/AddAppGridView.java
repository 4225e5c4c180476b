/*
 * Grid view that, once a KeyCodeFilter is set, lets the filter decide whether touches on empty
 * space are consumed. A touch counts as empty space when no item lies under it. Touches on items,
 * and every touch while no filter is set, get normal GridView handling.
 */
package com.calbevex.assistivetouch.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class AddAppGridView extends GridView {

	KeyCodeFilter touchInterceptor;
	
	public AddAppGridView(Context context) {
		super(context);
	}

	public AddAppGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AddAppGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public final void setTouchInterceptor(KeyCodeFilter touchInterceptor) {
		this.touchInterceptor = touchInterceptor;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (touchInterceptor == null) {
			return super.onTouchEvent(ev);
		}
		if (!isEnabled()) {
			// A disabled view that is clickable still consumes the touch
            // events, it just doesn't respond to them.
            return isClickable() || isLongClickable();
		}
		// The grid still processes the event, but its return value is replaced by the filter's
		// verdict on the masked action.
		if (this.pointToPosition((int) ev.getX(), (int) ev.getY()) == -1) {
			super.onTouchEvent(ev);
			return this.touchInterceptor.accept(ev.getActionMasked());
		} else {
			return super.onTouchEvent(ev);
		}		
	}
}
