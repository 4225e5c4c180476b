/*
 * Caches a ContactSearchAdapter row's image and name views, plus the MenuEntry whose id
 * ItemClickListener uses to open the contact card.
 */
package com.calbevex.assistivetouch.adapter;

import android.widget.TextView;

import com.calbevex.assistivetouch.bean.MenuEntry;
import com.calbevex.assistivetouch.ui.RoundedImageView;

public final class AppItemViewHolder
{
    public MenuEntry info;
    public RoundedImageView image;
    public TextView name;
    final ContactSearchAdapter adapter;
    
    public AppItemViewHolder(ContactSearchAdapter adapter)
    {
        this.adapter = adapter;
    }
}
