/*
 * Initializes AppFilter, stores the launchable apps through AppRecordDao and marks the initial
 * data as done; it then posts message 1 to the activity's handler when navigated is set.
 */
package com.calbevex.easytouch.ui350;

import com.calbevex.assistivetouch.database.AppFilter;
import com.calbevex.assistivetouch.database.AppRecordDao;
import com.calbevex.assistivetouch.launcher.AppListLoader;
import com.calbevex.assistivetouch.device.DeviceSettings;

final class MainSplashInitRunnable implements Runnable {
  final MainSplashActivity activity;
  
  MainSplashInitRunnable(MainSplashActivity activity) {
    this.activity = activity;
  }
  
  public final void run() {
    (new AppFilter(this.activity.getApplicationContext())).init();
    (new AppRecordDao(this.activity.getApplicationContext())).saveAll(AppListLoader.loadLaunchableApps(this.activity.getApplication()));
    // The data must be marked done before message 1 is sent, because code 1 in MainSplashHandler
    // rereads isInitDataDone and would otherwise take the missing branch.
    DeviceSettings.markInitDataDone(this.activity.getApplicationContext());
    if (this.activity.navigated)
      this.activity.handler.sendEmptyMessage(1);
  }
}
