/*
 * Opens CustomNotificationItemSelectActivity350 for the clicked item and passes the position
 * stored in the view's tag as the position extra.
 */
package com.calbevex.easytouch.ui350;

import android.content.Intent;
import android.view.View;

final class NotificationItemClickListener implements View.OnClickListener {
  final NotificationSettingActivity350 activity;
  
  NotificationItemClickListener(NotificationSettingActivity350 activity) {
    this.activity = activity;
  }
  
  public final void onClick(View view) {
    // The tag must be an Integer; a missing tag or one of another type throws at this cast or
    // unboxing.
    int i = ((Integer)view.getTag()).intValue();
    Intent intent = new Intent(this.activity.getApplicationContext(), CustomNotificationItemSelectActivity350.class);
    intent.putExtra("position", i);
    this.activity.startActivity(intent);
  }
}
