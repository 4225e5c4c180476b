/*
 * Mutable progress record kept in DownloadRegistry.progressMap; status always starts at 0. The
 * service passes the ZIP name as packageName and DownloadCallback passes the URL.
 */
package com.calbevex.common.download;

public final class DownloadProgress {
    public String packageName;
    public int progress;
    public int status;
    public int versionCode;

    public DownloadProgress(String packageName,int versionCode, int progress) {
		this.packageName=packageName;
		this.versionCode=versionCode;
		this.progress=progress;
		this.status=0;
		
	}

}
