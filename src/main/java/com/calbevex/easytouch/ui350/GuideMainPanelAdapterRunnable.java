/*
 * Builds a GuideMainPanelSelectAdapter over the activity's items, attaches it to the main panel
 * grid and forces a redraw. It then schedules GuideMainPanelFinishRunnable to close the activity
 * 500 ms later. The activity is finished first if the boot guide has ended.
 */
package com.calbevex.easytouch.ui350;

final class GuideMainPanelAdapterRunnable implements Runnable {
    final GuideMainPanelSelectActivity activity;

    GuideMainPanelAdapterRunnable(GuideMainPanelSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!BootGuideView.isGuideShowing) {
            this.activity.finish();
        }
        GuideMainPanelSelectAdapter adapter = new GuideMainPanelSelectAdapter(this.activity, this.activity.items);
        this.activity.mainPanelGrid.setAdapter(adapter);
        this.activity.mainPanelGrid.invalidate();
        this.activity.handler.postDelayed(new GuideMainPanelFinishRunnable(this), 500);
    }
}
