/*
 * Answers any broadcast it receives with a short toast whose text is the item-click action string,
 * whatever the intent holds.
 */
package com.calbevex.assistivetouch.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class NotificationActionBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Toast.makeText(context, "com.calbevex.intent.action.ITEM_CLICK", Toast.LENGTH_SHORT).show();
    }
}
