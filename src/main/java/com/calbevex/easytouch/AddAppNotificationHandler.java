/*
 * Applies changes to the activity's ignored-package list on the thread whose looper this handler
 * is bound to. Message 1000 pushes the current list into the adapter. Message 1001 removes one
 * package, saves the list and broadcasts the change. Once the list is empty, it leaves edit mode
 * and re-enables the switch. It reads and writes the activity's fields directly, so the adapter,
 * list and switch must exist before any message arrives.
 */
package com.calbevex.easytouch;

import android.os.Handler;
import android.os.Message;

import com.calbevex.assistivetouch.messagenotification.apps.NotifyAppHelper;
import com.calbevex.assistivetouch.messagenotification.settings.NotificationSettings;

final class AddAppNotificationHandler extends Handler {

	final AddAppNotificationActivity activity;

	AddAppNotificationHandler(AddAppNotificationActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message m) {
		switch (m.what) {
		// refresh the ignored package list
		case 1000:
			activity.adapter.setPackageNames(activity.ignoredPackages);
			activity.adapter.notifyDataSetChanged();
			break;

		// remove the package in obj from the ignored list
		case 1001:
			final String packageName = (String)m.obj;
			
			boolean removed = false;
			if (activity.ignoredPackages.contains(packageName)) {
				activity.ignoredPackages.remove(packageName);
				// Emptying the list turns edit mode off, so the adapter stops offering removal
				// when nothing is left.
				if (activity.ignoredPackages.size() == 0) {
					activity.editMode = false;
					activity.adapter.setRemovable(activity.editMode);
				}
				removed = true;
			}

			// The adapter, the saved list and the broadcast are touched only when a package was
			// actually removed. A repeated or unknown package changes nothing here.
			if (removed) {
				activity.adapter.setPackageNames(activity.ignoredPackages);
				activity.adapter.notifyDataSetChanged();
				new NotifyAppHelper(activity);
				NotifyAppHelper.saveNotifyApps(activity, activity.ignoredPackages);
				NotificationSettings.broadcastAppChanged(activity);
			}
			if (activity.ignoredPackages == null
					|| activity.ignoredPackages.size() == 0) {
				activity.editMode = false;
				activity.adapter.setRemovable(activity.editMode);
				activity.adapter.notifyDataSetChanged();
				activity.notifySwitch.setEnabled(true);
			}

			break;

		default:
			break;
		}
	}
}
