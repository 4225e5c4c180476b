/*
 * Closes the screenshot settings screen on click with a slide transition.
 */
package com.calbevex.easytouch;

import android.view.View;

import com.calbevex.assistivetouch.R;

final class CloseActivityClickListener2 implements View.OnClickListener {
    final ScreentshotSettingActivity activity;

    CloseActivityClickListener2(ScreentshotSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // Calling this right after finish applies the slide-left-in and slide-right-out animations
        // to that exit.
        activity.overridePendingTransition(
                R.anim.slide_left_in,
                R.anim.slide_right_out);
    }
}
