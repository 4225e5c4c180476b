/*
 * ViewPager that can refuse paging and keeps touch handling from throwing. While scrollDisabled is
 * true, arrow-key scrolling and touch interception are refused. Arrow directions other than left
 * and right are always ignored. Any exception from the base onTouchEvent is caught and reported as
 * an unconsumed event.
 */
package com.calbevex.assistivetouch.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPagerCompat extends android.support.v4.view.ViewPager {

    private boolean scrollDisabled = false;

    public ViewPagerCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean arrowScroll(int direction) {
        if (scrollDisabled) {
            return false;
        } else if (direction == FOCUS_LEFT || direction == FOCUS_RIGHT) {
            return super.arrowScroll(direction);
        }

        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (scrollDisabled) {
            return false;
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isTouchEventConsumed;
        try {
            isTouchEventConsumed = super.onTouchEvent(event);
        } catch (Exception e) {
            isTouchEventConsumed = false;
        }
        return isTouchEventConsumed;
    }
}
