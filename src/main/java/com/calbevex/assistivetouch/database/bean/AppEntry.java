package com.calbevex.assistivetouch.database.bean;

/**
 * One row of AppDatabaseHelper's "application" table: a launchable activity and how it ranks.
 */
public final class AppEntry {
    /**
     * Also the part of intent before the slash.
     */
    public String packageName;
    public String label;
    /** The activity as "package/activity". */
    public String intent;
    /** 1 for a system app. */
    public int isSystem;
    /** Rank in the app list, highest first. */
    public int calledNum;
    /** 1 once the app is gone. */
    public int uninstalled;
    public long updated;
    public long lastCalledTime;
}
