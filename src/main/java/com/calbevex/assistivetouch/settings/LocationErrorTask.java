/*
 * Runs on the panel's handler when a root location toggle fails. It shows a permission-error
 * toast, collapses the status bar and opens the system location settings.
 */
package com.calbevex.assistivetouch.settings;

import android.widget.Toast;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.helper.SystemIntents;

final class LocationErrorTask implements Runnable {
	final LocationToggleTask task;
LocationErrorTask(LocationToggleTask task) {
	this.task = task;
}

@Override
public void run() {
	Toast.makeText(task.context.getApplicationContext(), R.string.toast_error_root_grant_permission, Toast.LENGTH_SHORT).show();
	NotificationPanel.collapseStatusBar(task.panel.context);
	SystemIntents.openLocationSettings(task.panel.context);
}

}
