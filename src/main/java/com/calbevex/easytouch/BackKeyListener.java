/*
 * Turns a back-key release into the service's saved action, and consumes every back-key event.
 */
package com.calbevex.easytouch;

import android.view.KeyEvent;
import android.view.View;

final class BackKeyListener implements android.view.View.OnKeyListener {
    final EasyTouchService service;
    
    BackKeyListener(EasyTouchService service) {
        this.service = service;
    }
    
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Only ACTION_UP acts, so one press fires once. The down event still falls through to
            // return true and is consumed.
            if (event != null && event.getAction() == KeyEvent.ACTION_UP) {
                service.triggerSavedAction();
            }
        } else {
            // Other keys return false so the view handles them normally.
            return false;
        }
        return true;
    }
}
