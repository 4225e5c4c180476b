/*
 * Hides the popup, keeping its message, when the back key reaches the popup's window view.
 */
package com.calbevex.assistivetouch.messagenotification.ui;

import android.view.KeyEvent;
import android.view.View;

final class PopupKeyListener implements View.OnKeyListener {
    final NotificationPopup popup;
        
    PopupKeyListener(NotificationPopup popup) {
        this.popup = popup;
    }
    
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean ok = true;
        // Returns true only for the back key, marking it handled; any other key returns false so
        // it is passed on.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            popup.hidePopup(true);
        } else{
            ok = false;
        }
        return ok;
    }

    
}
