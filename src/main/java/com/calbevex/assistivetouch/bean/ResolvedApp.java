/*
 * Holds one resolved activity: its package, activity name, ResolveInfo, display label and
 * system-app flag.
 */
package com.calbevex.assistivetouch.bean;

import android.content.pm.ResolveInfo;

public final class ResolvedApp {

    public String activityName;

    public String packageName;

    public ResolveInfo resolveInfo;

    public String label;

    public boolean isSystemApp;
}
