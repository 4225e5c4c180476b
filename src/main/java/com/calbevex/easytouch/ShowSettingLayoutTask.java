/*
 * Runnable, created with a ServiceBroadcastReceiver, that calls its service's refreshPanel with
 * the lay_setting id.
 */
package com.calbevex.easytouch;

import com.calbevex.assistivetouch.R;

final class ShowSettingLayoutTask implements Runnable {
    final ServiceBroadcastReceiver parent;

    ShowSettingLayoutTask(ServiceBroadcastReceiver receiver) {
        parent = receiver;
    }

    public final void run() { parent.service.refreshPanel(R.id.lay_setting); }
}
