/*
 * Holds the icon view, label view and resolved app for one row of an AppPanelAdapter list, plus a
 * link back to that adapter.
 */
package com.calbevex.assistivetouch.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.calbevex.assistivetouch.bean.ResolvedApp;

public final class AppItemHolder
{
	final AppPanelAdapter adapter;
	public ImageView iconView;
	public ResolvedApp appInfo;
	public TextView labelView;
	

	public AppItemHolder(AppPanelAdapter panelAdapter)
	{
		adapter = panelAdapter;
	}
}
