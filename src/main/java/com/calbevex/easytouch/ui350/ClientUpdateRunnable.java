/*
 * Posted by ClientUpdateCheckThread only with a non-null UpdateInfo; when run on the handler's
 * thread it passes the check thread's activity and that info to
 * ThemeDownloadHelper.showUpdateDialog.
 */
package com.calbevex.easytouch.ui350;

import com.calbevex.assistivetouch.bean.UpdateInfo;
import com.calbevex.assistivetouch.device.ThemeDownloadHelper;

final class ClientUpdateRunnable implements Runnable {
    final UpdateInfo newVersionInfo;

    /**
     * Held only to reach the activity the dialog is shown on.
     */
    final ClientUpdateCheckThread checkThread;

    ClientUpdateRunnable(ClientUpdateCheckThread  clientUpdateCheckThread, UpdateInfo versionInfo) {
		super();
		this.checkThread = clientUpdateCheckThread;
		this.newVersionInfo = versionInfo;
	}
	public final void run() {
		ThemeDownloadHelper.getInstance();
        ThemeDownloadHelper.showUpdateDialog(checkThread.activity,
            newVersionInfo);
    }
}
