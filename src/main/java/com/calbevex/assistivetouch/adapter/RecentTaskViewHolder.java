/*
 * Caches one recent-task row's icon, name and close button, so rebinding skips the view lookups.
 */
package com.calbevex.assistivetouch.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class RecentTaskViewHolder
{
    public ImageView icon;
    public View closeButton;
    public TextView name;
}
