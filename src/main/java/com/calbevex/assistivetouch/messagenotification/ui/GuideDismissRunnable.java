/*
 * Delayed step after the guide sends the user to system settings: it closes the guide, then starts
 * ETGuildTipActivity with the dialog's context and the value 20.
 */
package com.calbevex.assistivetouch.messagenotification.ui;

import com.calbevex.easytouch.ui350.ETGuildTipActivity;

final class GuideDismissRunnable implements Runnable {
    final GuideNotificationSettingDialog dialog;
    
    GuideDismissRunnable(GuideNotificationSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.closeGuide();
        ETGuildTipActivity.start(dialog.context, 20);
    }

}
