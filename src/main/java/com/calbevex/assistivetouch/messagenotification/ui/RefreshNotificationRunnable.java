/*
 * Deferred refresh posted by NotificationActionReceiver: refits the activity's list height, then
 * tells its adapter that the data changed.
 */
package com.calbevex.assistivetouch.messagenotification.ui;

final class RefreshNotificationRunnable implements Runnable {
    final NotificationActionReceiver receiver;
    
    RefreshNotificationRunnable(NotificationActionReceiver receiver) {
        this.receiver = receiver;
    }
    
    @Override
    public final void run() {
        receiver.activity.fitListHeight();
        receiver.activity.adapter.notifyDataSetChanged();
    }

}
