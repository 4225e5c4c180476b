/*
 * Shows a grid of chosen apps after a fixed leading cell, mapping cell n to packageNames[n - 1].
 * Each app's label and icon come from the first matching launcher ResolveInfo, or from its
 * ApplicationInfo when no entry matches. In removable mode each app cell shows a marker whose
 * click posts that package to the shared Handler through AppRemoveClickListener. The active flag
 * switches every cell between normal and dimmed colours.
 */
package com.calbevex.assistivetouch.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbevex.assistivetouch.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class ShowAppGridAdapter
  extends BaseAdapter
{
    private boolean active;
    private Context context;
    /**
     * Package-private so that AppRemoveClickListener can post message 1001 to it.
     */
    Handler handler;
    private boolean removable;
    private ArrayList<String> packageNames;
    private ArrayList<ResolveInfo> resolveInfos;
    
    public ShowAppGridAdapter(Context context, ArrayList<String> packageNames, boolean removable, Handler handler, ArrayList<ResolveInfo> resolveInfos, boolean active)
    {
        this.context = context;
        this.packageNames = packageNames;
        this.removable = removable;
        this.handler = handler;
        this.resolveInfos = resolveInfos;
        this.active = active;
    }
    
    public final void setPackageNames(ArrayList<String> packageNames)
    {
        // None of the setters refreshes the grid; a change shows only after the cells are rebound,
        // for example through notifyDataSetChanged.
        this.packageNames = packageNames;
    }
    
    public final void setRemovable(boolean removable)
    {
        this.removable = removable;
    }
    
    public final void setActive(boolean active)
    {
        this.active = active;
    }
    
    // the first cell is the "add app" entry
    @Override
    public final int getCount()
    {
        // For example, a packageNames list of size 2 gives 3 cells: cell 0, then the two apps at
        // cells 1 and 2.
        return this.packageNames.size() + 1;
    }
    
    @Override
    public final Object getItem(int position)
    {
        return this.packageNames.get(position);
    }
    
    @Override
    public final long getItemId(int position)
    {
        return position;
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        ShowAppViewHolder holder;
        View itemView;
        if (convertView == null)
        {
            itemView = View.inflate(this.context, R.layout.show_app_gridview_item, null);
            holder = new ShowAppViewHolder(this);
            holder.icon = ((ImageView)itemView.findViewById(R.id.app_icon));
            holder.name = ((TextView)itemView.findViewById(R.id.app_name));
            holder.selectIcon = ((ImageView)itemView.findViewById(R.id.app_select_icon));
            itemView.setTag(holder);
        }
        else
        {
            holder = (ShowAppViewHolder)convertView.getTag();
            itemView = convertView;
        }
        // Cell 0 is drawn from bundled resources and never shows a remove marker; every other cell
        // indexes packageNames with position - 1.
        if (position != 0)
        {
            PackageManager packageManager = this.context.getPackageManager();
            ArrayList<ResolveInfo> infos = this.resolveInfos;
            String packageName = this.packageNames.get(position - 1);
            Iterator<ResolveInfo> iterator = infos.iterator();
            ResolveInfo resolveInfo;
            // look up the launcher entry of this package
            do
            {
                // When the list runs out, resolveInfo is set to null before the loop ends, so the
                // check below can tell a failed lookup from a match.
                if (!iterator.hasNext())
                {
                    resolveInfo = null;
                    break;
                }
                resolveInfo = iterator.next();
            } while (!resolveInfo.activityInfo.packageName.equals(packageName));
            Drawable icon;
            String label;
            // With no launcher entry, the package's ApplicationInfo is tried instead. If that
            // lookup fails, both label and icon stay null and the cell shows no text or image.
            if (resolveInfo == null)
            {
                icon = null;
                try
                {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(this.packageNames.get(position - 1), 0);
                    icon = applicationInfo.loadIcon(packageManager);
                    label = applicationInfo.loadLabel(packageManager).toString();
                }
                catch (PackageManager.NameNotFoundException e)
                {
                    e.printStackTrace();
                    label = null;
                }
            }
            else
            {
                // Only the launcher label is trimmed; the ApplicationInfo label is used as
                // returned.
                label = resolveInfo.loadLabel(packageManager).toString().trim();
                icon = resolveInfo.activityInfo.loadIcon(packageManager);
            }
            holder.name.setText(label);
            holder.icon.setImageDrawable(icon);
            if (this.removable)
            {
                holder.selectIcon.setVisibility(View.VISIBLE);
                String removedPackage = this.packageNames.get(position - 1);
                // A new listener on each bind captures the package shown now, so tapping a
                // recycled cell's marker reports its current app, not an earlier one.
                holder.selectIcon.setOnClickListener(new AppRemoveClickListener(this, removedPackage));
            }
            else
            {
                holder.selectIcon.setVisibility(View.GONE);
            }
        }
        else
        {
            holder.icon.setImageResource(R.drawable.ic_addapp);
            holder.name.setText(R.string.add_app_str);
            holder.selectIcon.setVisibility(View.GONE);
        }
        // An alpha of 100 out of 255 draws inactive icons at about 39 percent opacity. Both
        // branches set colour and alpha, so a recycled cell never keeps the other state.
        if (this.active)
        {
            holder.name.setTextColor(this.context.getResources().getColor(R.color.text_main));
            holder.icon.setAlpha(255);
        }
        else
        {
            holder.name.setTextColor(this.context.getResources().getColor(R.color.text_title));
            holder.icon.setAlpha(100);
        }
        return itemView;
    }
}
