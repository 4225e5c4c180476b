/*
 * One-shot global-layout listener. Once the grid is laid out, it finishes the activity if the boot
 * guide has ended, shows the guide hint, and then unregisters itself from the grid's tree
 * observer.
 */
package com.calbevex.easytouch.ui350;

import android.view.ViewTreeObserver;

final class GestureSelectLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final GestureSelectActivity350 activity;

    GestureSelectLayoutListener(GestureSelectActivity350 activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        if (!BootGuideView.isGuideShowing) {
            this.activity.finish();
        }
        this.activity.showGuideHint();
        this.activity.gridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
