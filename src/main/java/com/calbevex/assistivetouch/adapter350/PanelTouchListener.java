/*
 * Feeds every touch on a panel button to a GestureDetector built from the adapter's context and a
 * ThemeGestureListener holding this listener. onTouch consumes the event only when the detector
 * returns true. The adapter's pages must be set before construction.
 */
package com.calbevex.assistivetouch.adapter350;

import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class PanelTouchListener implements View.OnTouchListener {
    final PanelSettingAdapter adapter;
    boolean isDragging;
    private GestureDetector gestureDetector;
    private ViewPager pager;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return gestureDetector.onTouchEvent(motionEvent);
    }

    public PanelTouchListener(PanelSettingAdapter panelSettingAdapter) {
        adapter = panelSettingAdapter;
        isDragging = false;
        pager = adapter.pages;
        gestureDetector = new GestureDetector(adapter.context, new ThemeGestureListener(this));
    }
}
