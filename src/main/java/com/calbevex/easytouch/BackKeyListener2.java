/*
 * Hides the recent-task panel when the back key reaches its window, and consumes only that key.
 */
package com.calbevex.easytouch;

import android.view.KeyEvent;
import android.view.View;

final class BackKeyListener2 implements View.OnKeyListener {
    final AppLauncherPanel dialog;

    BackKeyListener2(AppLauncherPanel dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean result = false;
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Runs for both the down and the up event of the key; other keys return false and pass
            // on.
            dialog.hide();
            result = true;
        }
        return result;
    }
}
