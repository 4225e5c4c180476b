package com.calbevex.assistivetouch.bean;

/**
 * An app that the recommendation server offers for download. Its apk is saved as
 * "<name>_<versionCode>.apk", and the panel looks for that file before downloading again.
 */
public final class AppInfo {

    private final int appId;
    private final String name;
    private final String packageName;
    private final String downloadPath;
    private final String iconPath;
    /**
     * Both the shown version and the saved apk's suffix, so an apk saved for an older version does
     * not match.
     */
    private final int versionCode;

    /** The language and Google Play link are not kept: nothing reads them. */
    public AppInfo(int appId, String language, String name, String packageName, String downloadPath,
                   String googlePlayUrl, String iconPath, int versionCode) {
        this.appId = appId;
        this.name = name;
        this.packageName = packageName;
        this.downloadPath = downloadPath;
        this.iconPath = iconPath;
        this.versionCode = versionCode;
    }

    /** The server's id; download tasks are keyed by it. */
    public int getAppId() {
        return appId;
    }

    /**
     * Same value as getAppId.
     */
    public int getKey() {
        return appId;
    }

    /**
     * Same value as getName.
     */
    public String getAppName() {
        return name;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    /** Path of the apk on the app store server. */
    public String getDownloadPath() {
        return downloadPath;
    }

    /** Path of the icon on the app store server. */
    public String getIconPath() {
        return iconPath;
    }

    /**
     * There is no version name: this is the version code as text, so version 12 reads "12".
     */
    public String getVersionName() {
        return String.valueOf(versionCode);
    }

    /** The number the saved apk's name ends with. */
    public int getFileName() {
        return versionCode;
    }
}
