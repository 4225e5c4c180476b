/*
 * Relays the progress and outcome of one HTTP download, started by DownloadService.onStart, to the
 * service and the shared DownloadRegistry maps under taskKey, the versioned name. Progress is
 * stored as total size in PrefsStore and as a percent in progressMap. On success with a finished
 * intent, the ZIP goes to a ZipExtractThread, which later clears the entry; otherwise the entry is
 * cleared here. On failure the error is logged and the error intent is sent. Whenever no tasks
 * remain, the service stops itself.
 */
package com.calbevex.common.download;

import android.content.Intent;
import android.util.Log;

import com.analytics.agent.AnalyticsTracker;
import com.calbevex.common.download.net.http.HttpCallback;
import com.calbevex.common.download.storage.PrefsStore;
import com.stats.agent.EventTracker;

import java.io.File;

final class DownloadCallback extends HttpCallback {
	final DownloadService service;
	final String packageName;
	final Intent startIntent;
	final int startIntentType;
	final String taskKey;
	final String url;
	final int versionCode;
	final Intent progressIntent;
	final int progressIntentType;
	final Intent finishedIntent;
	final String basePath;
	final String filePath;
	final int finishedIntentType;
	final Intent errorIntent;
	final int errorIntentType;
    /**
     * Last percent sent through progressIntent; the starting value of -1 makes the first onLoading
     * always send one.
     */
    int lastProgress = -1;

	DownloadCallback(DownloadService service, String packageName, Intent startIntent, int startIntentType,
			String taskKey , String url , int versionCode,Intent progressIntent, int progressIntentType,
			Intent finishedIntent, String basePath,String filePath, int finishedIntentType , Intent errorIntent , int errorIntentType
			) {
		this.service = service;
		this.packageName = packageName;
		this.startIntent = startIntent;
		this.startIntentType = startIntentType;
		this.taskKey = taskKey;
		this.url = url;
		this.versionCode = versionCode;
		this.progressIntent = progressIntent;
		this.progressIntentType = progressIntentType;
		this.finishedIntent = finishedIntent;
		this.basePath = basePath;
		this.filePath = filePath;
		this.finishedIntentType = finishedIntentType;
		this.errorIntent = errorIntent;
		this.errorIntentType = errorIntentType;
		
	}

    @Override
    public final void onStart() {
        super.onStart();
        String message = "onStart:" + this.packageName;
        if(this.startIntent != null) {
            this.service.launchByType(this.startIntentType, this.startIntent);
        }

    }

    @Override
    public final void onLoading(long total , long current, int speed) {
        super.onLoading(total,current, speed);
        // Saving the total size lets a later onStart in the service compare it with the ZIP length
        // on disk to detect a finished download, or derive a resume percent from the .tmp file.
        PrefsStore.getInstance(this.service).put(this.taskKey,total);
        Log.w("ssss", "downing .... count : "+total);
        // For example, current 2500 of total 10000 gives 25; the int cast truncates, so 99.9%
        // reports 99.
        int percent = (int) (((float)current / (float)total) * 100.0F);
    	DownloadRegistry.progressMap.put(this.taskKey, new DownloadProgress(this.url,this.versionCode, percent));
        // progressMap changes on every call, but the intent goes out only when the whole percent
        // changes, not once per chunk.
        if(this.progressIntent != null && this.lastProgress != percent) {
        	this.lastProgress = percent;
            this.progressIntent.putExtra("progress", percent);
            String progress = percent+"%";
            this.service.launchByType(this.progressIntentType, this.progressIntent);
        }
    }

    @Override
    public final void onSuccess(Object result) {
        super.onSuccess(((File) result));
        if(this.finishedIntent != null) {
        	// Type 3 sends this as a broadcast that announces the unzip. startDownload does not
        	// download again; it starts a ZipExtractThread for filePath.
        	this.service.launchByType(3, new Intent("com.calbevex.intent.ACTION_THEME_UPZIP_START"));
            this.service.startDownload(this.taskKey,this.url,this.basePath,this.filePath, this.packageName, this.finishedIntentType, this.finishedIntent, this.errorIntentType, this.errorIntent);
        }else {
        	// Without a finished intent nothing is unzipped, so the progress entry, the stored
        	// size and the task are cleared here instead.
        	if(DownloadRegistry.progressMap.containsKey(this.taskKey)) {
                DownloadRegistry.progressMap.remove(this.taskKey);
            }
        	
        	PrefsStore.getInstance(this.service).remove(this.taskKey);
            DownloadRegistry.removeTask(this.taskKey);
            if(DownloadRegistry.taskCount() <= 0){
                this.service.stopSelf();
            }
        }

    }

    @Override
    public final void onFailure(Throwable error, int errorCode, String errorMessage) {
        super.onFailure(error, errorCode, errorMessage);
        // error may be null, in which case the downloader's error message is used instead.
        String errorText = error != null ? error.getMessage() : errorMessage;
        AnalyticsTracker.logError(this.service.getApplicationContext(), errorText);
        EventTracker.logError(this.service.getApplicationContext(), errorText);
        if(DownloadRegistry.progressMap.containsKey(this.taskKey)) {
            DownloadRegistry.progressMap.remove(this.taskKey);
        }

        if(this.errorIntent != null) {
            if(error != null) {
                // Only the exception's class goes into the extra, not the exception object.
                this.errorIntent.putExtra("exception", error.getClass());
            }
           this.service.launchByType(this.errorIntentType,this.errorIntent);
        }
        
        // The task is removed whether or not an error intent was set.
        DownloadRegistry.removeTask(this.taskKey);
        if(DownloadRegistry.taskCount() <= 0){
            this.service.stopSelf();
        }

    }

}
