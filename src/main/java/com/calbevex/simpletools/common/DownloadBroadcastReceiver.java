/*
 * Handles the success and failure broadcasts that DownloadThread sends, each carrying the finished
 * DownloadTask in the "download_task" extra. On success, a type 1 task is opened through an
 * ACTION_VIEW activity on the saved file with the APK MIME type. On success, a type 2 task is
 * forwarded to its callback action with result 1. After either success case, the notification
 * keyed by the task's hashCode is cancelled. On failure, type 2 tasks get result -1 on their
 * callback, and a failure notification opening the app's launcher activity is shown if the task
 * asks for notifications.
 */
package com.calbevex.simpletools.common;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.calbevex.simpletools.common.download.DownloadTask;
import com.calbevex.simpletools.common.util.AppConstants;
import com.calbevex.simpletools.common.util.NotificationHelper;

public class DownloadBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		
		DownloadTask task = (DownloadTask) intent.getSerializableExtra("download_task");
		
		String action = intent.getAction();
		
		AppConstants.prepare();

		if (action.equals("com.calbevex.framework.comics.DownloadBroadcastReceiver.DOWNLOAD_SUCCESS")) {
			
			switch (task
					.getType()) {
			case 1:
				String savePath = task.getSavePath()
						+ task.getFileName();
				Uri uri = Uri.parse("file://" + savePath);
				// The MIME type is always looked up for the "apk" extension, whatever the file's
				// real name is.
				String type = MimeTypeMap.getSingleton()
						.getMimeTypeFromExtension("apk");
				Intent mIntent = new Intent();
				mIntent.setAction(Intent.ACTION_VIEW);
				mIntent.setDataAndType(uri, type);
				mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(mIntent);
				break;
			case 2:
				Intent messageIntent = new Intent(task.getCallbackAction());
				messageIntent.putExtra("download_task",task);
				// Result 1 marks success for the callback receiver; the failure branch below sends
				// -1 instead.
				task.setResult(1);
				context.sendBroadcast(messageIntent);
				break;
			}
			
			NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			// This is the same task.hashCode() id that DownloadThread used when it posted the
			// notification.
			manager.cancel(task.hashCode());
			AppConstants.prepare();
			
		} else if (action.equals("com.calbevex.framework.comics.DownloadBroadcastReceiver.DOWNLOAD_FAILURE")) {

			// Type 1 tasks get no callback on failure; only the optional notification below
			// reports it.
			switch (task.getType()) {
			
			case 2:
				Intent messageIntent = new Intent(task.getCallbackAction());
				messageIntent.putExtra("download_task",task);
				task.setResult(-1);
				context.sendBroadcast(messageIntent);
				
				break;
			}
			
			if(task.isShowNotification()){
				
				Intent pendingIntent = new Intent();
				pendingIntent.setAction(Intent.ACTION_MAIN);
				pendingIntent.addCategory(Intent.CATEGORY_LAUNCHER);
				pendingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Request code 1000 with FLAG_UPDATE_CURRENT matches the start notification's
				// PendingIntent, so both resolve to one shared PendingIntent.
				PendingIntent contentIntent = PendingIntent.getActivity(context, 1000, pendingIntent, PendingIntent.FLAG_UPDATE_CURRENT);
				ApplicationInfo info = context.getApplicationInfo();
				PackageManager pm = context.getPackageManager();
				String appName = info.loadLabel(pm).toString();
				
				// Reusing the task's hashCode as id replaces any notification for this task,
				// showing the title with the failure text appended.
				NotificationHelper.showNotification(context, task.hashCode(), DrawableIds.iconNotification, appName, task.getTitle()+context.getString(StringIds.downloadFailedText), contentIntent);
				
			}
		}
	}

}
