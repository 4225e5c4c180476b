/*
 * Forwards a close-button click to the adapter's close listener, passing the row position captured
 * when the row was bound.
 */
package com.calbevex.assistivetouch.recenttask.adapter;

import android.view.View;

final class CloseClickListener
implements View.OnClickListener
{
	final RecentTaskAdapter adapter;
	final int position;

	CloseClickListener(final RecentTaskAdapter adapter, final int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(final View v)
	{
		this.adapter.closeListener.onItemClose(position);
	}
}
