/*
 * Starts one background download for each task that arrives in a start intent. It keeps a set of
 * tasks in progress so that an equal task already running is not started again; a duplicate only
 * shows a toast. Each DownloadThread removes its own task from this set and stops the service once
 * the set is empty.
 */
package com.calbevex.simpletools.common;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

import com.calbevex.simpletools.common.download.DownloadTask;
import com.calbevex.simpletools.common.util.AppConstants;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class DownloadService extends Service{

	// Synchronized, as each download's thread removes its task when done.
	Set<DownloadTask> activeTasks = Collections.synchronizedSet(new HashSet<DownloadTask>());
	
	@Override
	public IBinder onBind(Intent arg0) {
		// No binder is offered, so clients reach the service only through start intents.
		return null;
	}
	
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		
		String message = "intent:"+intent;
		AppConstants.prepare();
		
		if (intent != null) {
			DownloadTask task = (DownloadTask) intent.getSerializableExtra("download_task");
			if(task != null){
				// add returns false when an equal task, judged by DownloadTask's equals and
				// hashCode, is already running.
				if(activeTasks.add(task)){
					new DownloadThread(this,task).start();
				}else{
					Toast.makeText(this.getApplicationContext(), task.getTitle()+getString(StringIds.downloadStartedText), Toast.LENGTH_LONG).show();
				}
			}
		}
	}
}
