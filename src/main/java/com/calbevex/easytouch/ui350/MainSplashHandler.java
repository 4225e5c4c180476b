/*
 * Dispatches MainSplashActivity's messages. Code 1 checks whether DeviceSettings marks the initial
 * data as done. Codes 9 to 13, 101 and 102 start ETGuildTipActivity with the same code, and any
 * other code is ignored.
 */
package com.calbevex.easytouch.ui350;

import android.os.Handler;
import android.os.Message;

import com.calbevex.assistivetouch.device.DeviceSettings;

final class MainSplashHandler extends Handler {
  final MainSplashActivity activity;
  
  MainSplashHandler(MainSplashActivity activity) {
    this.activity = activity;
  }
  
  public final void handleMessage(Message msg) {
    switch (msg.what) {
      default:
        return;
      case 1:
        // When the data is ready, onInitDataReady runs and the pending transition is set to none
        // with 0, 0; otherwise onInitDataMissing is called.
        if (DeviceSettings.isInitDataDone(this.activity.getApplicationContext())) {
          this.activity.onInitDataReady();
          this.activity.overridePendingTransition(0, 0);
          return;
        } else {
          this.activity.onInitDataMissing();
          return;
        }
      case 12:
        ETGuildTipActivity.start(this.activity, 12);
        return;
      case 13:
        ETGuildTipActivity.start(this.activity, 13);
        return;
      case 10:
        ETGuildTipActivity.start(this.activity, 10);
        return;
      case 11:
        ETGuildTipActivity.start(this.activity, 11);
        return;
      case 9:
        ETGuildTipActivity.start(this.activity, 9);
        return;
      case 101:
        ETGuildTipActivity.start(this.activity, 101);
        return;
      // 102 leaves the switch and reaches the start call below.
      case 102:
    }
    ETGuildTipActivity.start(this.activity, 102);
  }
}
