/*
 * Binds the caller's list of resolved apps to grid rows, each showing the app's icon and label.
 * getView reuses a row's AppItemHolder from the view's tag, points it at the app for that position
 * and attaches new click and long-click listeners built from this adapter and the holder, so the
 * action type and store key travel with every row.
 */
package com.calbevex.assistivetouch.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.bean.ResolvedApp;

import java.util.ArrayList;

/**
 * The app picker's search results, one app a row. A tap does what the picker was opened for
 * (actionType: 1010 a favourite, 1012 a notification slot, 1014 a panel slot, else launch); a long
 * press opens the app's details where that applies. storeKey is where the choice is saved.
 */
public final class AppPanelAdapter extends BaseAdapter {

    /**
     * Package-private, like the handler, action type and store key; the holder and both listeners
     * are built with this adapter.
     */
    final Context context;
    final Handler handler;
    final int actionType;
    final String storeKey;
    /**
     * The caller's list itself; positions index straight into it.
     */
    private final ArrayList<ResolvedApp> apps;
    private final PackageManager packageManager;

    public AppPanelAdapter(Context context, ArrayList<ResolvedApp> apps, Handler handler, int actionType, String storeKey) {
        this.context = context;
        this.apps = apps;
        this.handler = handler;
        this.actionType = actionType;
        this.storeKey = storeKey;
        // Fetched once, since every bind loads an icon through it.
        this.packageManager = context.getPackageManager();
    }

    @Override
    public final int getCount() {
        return apps.size();
    }

    @Override
    public final Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position is the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        AppItemHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.all_apps_gridview_item, null);
            holder = new AppItemHolder(this);
            holder.iconView = (ImageView) convertView.findViewById(R.id.app_icon);
            holder.labelView = (TextView) convertView.findViewById(R.id.app_name);
            convertView.setTag(holder);
        } else {
            holder = (AppItemHolder) convertView.getTag();
        }
        // Set on each bind, because a recycled holder still points at the app it showed last.
        holder.appInfo = apps.get(position);
        holder.iconView.setImageDrawable(holder.appInfo.resolveInfo.activityInfo.loadIcon(packageManager));
        holder.labelView.setText(holder.appInfo.label);
        convertView.setOnClickListener(new AppItemClickListener(this, holder));
        convertView.setOnLongClickListener(new AppItemLongClickListener(this, holder));
        return convertView;
    }
}
