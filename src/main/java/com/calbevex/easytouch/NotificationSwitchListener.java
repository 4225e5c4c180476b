/*
 * Reacts to a checked-state change passed into a(). Unless the activity is in edit mode, it
 * recolors the title, marks the adapter active or inactive, refreshes the list and saves the flag
 * through NotifyAppHelper.
 */
package com.calbevex.easytouch;

import com.rey.material.widget.h;
import com.calbevex.assistivetouch.messagenotification.apps.NotifyAppHelper;

final class NotificationSwitchListener implements h {
	final AddAppNotificationActivity activity;
	
	NotificationSwitchListener(AddAppNotificationActivity addappnotificationactivity)
	{
	    activity = addappnotificationactivity;
	}

	@Override
	public final void a(boolean checked)
	{
	    if(activity.editMode)
	        return;
	    activity.updateTitleColor();
	    activity.adapter.setActive(checked);
	    activity.adapter.notifyDataSetChanged();
	    NotifyAppHelper.setNotificationSwitch(activity.getApplicationContext(), checked);
	}
}
