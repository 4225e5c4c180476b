/*
 * Listens for the close-system-dialogs broadcast and acts only when its reason is the home key. It
 * then notifies the activity and broadcasts CLOSE_TOUCH_ACTION. When the receiving context is the
 * service and it has deletable items or is in edit mode, it also refreshes the service's custom
 * panel.
 */
package com.calbevex.easytouch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SystemDialogReceiver
  extends BroadcastReceiver
{
  final MainPanelSelectActivity activity;
  
  SystemDialogReceiver(MainPanelSelectActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onReceive(Context context, Intent intent)
  {
    // A missing reason extra passes this check but then fails the homekey comparison, so nothing
    // happens.
    if ((intent != null) && ("android.intent.action.CLOSE_SYSTEM_DIALOGS".equals(intent.getAction())) && (!"globalactions".equals(intent.getStringExtra("reason"))))
    {
      if ("homekey".equals(intent.getStringExtra("reason")))
      {
        this.activity.onHomeKey();
        
        Intent closeIntent = new Intent();
        closeIntent.setAction(EasyTouchService.CLOSE_TOUCH_ACTION);
        context.sendBroadcast(closeIntent);
        // The cast is guarded by instanceof; for any other context only the activity notification
        // and the close broadcast happen.
        if (((context instanceof EasyTouchService)) && ((((EasyTouchService)context).hasDeletableMainItems()) || (((EasyTouchService)context).panelAdapter.editMode)))
        {
          EasyTouchService service = (EasyTouchService)context;
          ((EasyTouchService)context).viewPager.getCurrentPage();
          service.refreshCustomPanel(false);
        }
      }
      else
      {
        "recentapps".equals(intent.getStringExtra("reason"));
      }
    }
  }
}
