/*
 * Completion callback for the main-panel guide. It finishes the activity if the boot guide has
 * ended, vibrates when haptics are enabled, and then refreshes the activity's adapter.
 */
package com.calbevex.easytouch.ui350;

import com.calbevex.assistivetouch.floatui.DoneCallback;
import com.calbevex.assistivetouch.helper.Haptics;

final class GuideMainPanelCallback implements DoneCallback {
    final GuideMainPanelSelectActivity activity;

    GuideMainPanelCallback(GuideMainPanelSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDone() {
        if (!BootGuideView.isGuideShowing) {
            this.activity.finish();
        }
        Haptics.vibrateIfEnabled(this.activity);
        this.activity.refreshAdapter();
    }
}
