/*
 * When the activity was opened with request 1003, a tapped app becomes a custom notification item:
 * the item is saved through NotificationPanel, a change broadcast is sent and the activity closes.
 */
package com.calbevex.easytouch;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.AdapterView;

import com.calbevex.assistivetouch.bean.NotificationItem;
import com.calbevex.assistivetouch.settings.NotificationPanel;

final class AppSelectClickListener implements AdapterView.OnItemClickListener {
	final AppActivitySelectActivity activity;
	
	AppSelectClickListener(AppActivitySelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// With any other request value, or with no extra at all (which reads as -1), taps do
		// nothing.
		if (activity.getIntent().getIntExtra("request", -1) == 1003) {
			ResolveInfo info = (ResolveInfo) parent.getItemAtPosition(position);
			final Intent intent = activity.getIntent();
			NotificationItem notificationItem = new NotificationItem();
			// The id comes from the launching intent's "position" extra, or 0 if that extra is
			// absent; the item records kind 100 with the tapped activity's package and class
			// names.
			notificationItem.id = intent.getIntExtra("position", 0);
			notificationItem.kind = 100;
			notificationItem.packageName = info.activityInfo.packageName;
			notificationItem.activityName = info.activityInfo.name;
			NotificationPanel.saveItemConfig(activity.getApplicationContext(), notificationItem);
			activity.sendBroadcast(new Intent(NotificationPanel.ACTION_CUSTOM_NOTIFICATION_CHANGED));
			
			activity.finish();
		}
	}
}
