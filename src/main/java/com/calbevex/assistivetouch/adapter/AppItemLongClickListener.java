package com.calbevex.assistivetouch.adapter;

import android.view.View;

/**
 * On long press it opens the details of the item's app, then sends message 1002 to
 * the adapter's handler.
 */
final class AppItemLongClickListener implements View.OnLongClickListener
{
	final AppPanelAdapter adapter;
	final AppItemHolder holder;
	
	AppItemLongClickListener(final AppPanelAdapter panelAdapter, final AppItemHolder itemHolder)
	{
		adapter = panelAdapter;
		holder = itemHolder;
	}

	@Override
	public boolean onLongClick(View v)
	{
		// For menu ids 1013, 1010 and 1014 the long press is consumed but does nothing.
		if (adapter.actionType == 1013 || adapter.actionType == 1010 || adapter.actionType == 1014)
			return true;
		final String str = holder.appInfo.resolveInfo.activityInfo.packageName;
		AppListAdapter2.showSysSettingsAppDetail(adapter.context, str);
		adapter.handler.sendEmptyMessage(1002);
		return true;
	}


}
