/*
 * Mutable record for one app entry, named by its package and activity, with a display label and an
 * icon. Each of the four fields has a getter and a setter, starts as null, and is returned exactly
 * as set, without checks.
 */
package com.calbevex.assistivetouch.thirdshare;

import android.graphics.drawable.Drawable;

public final class ShopAppInfo
{
    private String packageName;
    private String activityName;
    private String label;
    private Drawable icon;

    public final String getPackageName()
    {
        return packageName;
    }

    public final void setIcon(Drawable icon)
    {
        this.icon = icon;
    }

    public final void setPackageName(String s)
    {
        packageName = s;
    }

    public final String getActivityName()
    {
        return activityName;
    }

    public final void setActivityName(String s)
    {
        activityName = s;
    }

    public final String getLabel()
    {
        return label;
    }

    public final void setLabel(String s)
    {
        label = s;
    }

    public final Drawable getIcon()
    {
        return icon;
    }
}
