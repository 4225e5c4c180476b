/*
 * At the guide step, records through DeviceSettings that the guide has been shown, finishes
 * MainSplashActivity and then calls startClientMain; finish does not return early, so
 * startClientMain still runs.
 */
package com.calbevex.easytouch.ui350;

import com.calbevex.assistivetouch.device.DeviceSettings;

final class MainSplashCallback implements GuideStepCallback {
  final MainSplashActivity activity;
  
  MainSplashCallback(MainSplashActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onGuideStep() {
    DeviceSettings.getInstance();
    DeviceSettings.markGuideShown(this.activity);
    this.activity.finish();
    this.activity.startClientMain();
  }
}
