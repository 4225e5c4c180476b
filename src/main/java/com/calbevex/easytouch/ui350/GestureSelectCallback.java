/*
 * Completion callback that finishes the gesture-select activity when the boot guide is no longer
 * showing, then rebuilds the activity's adapter through initAdapter.
 */
package com.calbevex.easytouch.ui350;

import com.calbevex.assistivetouch.floatui.DoneCallback;

final class GestureSelectCallback implements DoneCallback {
    final GestureSelectActivity350 activity;

    GestureSelectCallback(GestureSelectActivity350 activity) {
        this.activity = activity;
    }

    @Override
    public final void onDone() {
        if (!BootGuideView.isGuideShowing) {
            this.activity.finish();
        }
        this.activity.initAdapter();
    }
}
