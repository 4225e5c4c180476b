/*
 * Launches the bound row's intent through the adapter's panel when the icon is clicked, and
 * ignores clicks while the adapter is in edit mode.
 */
package com.calbevex.assistivetouch.recenttask.adapter;

import android.content.Intent;
import android.view.View;

final class RecentItemClickListener implements View.OnClickListener {

	final RecentTaskAdapter adapter;
	final Intent intent;

	RecentItemClickListener(final RecentTaskAdapter adapter, final Intent intent)
	{
		this.adapter = adapter;
		this.intent = intent;
	}

	@Override
	public final void onClick(final View v)
	{
		final RecentTaskAdapter adapter = this.adapter;
		if (!adapter.isEditMode())
		{
			adapter.panel.launchIntent(intent);
		}
	}
}
