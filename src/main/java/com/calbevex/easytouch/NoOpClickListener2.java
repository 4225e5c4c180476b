/*
 * Gives the dialog box an empty click handler, so taps on it are consumed and never reach the
 * full-screen window's listener.
 */
package com.calbevex.easytouch;

import android.view.View;

final class NoOpClickListener2 implements View.OnClickListener {
    final AppLauncherPanel dialog;

    NoOpClickListener2(AppLauncherPanel dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // actually do nothing
    }
}
