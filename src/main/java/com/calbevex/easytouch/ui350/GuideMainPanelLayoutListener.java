/*
 * One-shot layout listener that highlights the first grid item once the main panel grid is laid
 * out, then unregisters itself. The activity is finished first if the boot guide has ended.
 */
package com.calbevex.easytouch.ui350;

import android.view.ViewTreeObserver;

final class GuideMainPanelLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final GuideMainPanelSelectActivity activity;

    GuideMainPanelLayoutListener(GuideMainPanelSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        if (!BootGuideView.isGuideShowing) {
            this.activity.finish();
        }
        this.activity.highlightFirstItem();
        this.activity.mainPanelGrid.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
