/*
 * Cancelling the load dialog cancels loadTask without interrupting its thread and reports the load
 * as failed. With no task, it does nothing.
 */
package com.calbevex.easytouch.ui350;

import android.content.DialogInterface;

final class ClipCancelListener implements DialogInterface.OnCancelListener {
	final ClipPictureActivity activity;

	ClipCancelListener(ClipPictureActivity activity) {
		this.activity = activity;
	}

	public final void onCancel(DialogInterface dialog) {
		if (activity.loadTask != null) {
			activity.loadTask.cancel(false);
			activity.onLoadFailed();
		}
	}

}
