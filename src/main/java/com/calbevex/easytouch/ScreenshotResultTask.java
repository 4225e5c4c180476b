/*
 * Handles the Bundle returned by the screenshot call, on the service's handler. A null bundle
 * skips straight to the force-show broadcast. Code 1 records a success event named by whether the
 * request came from the main panel and posts the praise prompt. It also passes the saved path to
 * runInBackground and posts a notification that opens the image. Codes 0, -1 and -2 show the same
 * toasts as the other root actions, and the broadcast follows every result.
 */
package com.calbevex.easytouch;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.calbevex.assistivetouch.R;

import java.io.File;
import java.util.HashMap;

import com.analytics.tracker.AnalyticsTracker;
import com.stats.tracker.EventTracker;

final class ScreenshotResultTask implements Runnable {

	final ScreenshotThread parent;

	final Bundle result;

	ScreenshotResultTask(ScreenshotThread parent, Bundle result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void run() {
		if (result != null) {
			// getInt returns 0 when the key is missing, so a bundle without "code" takes the
			// grant-permission toast path.
			final int code = result.getInt("code");
			if (code == 1) {
				if (parent.fromMainPanel) {
					// 统计root_screenshot
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("type", "rootscreenshotssuc");
					AnalyticsTracker.onEvent(parent.service.getApplicationContext(),
							"mainpanel_click", map);
					EventTracker.onEvent(parent.service.getApplicationContext(),
							"mainpanel_click", "rootscreenshotssuc");
				} else {
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("type", "screenshotssuc");
					AnalyticsTracker.onEvent(parent.service.getApplicationContext(),
							"root_click", map);

					EventTracker.onEvent(parent.service.getApplicationContext(),
							"root_click", "screenshotssuc");
				}
				parent.service.handler
						.post(new ScreenshotPraiseTask(this));
				String path = result
						.getString("path");

				// The path is read from the same bundle and is used below for both the
				// notification text and the view intent.
				parent.service.runInBackground(parent.service.getApplication(), path);

				final Intent openIntent = new Intent();
				openIntent.setAction(android.content.Intent.ACTION_VIEW);
				openIntent.setDataAndType(Uri.fromFile(new File(path)),
						"image/*");
				Notification notification = new Notification();
				notification.icon = R.drawable.ic_notification_screenshot;
				// FLAG_AUTO_CANCEL removes the notification once the user taps it.
				notification.flags = Notification.FLAG_AUTO_CANCEL;
				notification
						.setLatestEventInfo(
								parent.service.getApplicationContext(),
								parent.service
										.getString(R.string.notification_success_screenshot),
								path, PendingIntent
										.getActivity(
												parent.service
														.getApplicationContext(),
												823,
												openIntent,
												PendingIntent.FLAG_UPDATE_CURRENT));
				NotificationManager manager = (NotificationManager) parent.service
						.getSystemService(Context.NOTIFICATION_SERVICE);
				// 823 is both the PendingIntent request code and the notification ID. A later
				// screenshot therefore replaces this notification, and FLAG_UPDATE_CURRENT points
				// its intent at the new path.
				manager.notify(823,
						notification);

			} else if (code == 0) {
				// 检测UI执行结果，提示需要赋予root权限
				EasyTouchService.showToast(parent.service.getApplicationContext(),
						R.string.toast_error_root_grant_permission);
			} else if (code == -1) {
				EasyTouchService.showToast(parent.service.getApplicationContext(),
						R.string.toast_error_root_grant_permission);
			} else if (code == -2) {
				EasyTouchService.showToast(parent.service.getApplicationContext(),
						R.string.toast_error_root_not_has_root);
			}
		}

		// Sent after every outcome, including a null bundle and codes outside 1, 0, -1 and -2.
		parent.service.sendForceShowBroadcast();
	}
}
