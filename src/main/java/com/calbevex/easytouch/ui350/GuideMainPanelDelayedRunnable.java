/*
 * Deferred task that shows the main-panel guide by passing its two stored integers to showGuide.
 * The activity is finished first if the boot guide has ended.
 */
package com.calbevex.easytouch.ui350;

final class GuideMainPanelDelayedRunnable implements Runnable {
    final GuideMainPanelSelectActivity activity;
    final int first;
    final int second;

    GuideMainPanelDelayedRunnable(GuideMainPanelSelectActivity activity, int first, int second) {
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        if (!BootGuideView.isGuideShowing) {
            this.activity.finish();
        }
        this.activity.getResources().getConfiguration().locale.getLanguage();
        this.activity.showGuide(this.first, this.second);
    }
}
