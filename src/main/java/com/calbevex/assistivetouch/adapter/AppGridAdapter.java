/*
 * Binds a list of ResolvedApp entries to grid cells, each showing the activity's icon and label
 * and, optionally, a selection marker. getView inflates a cell once, caches its views in an
 * AppGridViewHolder stored as the view tag, and reuses them when a cell is recycled. When
 * requestCode is 1013, the marker's visibility depends on the static AppListAdapter2.currentMode
 * and on the selectedPackages list given to the longer constructor.
 */
package com.calbevex.assistivetouch.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.bean.ResolvedApp;

import java.util.ArrayList;

public final class AppGridAdapter
  extends BaseAdapter
{
    private Context context;
    private int limit;
    private ArrayList<ResolvedApp> items;
    private PackageManager packageManager;
    private int requestCode;
    private ArrayList<String> selectedPackages;
    
    /**
     * With this constructor requestCode stays 0, so getView never reads selectedPackages, which
     * stays null.
     */
    public AppGridAdapter(ArrayList<ResolvedApp> items, Context context)
    {
        this.items = items;
        this.context = context;
        this.packageManager = context.getPackageManager();
    }
    
    /**
     * The list reference is stored, not copied, so changes the caller makes to selectedPackages
     * show up the next time cells are bound.
     */
    public AppGridAdapter(ArrayList<ResolvedApp> items, Context context, ArrayList<String> selectedPackages, int limit, int requestCode)
    {
        this.items = items;
        this.context = context;
        this.packageManager = context.getPackageManager();
        this.selectedPackages = selectedPackages;
        this.limit = limit;
        this.requestCode = requestCode;
    }
    
    @Override
    public final int getCount()
    {
        return this.items.size();
    }
    
    @Override
    public final Object getItem(int position)
    {
        return this.items.get(position);
    }
    
    @Override
    public final long getItemId(int position)
    {
        return position;
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        AppGridViewHolder holder;
        if (convertView == null)
        {
            convertView = View.inflate(this.context, R.layout.all_apps_gridview_item, null);
            holder = new AppGridViewHolder(this);
            holder.icon = ((ImageView)convertView.findViewById(R.id.app_icon));
            holder.name = ((TextView)convertView.findViewById(R.id.app_name));
            holder.selectIcon = ((ImageView)convertView.findViewById(R.id.app_select_icon));
            convertView.setTag(holder);
        }
        else
        {
            holder = (AppGridViewHolder)convertView.getTag();
        }
        ResolvedApp app = this.items.get(position);
        holder.item = app;
        // The icon is loaded through the PackageManager on every bind, and nothing here keeps it
        // between calls.
        Drawable icon = app.resolveInfo.activityInfo.loadIcon(this.packageManager);
        holder.icon.setImageDrawable(icon);
        holder.name.setText(app.label);
        // Mode 0 shows the marker on every cell and mode 1 hides it on every cell. Any other mode
        // shows it only for packages in selectedPackages: in mode 2, for example, an app whose
        // package is listed gets the marker. Other request codes leave the marker's visibility as
        // inflated or as last set.
        if (this.requestCode == 1013) {
            if (AppListAdapter2.currentMode == 0) {
                holder.selectIcon.setVisibility(View.VISIBLE);
            } else if (AppListAdapter2.currentMode != 1 && this.selectedPackages.contains(app.resolveInfo.activityInfo.packageName)) {
                holder.selectIcon.setVisibility(View.VISIBLE);
            } else {
                holder.selectIcon.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
}
