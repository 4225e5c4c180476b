/*
 * Feeds a list of recent tasks to a list or grid, showing each task's activity label and icon with
 * tap, long-press and optional close actions. Each row's views are cached in a
 * RecentTaskViewHolder. Every bind attaches new listeners that call back into the
 * AppLauncherPanel, or into the OnTaskCloseListener set by setCloseListener. setShowCloseButton
 * switches close mode and rebinds the rows, and taps launch a task only while close mode is off.
 */
package com.calbevex.assistivetouch.adapter;

import android.app.ActivityManager;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.easytouch.AppLauncherPanel;

import java.util.ArrayList;

public final class RecentTaskAdapter
  extends BaseAdapter
{
    /**
     * These are static, so one instance of each touch listener is shared by every adapter and
     * every row.
     */
    public static final View.OnTouchListener defaultTouchListener = new DefaultTouchListener();
    public static final View.OnTouchListener iconTouchListener = new IconTouchListener();
    /**
     * Must be set before any close button is tapped, because RecentTaskCloseListener calls it
     * without a null check.
     */
    OnTaskCloseListener closeListener;
    private LayoutInflater inflater;
    AppLauncherPanel panel;
    private ArrayList<ActivityManager.RecentTaskInfo> recentTasks;
    private boolean showCloseButton = false;
    
    public RecentTaskAdapter(AppLauncherPanel panel, ArrayList<ActivityManager.RecentTaskInfo> recentTasks)
    {
        this.panel = panel;
        this.recentTasks = recentTasks;
        this.inflater = LayoutInflater.from(panel.getService());
    }
    
    public final void setCloseListener(OnTaskCloseListener closeListener)
    {
        this.closeListener = closeListener;
    }
    
    public final void setShowCloseButton(boolean showCloseButton)
    {
        this.showCloseButton = showCloseButton;
        // Rebinding the visible rows is what shows or hides their close buttons and switches how a
        // tap on an icon behaves.
        notifyDataSetChanged();
    }
    
    public final boolean isShowCloseButton()
    {
        return this.showCloseButton;
    }
    
    public final ArrayList<ActivityManager.RecentTaskInfo> getRecentTasks()
    {
        return this.recentTasks;
    }
    
    @Override
    public final int getCount()
    {
        // A null task list counts as empty.
        if (this.recentTasks != null) {
            return this.recentTasks.size();
        }
        return 0;
    }
    
    @Override
    public final Object getItem(int position)
    {
        // A null list or an out-of-range position yields null instead of throwing.
        if ((this.recentTasks != null) && (position < this.recentTasks.size())) {
            return this.recentTasks.get(position);
        }
        return null;
    }
    
    @Override
    public final long getItemId(int position)
    {
        return position;
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        RecentTaskViewHolder holder;
        if (convertView == null)
        {
            holder = new RecentTaskViewHolder();
            convertView = this.inflater.inflate(R.layout.item_recent_task, null);
            holder.icon = ((ImageView)convertView.findViewById(R.id.iv_icon));
            holder.name = ((TextView)convertView.findViewById(R.id.tv_name));
            holder.closeButton = convertView.findViewById(R.id.btn_app_close);
            convertView.setTag(holder);
        }
        else
        {
            holder = (RecentTaskViewHolder)convertView.getTag();
        }
        ActivityManager.RecentTaskInfo taskInfo = (ActivityManager.RecentTaskInfo)getItem(position);
        PackageManager packageManager = parent.getContext().getPackageManager();
        ActivityInfo activityInfo;
        try
        {
            // Resolves the task's base component to an activity. If that fails with
            // NameNotFoundException, the row falls back to an empty name and the default launcher
            // icon.
            activityInfo = packageManager.getActivityInfo(taskInfo.baseIntent.getComponent(), 0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
            activityInfo = null;
        }
        if (activityInfo != null)
        {
            CharSequence label = activityInfo.loadLabel(packageManager);
            // A null label leaves whatever text a recycled row already had.
            if (label != null) {
                holder.name.setText(label.toString());
            }
            Drawable icon = activityInfo.loadIcon(packageManager);
            if (icon != null) {
                // The icon is set as the view's background, not as its image drawable.
                holder.icon.setBackgroundDrawable(icon);
            } else {
                holder.icon.setBackgroundResource(R.drawable.ic_launcher_default);
            }
        }
        else
        {
            holder.name.setText("");
            holder.icon.setBackgroundResource(R.drawable.ic_launcher_default);
        }
        holder.icon.setOnTouchListener(iconTouchListener);
        // New listener objects are created on each bind, so the click listener always carries the
        // task this row currently shows.
        holder.icon.setOnLongClickListener(new RecentTaskLongClickListener(this));
        holder.icon.setOnClickListener(new RecentTaskClickListener(this, taskInfo));
        if (this.showCloseButton)
        {
            holder.closeButton.setVisibility(View.VISIBLE);
            // The close listener captures the position at bind time and reports that position to
            // closeListener.
            holder.closeButton.setOnClickListener(new RecentTaskCloseListener(this, position));
        }
        else
        {
            holder.closeButton.setVisibility(View.GONE);
        }
        TextView nameView = holder.name;
        parent.getContext();
        ThemeManager.getInstance();
        // The text colour is read through ThemeManager by resource type, file and name, with the
        // bundled color_show_text passed as the last argument.
        nameView.setTextColor(ThemeManager.readThemeColor(parent.getContext(), "values", "stylecolors", "color_show_text", R.color.color_show_text));
        return convertView;
    }
}
