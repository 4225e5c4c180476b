/*
 * Holds one grid cell's icon, label and selection-marker views, the ResolvedApp it was last bound
 * to, and the adapter that created it.
 */
package com.calbevex.assistivetouch.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.calbevex.assistivetouch.bean.ResolvedApp;

public final class AppGridViewHolder
{
    public ImageView icon;
    public TextView name;
    public ResolvedApp item;
    public ImageView selectIcon;
    final AppGridAdapter adapter;
    
    public AppGridViewHolder(AppGridAdapter adapter)
    {
        this.adapter = adapter;
    }
}
