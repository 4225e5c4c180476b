/*
 * Deferred click handler that acts on the view id it was built with. The close button finishes the
 * activity. The app-select row opens the app launcher picker for the current panel, then saves the
 * selection and closes. Each category row hands a fixed code to runPanelAction. Ids not listed do
 * nothing.
 */
package com.calbevex.easytouch.ui350;

import com.calbevex.easytouch.AppLauncherSelectActivity;
import com.calbevex.assistivetouch.R;

final class GuideMainPanelClickRunnable implements Runnable {
    final GuideMainPanelSelectActivity activity;
    final int itemId;

    GuideMainPanelClickRunnable(GuideMainPanelSelectActivity activity, int itemId) {
        this.activity = activity;
        this.itemId = itemId;
    }

    @Override
    public final void run() {
        switch (this.itemId) {
            case R.id.bt_main_panel_close:
                this.activity.finish();
                return;
            case R.id.ll_select_app:
                // The panel bean's action is passed in string form, together with the bean itself
                // and the shared static panelType.
                AppLauncherSelectActivity.showForPanelConfig(this.activity.context, this.activity.panelBean.action + "", this.activity.panelBean, GuideMainPanelSelectActivity.panelType);
                // The selection is saved after the picker is launched and before this activity
                // closes.
                GuideMainPanelSelectActivity.saveSelection(this.activity);
                this.activity.finish();
                return;
            case R.id.ll_need_root:
                // Each category row passes its own code, from 11 for the root row down to 4 for
                // the phone row. These rows leave the activity open.
                GuideMainPanelSelectActivity.runPanelAction(this.activity, this.activity.panelBean, 11);
                return;
            case R.id.ll_settings:
                GuideMainPanelSelectActivity.runPanelAction(this.activity, this.activity.panelBean, 10);
                return;
            case R.id.ll_toolbox:
                GuideMainPanelSelectActivity.runPanelAction(this.activity, this.activity.panelBean, 9);
                return;
            case R.id.ll_camera:
                GuideMainPanelSelectActivity.runPanelAction(this.activity, this.activity.panelBean, 5);
                return;
            case R.id.ll_mobilephone:
                GuideMainPanelSelectActivity.runPanelAction(this.activity, this.activity.panelBean, 4);
                return;
            default:
                return;
        }
    }
}
