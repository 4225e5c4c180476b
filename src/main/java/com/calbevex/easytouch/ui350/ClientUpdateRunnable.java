package com.calbevex.easytouch.ui350;

import com.calbevex.assistivetouch.bean.VersionInfo;
import com.calbevex.assistivetouch.device.ThemeDownloadHelper;

/**
 * Posted by ClientUpdateCheckThread to show the update dialog with the fetched version.
 */
final class ClientUpdateRunnable implements Runnable {
    final VersionInfo newVersionInfo;

    final ClientUpdateCheckThread checkThread;

    ClientUpdateRunnable(ClientUpdateCheckThread  clientUpdateCheckThread, VersionInfo versionInfo) {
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
