/*
 * Opens the stored ActionItem for the activity's current panel bean through openItem. Any
 * exception is caught and printed, so a failed open does not propagate out of the handler
 * callback.
 */
package com.calbevex.easytouch.ui350;

import com.calbevex.assistivetouch.bean.ActionItem;

final class GuideMainPanelItemRunnable implements Runnable {
    final ActionItem item;
    final GuideMainPanelItemClickListener parent;

    GuideMainPanelItemRunnable(GuideMainPanelItemClickListener parent, ActionItem item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public final void run() {
        try {
            GuideMainPanelSelectActivity.openItem(this.parent.activity, this.parent.activity.panelBean, this.item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
