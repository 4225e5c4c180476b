/*
 * Gesture callbacks that move the adapter's pager one page at a time, within pages 0 to 2, on a
 * horizontal fling. They reach the pager through the PanelTouchListener passed in. All three
 * callbacks return false, so no event is consumed.
 */
package com.calbevex.assistivetouch.adapter350;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ThemeGestureListener extends GestureDetector.SimpleOnGestureListener {
    final PanelTouchListener pagerController;

    ThemeGestureListener(PanelTouchListener panelTouchListener) {
        pagerController = panelTouchListener;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY) {
        // Cleared on every fling, even one too slow to change the page.
        pagerController.isDragging = false;
        // Velocity is in pixels per second. Above 150, a rightward fling, the pager goes back one
        // page: 400 on page 2 gives page 1, while page 0 stays where it is.
        if (velocityX > 150) {
            if (pagerController.adapter.pages.getCurrentItem() == 1) {
                pagerController.adapter.pages.setCurrentItem(0, true);
            } else if (pagerController.adapter.pages.getCurrentItem() == 2) {
                pagerController.adapter.pages.setCurrentItem(1, true);
            }
        } else if (velocityX < -150) {
            if (pagerController.adapter.pages.getCurrentItem() == 1) {
                pagerController.adapter.pages.setCurrentItem(2, true);
            } else if (pagerController.adapter.pages.getCurrentItem() == 0) {
                pagerController.adapter.pages.setCurrentItem(1, true);
            }
        }

        return false;
    }

    @Override
    public final boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
        if (!(Math.abs(downEvent.getX() - downEvent.getY()) > 10.0F)) {
            Math.abs(downEvent.getY() - moveEvent.getY());
        }
        return false;
    }
}
