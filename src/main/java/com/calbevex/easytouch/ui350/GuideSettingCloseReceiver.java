package com.calbevex.easytouch.ui350;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class GuideSettingCloseReceiver extends BroadcastReceiver {
  final GuideSettingAcitivity activity;
  
  GuideSettingCloseReceiver(GuideSettingAcitivity paramGuideSettingAcitivity) {
    this.activity = paramGuideSettingAcitivity;
  }
  
  /**
   * Closes the activity only for the guide-close action. A null intent or any other action is
   * ignored.
   */
  public final void onReceive(Context paramContext, Intent paramIntent) {
    if (paramIntent != null && "com.calbevex.easytouch.guide.activity.close".equals(paramIntent.getAction()))
      this.activity.finish(); 
  }
}
