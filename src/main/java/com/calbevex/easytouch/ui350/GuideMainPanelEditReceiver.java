package com.calbevex.easytouch.ui350;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Guide mode of the main-panel picker: the guide's edit request points at the first item again,
 * and the guide's close ends the screen.
 */
final class GuideMainPanelEditReceiver extends BroadcastReceiver {
    final GuideMainPanelSelectActivity activity;

    GuideMainPanelEditReceiver(GuideMainPanelSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        // Matched exactly; any other action, or none, is ignored.
        if ("com.calbevex.easytouch.guide.edit.notify".equals(action)) {
            this.activity.highlightFirstItem();
        } else if ("com.calbevex.easytouch.guide.close".equals(action)) {
            this.activity.finish();
        }
    }
}
