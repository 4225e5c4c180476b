package com.calbevex.simpletools.common.download;

import java.io.Serializable;

/**
 * One file for DownloadService to fetch, handed over as the "download_task" extra. The file is
 * saved as savePath + fileName; then type 1 opens it with the package installer, and type 2
 * broadcasts callbackAction with the task, its result 1 on success and -1 on failure. The same
 * url, folder and name make the same task: the service does not fetch it twice at once, and its
 * hashCode is the id of the task's notification.
 */
public class DownloadTask implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String url;
	private final String savePath;
	private final String fileName;
	private final String title;
	private final int type;
	private final String callbackAction;
	private final boolean showNotification;
	/**
	 * The only mutable field; equals and hashCode ignore it.
	 */
	private int result;

	public DownloadTask(String url, String savePath, String fileName, String title, int type,
			String callbackAction, boolean showNotification) {
		this.url = url;
		this.savePath = savePath;
		this.fileName = fileName;
		this.title = title;
		this.type = type;
		this.callbackAction = callbackAction;
		this.showNotification = showNotification;
	}

	public String getUrl() {
		return url;
	}

	public String getSavePath() {
		return savePath;
	}

	public String getFileName() {
		return fileName;
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}

	public String getCallbackAction() {
		return callbackAction;
	}

	public boolean isShowNotification() {
		return showNotification;
	}

	public void setResult(int result) {
		this.result = result;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof DownloadTask)) {
			return false;
		}
		DownloadTask other = (DownloadTask) o;
		// Identity is the url, then savePath and fileName with no separator between them. So
		// folder "a/" with name "b" equals folder "a" with name "/b". Title, type and callback do
		// not count. A null field takes part as "null".
		return (url + "\n" + savePath + fileName).equals(other.url + "\n" + other.savePath + other.fileName);
	}

	@Override
	public int hashCode() {
		// Built from the same key as equals, so equal tasks share one notification id.
		return (url + "\n" + savePath + fileName).hashCode();
	}
}
