/*
 * Mutable holder for one panel shortcut: its target package and activity, title, icon, and
 * placement by panel, page and sort order.
 */
package com.calbevex.assistivetouch.bean;

import android.graphics.drawable.Drawable;

public final class AppShortcut {

    public int id;

    public String packageName;

    public String activityName;

    public int type;

    public String title;

    public Drawable icon;
    
    public int sortOrder;

    public int panelIndex;

    public int pageIndex;
    
}
