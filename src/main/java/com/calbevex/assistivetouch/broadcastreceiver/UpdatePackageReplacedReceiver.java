/*
 * Checks whether a received broadcast is a package-replaced event. The matching branch is empty,
 * so no broadcast leads to any action.
 */
package com.calbevex.assistivetouch.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UpdatePackageReplacedReceiver extends BroadcastReceiver {

    /*
     * (non-Javadoc)
     * 
     * @see android.content.BroadcastReceiver#onReceive(android.content.Context,
     * android.content.Intent)
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // This action is sent when a newer version of an installed package replaces it.
        if (action.equals(Intent.ACTION_PACKAGE_REPLACED)) {
        }
    }
}
