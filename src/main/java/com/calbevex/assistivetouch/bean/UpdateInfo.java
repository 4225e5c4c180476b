package com.calbevex.assistivetouch.bean;

import java.util.ArrayList;

/**
 * A newer version of this app that the update server offers, with the lines of its update notes.
 */
public final class UpdateInfo {

    /**
     * final fixes only the references: both lists are the caller's own, not copies, and can still
     * change after construction.
     */
    public final ArrayList<String> titles;
    public final String downloadUrl;
    public final ArrayList<String> descriptions;

    /**
     * Only the notes and the apk's link are kept: nothing reads the package, names, version or app
     * id, and unused1 and unused2 come as "" from the update check.
     */
    public UpdateInfo(String packageName, String appName, int versionCode, String versionName, String appId,
                      ArrayList<String> titles, String unused1, String downloadUrl, String unused2,
                      ArrayList<String> descriptions) {
        this.titles = titles;
        this.downloadUrl = downloadUrl;
        this.descriptions = descriptions;
    }
}
