/*
 * ViewPager whose canScroll always returns false. Horizontal drags are therefore never left to
 * scrollable child views and always page the pager itself.
 */
package com.calbevex.assistivetouch.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class ViewPagerScrollSmooth extends ViewPager {

    public ViewPagerScrollSmooth(Context context) {
        super(context);
    }

    public ViewPagerScrollSmooth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        return false;
    }
}
