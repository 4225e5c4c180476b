/*
 * Handles a tap on the notification bubble: fires the message's PendingIntent if it has one, then
 * hides the popup with isOutside false, which also removes the message.
 */
package com.calbevex.assistivetouch.messagenotification.ui;

import android.app.PendingIntent;
import android.view.View;

final class PopupClickListener implements View.OnClickListener {
        final NotificationPopup popup;
        
        PopupClickListener(NotificationPopup popup) {
            this.popup = popup;
        }
        @Override
        public final void onClick(View v) {
            if (popup.message != null) {
                try {
                    if (popup.message.intent != null) {
                      popup.message.intent.send();
                }
                } catch (PendingIntent.CanceledException e) {
                    e.printStackTrace();
                }

            }
            popup.hidePopup(false);

            
        }
        
    }
