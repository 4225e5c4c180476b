/*
 * Posted by NetworkUpdateCheckThread with a non-null UpdateInfo; on the handler's thread it shows
 * the update dialog over the check thread's activity.
 */
package com.calbevex.easytouch.ui350;

import com.calbevex.assistivetouch.bean.UpdateInfo;
import com.calbevex.assistivetouch.device.ThemeDownloadHelper;

final class NetworkUpdateRunnable implements Runnable {
    final UpdateInfo newVersionInfo;
    final NetworkUpdateCheckThread checkThread;
    NetworkUpdateRunnable(NetworkUpdateCheckThread  updateCheckThread, UpdateInfo versionInfo) {
   	super();
   	this.checkThread = updateCheckThread;
   	this.newVersionInfo = versionInfo;
   }
   public final void run() {
	ThemeDownloadHelper.getInstance();
	ThemeDownloadHelper.showUpdateDialog(checkThread.activity,
	    newVersionInfo);
   }
}
