package com.calbevex.easytouch.ui350;

import com.calbevex.assistivetouch.bean.VersionInfo;
import com.calbevex.assistivetouch.device.ThemeDownloadHelper;

/**
 * Shows the update dialog on the handler's thread for the version the check found.
 */
final class NetworkUpdateRunnable implements Runnable {
    final VersionInfo newVersionInfo;
    final NetworkUpdateCheckThread checkThread;
    NetworkUpdateRunnable(NetworkUpdateCheckThread  updateCheckThread, VersionInfo versionInfo) {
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
