/*
 * Caches a grid cell's icon, name and remove-marker views, with a reference to the
 * ShowAppGridAdapter that created it.
 */
package com.calbevex.assistivetouch.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class ShowAppViewHolder
{
    public ImageView icon;
    public TextView name;
    public ImageView selectIcon;
    final ShowAppGridAdapter adapter;
    
    public ShowAppViewHolder(ShowAppGridAdapter adapter)
    {
        this.adapter = adapter;
    }
}
