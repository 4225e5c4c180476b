/*
 * Backs a list of resolved apps, one row per app showing its label and either the app's own icon
 * or a themed launcher icon. System apps get a marker background. The list is held by reference,
 * so changes made by the caller show on the next refresh.
 */
package com.calbevex.assistivetouch.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.bean.ResolvedApp;
import com.calbevex.assistivetouch.theme.ThemeManager;

import java.util.List;

public final class AppListAdapter extends BaseAdapter
{
	private Context context;
	private List<ResolvedApp> apps;

	private PackageManager packageManager;
	
	public int iconMode;

	public AppListAdapter(final Context context, final List<ResolvedApp> apps)
	{
		this.context = context;
		this.apps = apps;
		packageManager = context.getPackageManager();
	}

	@Override
	public final int getCount()
	{
		return apps.size();
	}

	@Override
	public final Object getItem(final int index)
	{
		return apps.get(index);
	}

	@Override
	public final long getItemId(final int id)
	{
		// the item layout resource id, also used to inflate the item view
		return 2130903165L;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		View recycledView = convertView;
		if (recycledView == null)
			convertView = LayoutInflater.from(context).inflate((int) getItemId(position), null);

		ImageView iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
		TextView nameView = (TextView) convertView.findViewById(R.id.tv_name);
		ResolvedApp info = apps.get(position);
		nameView.setText(info.resolveInfo.loadLabel(packageManager));
		
		// iconMode 0 loads each app's own icon; any other value makes every row ask ThemeManager
		// for the theme's ic_launcher image from drawable-hdpi instead.
		if(iconMode == 0)
			iconView.setImageDrawable(info.resolveInfo.loadIcon(packageManager));
		else
    	{
			ThemeManager.getInstance().setImageBackgroundAt(iconView, parent.getContext(), "drawable-hdpi",
					"ic_launcher", 1);
    	}
		// The background is cleared for non-system apps so that a recycled row which last showed a
		// system app does not keep the marker.
		if (info.isSystemApp)
			convertView.setBackgroundResource(R.drawable.shape_indicator_hided_app_launcher);
		else
			convertView.setBackgroundDrawable(null);		
		return convertView;
	}

}
