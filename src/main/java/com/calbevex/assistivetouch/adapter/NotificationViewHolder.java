package com.calbevex.assistivetouch.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one notification row. It is stored in the row view's tag.
 */
final class NotificationViewHolder
{
	final NotificationAdapter adapter;
	
    public TextView message;
	public TextView time;
	public TextView title;
	public ImageView icon;
	NotificationViewHolder(NotificationAdapter notificationAdapter)
	{
		adapter = notificationAdapter;
	}
}
