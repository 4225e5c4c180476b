/*
 * Listens for a custom kill action and, when it arrives, asks ExitManager to schedule an exit
 * timer. Any other action is ignored.
 */
package com.calbevex.assistivetouch.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calbevex.simpletools.common.util.ExitManager;

public class KillSelfBroadcastReceiver extends BroadcastReceiver {
    /*
     * (non-Javadoc)
     * 
     * @see android.content.BroadcastReceiver#onReceive(android.content.Context,
     * android.content.Intent)
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Calling equals on the constant keeps a null action from throwing.
        if ("com.calbevex.intent.action.KILL_MYSELF".equals(action)) {
            ExitManager.scheduleExitTimer();
        }
    }
}
