/*
 * Feeds a list of ShortcutInfo entries into a list-style view, one row per entry showing its icon
 * and title. getCount and getItem read straight from the list passed to the constructor, so its
 * size sets the row count and each position indexes into it. getView fills a row for a position
 * with that entry's icon and title.
 */
package com.calbevex.assistivetouch.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.bean.ShortcutInfo;

import java.util.ArrayList;

public final class AppSelectAdapter extends BaseAdapter {
    final AppSelectDialog dialog;
    private Context context;
    private ArrayList<ShortcutInfo> apps;
    public AppSelectAdapter(AppSelectDialog dialog, Context context, ArrayList apps) {
        this.dialog = dialog;
        this.context = context;
        this.apps = apps;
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
        return 2130903165L;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // A non-null convertView is a recycled row of this same layout, so only its picture and
        // text are refreshed; a new row is inflated only when none is offered.
        if (v == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            v = inflater.inflate(R.layout.item_layout_app_select, null);
        }
        ImageView imgLogo = (ImageView) v.findViewById(R.id.pic);
        TextView name = (TextView) v.findViewById(R.id.appname);
        imgLogo.setImageDrawable(apps.get(position).icon);
        name.setText(apps.get(position).title);
        return v;
    }
}
