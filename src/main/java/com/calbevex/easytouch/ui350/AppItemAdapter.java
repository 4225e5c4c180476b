/*
 * Binds NotificationItem rows for CustomNotificationItemSelectActivity350 into a row that has a
 * name view and an icon view, choosing what to show from each item's kind. Kind -1 gives an empty,
 * disabled row. Kind 0 shows the title with one fixed icon, ic_n_bg. Any other kind shows the
 * item's own title and icon, both loaded through the activity's application context.
 */
package com.calbevex.easytouch.ui350;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calbevex.assistivetouch.bean.NotificationItem;
import com.calbevex.assistivetouch.ui.ETMarqueeTextView;
import com.calbevex.simpletools.common.adapter.ListAdapter2;
import com.calbevex.assistivetouch.R;

import java.util.ArrayList;

final class AppItemAdapter extends ListAdapter2<NotificationItem> {

	final CustomNotificationItemSelectActivity350 activity;
	public AppItemAdapter(CustomNotificationItemSelectActivity350 activity,
			ArrayList<NotificationItem> p) {
		super(p);
		this.activity = activity;
	}

	@Override
	public final View bindView(int position, View convertView, ViewGroup parent) {
		// Below API 21 the row gets ripple_colorbg_rectangle as its background; from 21 on, the
		// background is left as it is.
		if ((convertView != null) && (Build.VERSION.SDK_INT < 21)) {
			convertView.setBackgroundResource(R.drawable.ripple_colorbg_rectangle);
		}
		NotificationItem notification = (NotificationItem) getItem(position);
		ETMarqueeTextView etMarqueeTextView = (ETMarqueeTextView) convertView
				.findViewById(R.id.tv_name);
		ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_icon);
		// Visibility, clickability and enabled state are reset before the kind switch, so a view
		// last bound as a kind -1 row shows and enables again when it is bound to another kind.
		etMarqueeTextView.setVisibility(View.VISIBLE);
		imageView.setVisibility(View.VISIBLE);
		convertView.setClickable(false);
		convertView.setEnabled(true);
		if (notification.kind == -1) {
			etMarqueeTextView.setVisibility(View.GONE);
			imageView.setVisibility(View.GONE);
			convertView.setClickable(false);
			convertView.setOnClickListener(null);
			convertView.setEnabled(false);
		} else if(notification.kind == 0) {
			etMarqueeTextView.setText(notification.getTitle(activity.getApplicationContext()));
			imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_n_bg));
		} else {
			etMarqueeTextView.setText(notification
					.getTitle(activity.getApplicationContext()));
			imageView.setImageDrawable(notification
					.getIcon(activity.getApplicationContext()));
		}
		return convertView;
	}

	@Override
	public long getItemId(int position) {
		return 2130903167L;
	}

}
