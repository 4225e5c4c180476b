/*
 * Closes CustomNotificationSettingActivity when the view this listener is attached to is clicked.
 */
package com.calbevex.easytouch;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final CustomNotificationSettingActivity activity;
	
	CloseClickListener(CustomNotificationSettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
