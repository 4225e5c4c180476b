/*
 * Broadcasts ACTION_UPDATE_WINDOW_FLAG_IS_LISTENBACK with isListen set to true through the
 * receiver's service. AccessibilityReceiver posts this task 120 ms after it handles a back
 * request.
 */
package com.calbevex.easytouch;

import android.content.Intent;

final class ListenBroadcastTask implements Runnable {

    @Override
    public final void run() {
        Intent i = new Intent(
                EasyTouchService.ACTION_UPDATE_WINDOW_FLAG_IS_LISTENBACK);
        i.putExtra("isListen", true);
        receiver.service.sendBroadcast(i);
    }

    ListenBroadcastTask(AccessibilityReceiver receiver) {
        this.receiver = receiver;
    }

    private final AccessibilityReceiver receiver;
}
