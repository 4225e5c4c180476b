/*
 * Receives the broadcasts registered for this receiver and returns without acting on them, because
 * its onReceive override has an empty body.
 */
package com.calbevex.assistivetouch.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AppWidgetUpdateReceiver extends BroadcastReceiver {

    /*
     * (non-Javadoc)
     * 
     * @see android.content.BroadcastReceiver#onReceive(android.content.Context,
     * android.content.Intent)
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
