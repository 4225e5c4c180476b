/*
 * Shows NotificationItem entries for CustomNotificationItemSelectActivity, filling each row's name
 * and icon from the item itself.
 */
package com.calbevex.easytouch;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbevex.assistivetouch.bean.NotificationItem;
import com.calbevex.simpletools.common.adapter.ListAdapter2;
import com.calbevex.assistivetouch.R;

import java.util.ArrayList;

final class CustomNotificationAdapter extends ListAdapter2<NotificationItem> {
	final CustomNotificationItemSelectActivity activity;
	
	@SuppressWarnings("rawtypes")
	public CustomNotificationAdapter(CustomNotificationItemSelectActivity activity, ArrayList array) {
		super(array);
		this.activity = activity;
	}

	/**
	 * Fills the view that ListAdapter2 passes in without inflating a new one; the title and icon
	 * are resolved through the application context on every bind.
	 */
	@Override
	public View bindView(int position, View view, ViewGroup parent) {
		NotificationItem item = (NotificationItem) getItem(position);
		TextView name = (TextView) view.findViewById(R.id.tv_name);
		ImageView icon = (ImageView) view.findViewById(R.id.iv_icon);
		name.setText(item.getTitle(activity.getApplicationContext()));
		icon.setImageDrawable(item.getIcon(activity.getApplicationContext()));
		return view;
	}
	
	/**
	 * The same id is returned for every position.
	 */
	@Override
	public long getItemId(int position) {
		// layout resource used for the list items
		return 2130903167L;
	}
}
