/*
 * List adapter over intents for recent tasks. Each row shows the target activity's label and icon,
 * resolved through the package manager, plus a close button that appears only in edit mode.
 * Clicks, long presses and close clicks go to small listener classes that read this adapter's
 * package-private panel, edit flag and close listener.
 */
package com.calbevex.assistivetouch.recenttask.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.calbevex.assistivetouch.adapter.DefaultTouchListener;
import com.calbevex.assistivetouch.adapter.IconTouchListener;
import com.calbevex.assistivetouch.recenttask.RecentTaskWindow;
import com.calbevex.assistivetouch.theme.ThemeManager;

import java.util.ArrayList;

public final class RecentTaskAdapter extends BaseAdapter {
	RecentTaskWindow panel;
	private boolean editMode;
	/**
	 * CloseClickListener calls this without a null check, so it must be set before edit mode is
	 * enabled.
	 */
	OnItemCloseListener closeListener;
	/**
	 * This is the caller's list itself, not a copy; getItems returns the same list, so edits to it
	 * show after notifyDataSetChanged.
	 */
	private ArrayList<Intent> items;
	private LayoutInflater inflater;

    public RecentTaskAdapter(RecentTaskWindow panel, ArrayList<Intent> items){
		this.editMode = false;
        this.panel = panel;
        this.items = items;
        this.inflater = LayoutInflater.from(panel.getService());
    }
    
	public final void setOnCloseListener(OnItemCloseListener closeListener){
		this.closeListener = closeListener;
	}

    public final void setEditMode(boolean editMode) {
    	this.editMode = editMode;
    	// Rebinding makes every visible row show or hide its close button to match the new mode.
    	this.notifyDataSetChanged();
    }
    
    public final boolean isEditMode() {
    	return this.editMode;
    }

    public final ArrayList<Intent> getItems() {
        return this.items;
    }

    @Override
	public final int getCount() {
		return this.items != null ? this.items.size() : 0;
	}

	@Override
	public final Object getItem(int index) {
		// An index at or past the end, or a null list, gives null instead of an exception.
		return this.items != null && index < this.items.size() ? this.items
				.get(index) : null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
        View rowView;
        // A recycled row carries its ViewHolder in its tag, so views are looked up only when a row
        // is first inflated.
        if (convertView == null) {
            holder = new ViewHolder();
            rowView = inflater.inflate(R.layout.item_recent_task, null);
            holder.icon = (ImageView) rowView.findViewById(R.id.iv_icon);
            holder.label = (TextView) rowView.findViewById(R.id.tv_name);
            holder.closeButton = rowView.findViewById(R.id.btn_app_close);
            rowView.setTag(holder);
        } else {
            rowView = convertView;
            holder = (ViewHolder) convertView.getTag();
        }

        Intent item = (Intent) getItem(position);
        PackageManager pm = parent.getContext().getPackageManager();
        ActivityInfo activityInfo = null;
        try {
			// The label and icon come from the activity named by the intent's component. An
			// unknown component leaves activityInfo null, so the row gets the default icon and an
			// empty label.
			activityInfo = pm.getActivityInfo(item.getComponent(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
        if(activityInfo != null){
        	CharSequence label = activityInfo.loadLabel(pm);
            if(label != null)
            	holder.label.setText(label.toString());
            
            Drawable icon = activityInfo.loadIcon(pm);
	        if(icon != null)
	        	holder.icon.setBackgroundDrawable(icon);
	        else
	        	holder.icon.setBackgroundResource(R.drawable.ic_launcher_default);
        }else{
        	holder.label.setText("");
        	holder.icon.setBackgroundResource(R.drawable.ic_launcher_default);
        }
		// Listeners are recreated on every bind, so a recycled row acts on its current intent and
		// position rather than those from its previous use.
		holder.icon.setOnTouchListener(ICON_TOUCH_LISTENER);
		holder.icon.setOnLongClickListener(new RecentItemLongClickListener(this));
		holder.icon.setOnClickListener(new RecentItemClickListener(this, item));
        if(editMode){
        	holder.closeButton.setVisibility(View.VISIBLE);
        	holder.closeButton.setOnClickListener(new CloseClickListener(this, position));
        }else{
        	holder.closeButton.setVisibility(View.GONE);
        }
        
        Context context = parent.getContext();
        ThemeManager tm = ThemeManager.getInstance();
        // The text colour is read from the current theme on each bind.
        int showTextColor = tm.readThemeColor(context, "values", "stylecolors", "color_show_text", R.color.color_show_text);
		holder.label.setTextColor(showTextColor);
        
        return rowView;
	}

	public final static View.OnTouchListener TOUCH_FEEDBACK_LISTENER = new DefaultTouchListener();
	/**
	 * One shared instance serves every row icon.
	 */
	public final static View.OnTouchListener ICON_TOUCH_LISTENER = new IconTouchListener();
}
