/*
 * Finishes GuideSettingAcitivity when a broadcast with the guide-close action arrives; a null
 * intent or any other action is ignored.
 */
package com.calbevex.easytouch.ui350;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class GuideSettingCloseReceiver extends BroadcastReceiver {
  final GuideSettingAcitivity activity;
  
  GuideSettingCloseReceiver(GuideSettingAcitivity activity) {
    this.activity = activity;
  }
  
  public final void onReceive(Context context, Intent intent) {
    // The constant is the receiver of equals, so a null action fails the test instead of throwing.
    if (intent != null && "com.calbevex.easytouch.guide.activity.close".equals(intent.getAction()))
      this.activity.finish(); 
  }
}
