/*
 * Performs one DownloadTask off the main thread. It can post a notification, then streams the
 * URL's body into a ".tmp" file and renames that file to its final name. On success, or on a
 * malformed URL or I/O error, it cancels the notification and broadcasts the task to
 * DownloadBroadcastReceiver with a success or failure action. Last, it removes the task from the
 * service's shared set and stops the service when no tasks remain.
 */
package com.calbevex.simpletools.common;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.calbevex.simpletools.common.download.DownloadTask;
import com.calbevex.simpletools.common.util.AppConstants;
import com.calbevex.simpletools.common.util.NotificationHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

final class DownloadThread extends Thread {
	
	private DownloadTask task = null;

	final DownloadService service;
	
	public DownloadThread(DownloadService service, DownloadTask task) {
		super();
		this.service = service;
		this.task = task;
	}

	@Override
	public final void run() {

		Context context = service.getApplicationContext();
		
		if(task.isShowNotification()){
			
			Intent pendingIntent = new Intent();
			pendingIntent.setAction(Intent.ACTION_MAIN);
			pendingIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			pendingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// A tap opens the app's launcher activity; with the fixed request code 1000 and
			// FLAG_UPDATE_CURRENT, all tasks share one PendingIntent.
			PendingIntent contentIntent = PendingIntent.getActivity(context, 1000, pendingIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			ApplicationInfo info = service.getApplicationInfo();
			PackageManager pm = service.getPackageManager();
			String appName = info.loadLabel(pm).toString();
			// The notification id is task.hashCode(), and every cancel call below must use that
			// same id.
			NotificationHelper.showNotification(context, task.hashCode(), DrawableIds.iconNotification, appName, task.getTitle()+context.getString(StringIds.downloadStartedText), contentIntent);
			
		}
		
		try{
			
			URL url = new URL(task.getUrl());
			
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			
			connection.setConnectTimeout(45000);
			connection.setReadTimeout(45000);
			connection.setRequestProperty("User-Agent", "NetFox"); 
			
			String responseCodeMessage = "responseCode:"+connection.getResponseCode();
			AppConstants.prepare();
			
			int fileLength = -1;
			
			// Index 0 is the status line, whose key is null, so the scan starts at 1 and ends at
			// the first null key; fileLength stays -1 without Content-Length.
			for (int i = 1;; i++) {
				String key = connection.getHeaderFieldKey(i);
				if (key == null) {
					break;
				}
				if (key.equalsIgnoreCase("content-length")) {
					fileLength = Integer
							.parseInt(connection.getHeaderField(key));
					break;
				}
			}
			
			AppConstants.prepare();
			
			InputStream inputStream = connection.getInputStream();
			
			byte[] buffer = new byte[1024];
			int len = 0;
			
			// The save path is joined directly to the file name, so it needs a trailing separator;
			// "/d/" and "a.zip" give "/d/a.zip.tmp", renamed to "/d/a.zip" only after a full copy.
			File file = new File(task.getSavePath() + task.getFileName() + ".tmp");
			file.getParentFile().mkdirs();
			FileOutputStream outputStream = new FileOutputStream(file);
			// read returns -1 at end of stream, which ends the loop.
			while ((len = inputStream.read(buffer)) > 0) {
				outputStream.write(buffer, 0, len);
			}
			inputStream.close();
			outputStream.flush();
			outputStream.close();
			file.renameTo(new File(task.getSavePath() + task.getFileName()));
			
			NotificationHelper.cancelNotification(service.getApplicationContext(), task.hashCode());
			
			Intent intent = new Intent(service.getApplicationContext(),DownloadBroadcastReceiver.class);
			intent.setAction("com.calbevex.framework.comics.DownloadBroadcastReceiver.DOWNLOAD_SUCCESS");
			intent.putExtra("download_task", task);
			service.sendBroadcast(intent);
			
		}catch (MalformedURLException e) {
			e.printStackTrace();
			
			NotificationHelper.cancelNotification(service.getApplicationContext(), task.hashCode());
			
			Intent intent = new Intent(service.getApplicationContext(),DownloadBroadcastReceiver.class);
			intent.setAction("com.calbevex.framework.comics.DownloadBroadcastReceiver.DOWNLOAD_FAILURE");
			intent.putExtra("download_task", task);
			service.sendBroadcast(intent);
		}catch (IOException e) {
			// IOException also covers connect or read timeouts after 45 seconds and write errors;
			// its subclass MalformedURLException has to be caught before it.
			e.printStackTrace();
		
			NotificationHelper.cancelNotification(service.getApplicationContext(), task.hashCode());
			
			Intent intent = new Intent(service.getApplicationContext(),DownloadBroadcastReceiver.class);
			intent.setAction("com.calbevex.framework.comics.DownloadBroadcastReceiver.DOWNLOAD_FAILURE");
			intent.putExtra("download_task", task);
			service.sendBroadcast(intent);
		}
		// The synchronized set locks on itself, so no add from onStart can fall between this
		// remove and the size check, and stopSelf comes only from the thread that empties the set.
		synchronized (service.activeTasks) {
			service.activeTasks.remove(task);
			if(service.activeTasks.size() == 0){
				service.stopSelf();
			}
		}
	}

}
