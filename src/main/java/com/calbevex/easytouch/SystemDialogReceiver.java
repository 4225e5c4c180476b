package com.calbevex.easytouch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SystemDialogReceiver
  extends BroadcastReceiver
{
  final MainPanelSelectActivity activity;
  
  SystemDialogReceiver(MainPanelSelectActivity paramMainPanelSelectActivity)
  {
    this.activity = paramMainPanelSelectActivity;
  }
  
  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    // Only CLOSE_SYSTEM_DIALOGS counts, and reason "globalactions" (the power menu) is ignored.
    if ((paramIntent != null) && ("android.intent.action.CLOSE_SYSTEM_DIALOGS".equals(paramIntent.getAction())) && (!"globalactions".equals(paramIntent.getStringExtra("reason"))))
    {
      // On Home, the floating touch is closed and any edit mode of the service panel is left with
      // a refresh.
      if ("homekey".equals(paramIntent.getStringExtra("reason")))
      {
        this.activity.onHomeKey();
        
        Intent localIntent = new Intent();
        localIntent.setAction(EasyTouchService.CLOSE_TOUCH_ACTION);
        paramContext.sendBroadcast(localIntent);
        // Only applies when the receiver context is the service itself; other contexts just send
        // the broadcast.
        if (((paramContext instanceof EasyTouchService)) && ((((EasyTouchService)paramContext).hasDeletableMainItems()) || (((EasyTouchService)paramContext).panelAdapter.editMode)))
        {
          EasyTouchService localEasyTouchService = (EasyTouchService)paramContext;
          ((EasyTouchService)paramContext).viewPager.getCurrentPage();
          localEasyTouchService.refreshCustomPanel(false);
        }
      }
      else
      {
        "recentapps".equals(paramIntent.getStringExtra("reason"));
      }
    }
  }
}
