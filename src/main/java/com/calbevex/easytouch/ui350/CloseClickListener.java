/*
 * Click handler that closes the owning gesture-select activity by calling finish on it whenever
 * the view it is attached to is clicked.
 */
package com.calbevex.easytouch.ui350;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final GestureSelectActivity350 activity;

    CloseClickListener(GestureSelectActivity350 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
