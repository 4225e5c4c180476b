/*
 * When the list reports the item at index as dismissed, removes it from the adapter and refits the
 * list height. The activity is dismissed once no items remain.
 */
package com.calbevex.assistivetouch.messagenotification.ui;

import com.calbevex.assistivetouch.ui.DismissCallback;

final class NotificationRemoveListener implements DismissCallback {
    final EasyTouchNotificationActivity activity;
    
    NotificationRemoveListener(EasyTouchNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemDismissed(int index) {
        activity.adapter.removeItem(index);
        activity.fitListHeight();
        if (activity.adapter.getCount() == 0) {
              activity.dismiss();
          }
        
    }

}
