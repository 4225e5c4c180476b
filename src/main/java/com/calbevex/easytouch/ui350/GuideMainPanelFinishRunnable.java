/*
 * Closes the activity held by its parent GuideMainPanelAdapterRunnable, which posts this task 500
 * ms after attaching the adapter.
 */
package com.calbevex.easytouch.ui350;

final class GuideMainPanelFinishRunnable implements Runnable {
    final GuideMainPanelAdapterRunnable parent;

    GuideMainPanelFinishRunnable(GuideMainPanelAdapterRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        this.parent.activity.finish();
    }
}
