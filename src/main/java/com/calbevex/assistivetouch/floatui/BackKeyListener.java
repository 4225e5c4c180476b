/*
 * Consumes every back-key event on the overlay panel by returning true, so a back press neither
 * closes nor changes the panel. Any other key code returns false and is passed on to default key
 * handling.
 */
package com.calbevex.assistivetouch.floatui;

import android.view.KeyEvent;
import android.view.View;

final class BackKeyListener implements View.OnKeyListener {
    final GuidePanelController panel;

    BackKeyListener(GuidePanelController panel) {
        super();
        this.panel = panel;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean handled;
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (event != null) {
                event.getAction();
            }
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
