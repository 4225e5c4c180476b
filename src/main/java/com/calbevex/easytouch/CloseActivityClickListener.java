/*
 * Closes the notification settings screen when clicked, sliding the new screen in from the left
 * and the closing one out to the right.
 */
package com.calbevex.easytouch;

import android.view.View;

import com.calbevex.assistivetouch.R;

final class CloseActivityClickListener
  implements View.OnClickListener
{
  final NotificationSettingActivity activity;
  
  CloseActivityClickListener(NotificationSettingActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(View view)
  {
    this.activity.finish();
    // Called right after finish() so that this close uses these two animations instead of the
    // default transition.
    this.activity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
  }
}
