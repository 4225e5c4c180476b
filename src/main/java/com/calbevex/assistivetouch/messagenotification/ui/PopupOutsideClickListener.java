/*
 * Hides the popup when the full-screen window is tapped outside the bubble, leaving the message in
 * EasyTouchService.messages.
 */
package com.calbevex.assistivetouch.messagenotification.ui;

import android.view.View;

final class PopupOutsideClickListener implements View.OnClickListener {
        final NotificationPopup popup;
        
        PopupOutsideClickListener(NotificationPopup popup) {
            this.popup = popup;
        }

        @Override
        public final void onClick(View v) {
            popup.hidePopup(true);
        }
    }
