/*
 * Silent variant of the update check. It runs only when DeviceInfo reports a network connection,
 * records the "check_version_update" timestamp after fetching, and posts NetworkUpdateRunnable
 * only when update information exists. Without a connection or without a newer version it does
 * nothing visible.
 */
package com.calbevex.easytouch.ui350;

import com.calbevex.assistivetouch.bean.UpdateInfo;
import com.calbevex.assistivetouch.device.ThemeDownloadHelper;
import com.calbevex.assistivetouch.helper.DailyTimer;
import com.calbevex.simpletools.common.util.DeviceInfo;

final class NetworkUpdateCheckThread extends Thread {
   final ClientMainActivity activity;

   NetworkUpdateCheckThread(ClientMainActivity aClientMainActivity) {
 	super();
 	this.activity = aClientMainActivity;
   }
 	
   @Override
 	public final void run() {
   	 // Without a connection neither the fetch nor the timestamp happens.
   	 if (DeviceInfo.isNetworkConnected(activity.getApplicationContext())) {
	  ThemeDownloadHelper.getInstance();
	  UpdateInfo newVersionInfo = ThemeDownloadHelper.fetchUpdateInfo(activity.getApplicationContext());
	  activity.getApplicationContext();
	  DailyTimer.recordTimestamp("check_version_update");
	  if (newVersionInfo != null) {
	      activity.handler.post(new NetworkUpdateRunnable(this, newVersionInfo));
      }
   	 }
   }
}
