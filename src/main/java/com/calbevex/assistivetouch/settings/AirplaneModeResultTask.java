/*
 * Runs on the panel's handler after a root airplane mode toggle and reports the outcome. A result
 * of 1 updates the toggle's indicator and broadcasts a notification refresh. Any other result
 * shows a permission-error toast, collapses the status bar and opens the system airplane mode
 * settings.
 */
package com.calbevex.assistivetouch.settings;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.helper.SystemIntents;
import com.calbevex.easytouch.EasyTouchService;

final class AirplaneModeResultTask implements Runnable {
	final AirplaneModeTask task;
	final int resultCode;

AirplaneModeResultTask(AirplaneModeTask task, int resultCode) {
	this.task = task;
	this.resultCode = resultCode;
}

@Override
public void run() {
	if (resultCode == 1) {
		if (task.views != null) {
			// Shown when airplane mode was just enabled and hidden when it was disabled; INVISIBLE
			// keeps the view's layout space.
			task.views.setViewVisibility(task.viewId, task.enable ? View.VISIBLE : View.INVISIBLE);
			task.panel.context.sendBroadcast(new Intent(EasyTouchService.UPDATE_FOREGROUND_NOTIFICATION_ACTION));
		}
	} else {
		Toast.makeText(task.panel.context.getApplicationContext(), R.string.toast_error_root_grant_permission, Toast.LENGTH_SHORT).show();
	    NotificationPanel.collapseStatusBar(task.panel.context);
	    SystemIntents.openAirplaneModeSettings(task.panel.context.getApplicationContext());
	}
}

}
