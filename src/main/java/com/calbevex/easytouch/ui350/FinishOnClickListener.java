/*
 * Closes the notification item selection activity when the view it is attached to is clicked.
 */
package com.calbevex.easytouch.ui350;

import android.view.View;

final class FinishOnClickListener implements View.OnClickListener{
	final CustomNotificationItemSelectActivity350 activity;
	FinishOnClickListener(CustomNotificationItemSelectActivity350 activity) {
		this.activity = activity;
	}
	public final void onClick(View view) {
		activity.finish();
	}
}
