/*
 * Turns handler messages into ETGuildTipActivity starts on the application context, translating
 * each message code to a tip code; unknown codes do nothing.
 */
package com.calbevex.easytouch.ui350;

import android.os.Handler;
import android.os.Message;

final class InitialSettingHandler extends Handler {
  final InitialSettingActivity activity;
  
  InitialSettingHandler(InitialSettingActivity activity) {
    this.activity = activity;
  }
  
  public final void handleMessage(Message msg) {
    int i = msg.what;
    // Codes 19 and 24 keep their value, 20 maps to 15, 21 to 17, 22 to 18 and 23 to 21; for
    // example, message 22 opens tip 18.
    switch (i) {
      default:
        return;
      case 19:
        ETGuildTipActivity.start(activity.getApplicationContext(), 19);
        return;
      case 20:
        ETGuildTipActivity.start(activity.getApplicationContext(), 15);
        return;
      case 21:
        ETGuildTipActivity.start(activity.getApplicationContext(), 17);
        return;
      case 22:
        ETGuildTipActivity.start(activity.getApplicationContext(), 18);
        return;
      case 23:
        ETGuildTipActivity.start(activity.getApplicationContext(), 21);
        return;
      case 24:
        ETGuildTipActivity.start(activity.getApplicationContext(), 24);
        return;
      // 101 and 102 leave the switch and start the tip with the message code unchanged.
      case 101:
      case 102:
    }
    ETGuildTipActivity.start(activity.getApplicationContext(), i);
  }
}
