/*
 * Gives the ViewPager its accessibility behaviour. Events and node info report it as the ViewPager
 * class, and scrollability depends on having more than one page. Forward and backward scroll
 * actions are offered only when canScrollHorizontally allows that direction, and are performed
 * through setCurrentItem. Performing an action checks the same condition again, so a request that
 * no longer applies returns false.
 */
package com.calbevex.assistivetouch.ui;

import android.os.Bundle;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityEventCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v4.view.accessibility.AccessibilityRecordCompat;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

/**
 * ViewPager的无障碍支持
 */
final class ViewPagerAccessibilityDelegate extends AccessibilityDelegateCompat {
    final ViewPager pager;
    ViewPagerAccessibilityDelegate(ViewPager pager) {
        this.pager = pager;
    }
    /**
     * True only with an adapter holding at least two pages; a null adapter, or 0 or 1 pages, gives
     * false.
     */
    private boolean isPagerScrollable() {
        return pager.pagerAdapter != null && pager.pagerAdapter.getCount() > 1;

    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        event.setClassName(ViewPager.class.getName());
        final AccessibilityRecordCompat recordCompat = AccessibilityRecordCompat.obtain();
        recordCompat.setScrollable(isPagerScrollable());
        // For scroll events with an adapter, the item count is set and the from and to indices are
        // both set to the current item.
        if (event.getEventType() == AccessibilityEventCompat.TYPE_VIEW_SCROLLED) {
            if (pager.pagerAdapter != null) {
                recordCompat.setItemCount(pager.pagerAdapter.getCount());
                recordCompat.setFromIndex(pager.currentItem);
                recordCompat.setToIndex(pager.currentItem);
            }
        }

    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(ViewPager.class.getName());

        info.setScrollable(isPagerScrollable());
        // Direction 1 tests rightward scrolling and -1 leftward; each action is added on its own,
        // so a page with room on both sides offers both.
        if (pager.canScrollHorizontally(1)) {
            info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD);
        }
        if (pager.canScrollHorizontally(-1)) {
            info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD);
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        // The base delegate gets first refusal; the scroll actions are tried only when it does not
        // handle the action.
        if (super.performAccessibilityAction(host, action, args)) {
            return true;
        }
        switch (action) {
            // Moves exactly one page, for example from item 3 to item 4; when the pager cannot
            // scroll that way, the case returns false instead of falling through.
            case AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD: {
                if (pager.canScrollHorizontally(1)) {
                    pager.setCurrentItem(pager.currentItem + 1);
                    return true;
                }
            }
            return false;

            case AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD: {
                if (pager.canScrollHorizontally(-1)) {
                    pager.setCurrentItem(pager.currentItem - 1);
                    return true;
                }
            }
            return false;

        }
        return false;
    }
}
