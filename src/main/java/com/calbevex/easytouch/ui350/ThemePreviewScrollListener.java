/*
 * One-shot layout listener: after a global layout, calls fullScroll(130) on the preview's scroll
 * view if it can still scroll down, then unregisters itself so later layouts trigger nothing.
 */
package com.calbevex.easytouch.ui350;

import android.view.ViewTreeObserver;

final class ThemePreviewScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ThemePreviewActivity activity;

    ThemePreviewScrollListener(ThemePreviewActivity activity) {
        this.activity = activity;
    }

    public final void onGlobalLayout() {
        if (this.activity.scrollView.canScrollVertically(1)) {
            this.activity.scrollView.fullScroll(130);
        }
        this.activity.scrollView.getViewTreeObserver()
                .removeGlobalOnLayoutListener(this);
    }
}
