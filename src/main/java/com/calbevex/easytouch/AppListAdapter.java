/*
 * Backs a list of launchable apps for AppActivitySelectActivity, drawing each ResolveInfo's label
 * and icon into a reused row view.
 */
package com.calbevex.easytouch;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbevex.assistivetouch.R;

import java.util.List;

public final class AppListAdapter extends BaseAdapter {
	private List<ResolveInfo> apps;
	/**
	 * Fetched from the parent's context on the first getView call and reused on every later call.
	 */
	private PackageManager packageManager;
	final AppActivitySelectActivity activity;
	
	public AppListAdapter(final AppActivitySelectActivity activity, List appList) {
		super();
		this.activity = activity;
		apps = appList;
	}
	
	@Override
	public final int getCount() {
		return apps.size();
	}
	
	@Override
	public final Object getItem(int position) {
		return apps.get(position);
	}
	
	/**
	 * Every position returns the same id, so the ids cannot tell rows apart.
	 */
	@Override
	public final long getItemId(int position) {
		// layout resource used for the list items
		return 2130903166L;
	}
	
	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		ImageView icon = null;
		TextView text = null;

		Context context = parent.getContext();
		if (packageManager == null) {
			packageManager = context.getPackageManager();
		}

		// A recycled row is reused as it is; a row is inflated only when none is passed in.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_app_select, null);
		}

		icon = (ImageView) view.findViewById(R.id.iv_icon);
		text = (TextView) view.findViewById(R.id.tv_name);
		ResolveInfo app = apps.get(position);

		// The label and icon are loaded through the PackageManager on every bind, on the calling
		// thread.
		text.setText(app.loadLabel(packageManager));
		icon.setImageDrawable(app.loadIcon(packageManager));

		return view;
	}
}
