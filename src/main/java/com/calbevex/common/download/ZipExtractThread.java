/*
 * Background step that unpacks a downloaded theme ZIP into basePath and then ends the task. run
 * polls every 200 ms until the ZIP file exists, unzips it, and deletes the ZIP only if unzipping
 * succeeded. It then clears the task's progress and stored size, sends the finished or error
 * intent through the service, and removes the task, stopping the service when no tasks remain.
 */
package com.calbevex.common.download;

import android.content.Intent;

import com.calbevex.common.download.storage.FileUtils;
import com.calbevex.common.download.storage.PrefsStore;

import java.io.File;
import java.util.zip.ZipException;

final class ZipExtractThread extends Thread {
	final DownloadService service;
	final String basePath;
	final String zipName;
	final String zipPath;
	final String taskKey;
	final int finishedIntentType;
	final Intent finishedIntent;
	final int errorIntentType;
	final Intent errorIntent;
	final String url;

	ZipExtractThread(DownloadService service, String basePath, String zipName, String zipPath, String taskKey, int finishedIntentType, Intent finishedIntent, int errorIntentType, Intent errorIntent, String url) {
		this.service = service;
		this.basePath = basePath;
		this.zipName = zipName;
		this.zipPath = zipPath;
		this.taskKey = taskKey;
		this.finishedIntentType = finishedIntentType;
		this.finishedIntent = finishedIntent;
		this.errorIntentType = errorIntentType;
		this.errorIntent = errorIntent;
		this.url = url;
	}

	public final void run() {
		super.run();
		File targetDir = new File(this.basePath + this.zipName);
		File zipFile = new File(this.zipPath);
		// wait until the downloaded ZIP appears on disk
		while(true) {
			if(zipFile.exists()) {
		        boolean unzipped = true;
		        try {
		            // Any exception, ZipException or other, marks the extraction as failed instead
		            // of ending the thread.
		            FileUtils.unzip(zipFile, this.basePath);
		        }catch(ZipException zipException) {
		        	zipException.printStackTrace();
		            unzipped = false;
		        }catch(Exception exception) {
		        	exception.printStackTrace();
		            unzipped = false;
		        }
		        
                // After a failed unzip the ZIP stays on disk; errors while deleting are only
                // printed.
                if(unzipped) {
                    try {
                        FileUtils.deleteRecursively(zipFile);
                    }catch(Exception e) {
                        e.printStackTrace();
                    }
                }
                
		        if(DownloadRegistry.progressMap.containsKey(this.taskKey)) {
		            DownloadRegistry.progressMap.remove(this.taskKey);
		        }
		        PrefsStore.getInstance(this.service).remove(this.taskKey);

		        // On failure the error intent is sent instead; either way the task ends, and the
		        // service stops unless a task was added meanwhile.
		        if(unzipped) {
		            this.service.launchByType(this.finishedIntentType, this.finishedIntent);
		        } else if(this.errorIntent != null) {
		            this.service.launchByType(this.errorIntentType, this.errorIntent);
		        }
		        // Collections.synchronizedMap locks on the map itself, so holding this lock keeps
		        // any other tasks call from running between the remove and the count check.
		        synchronized(DownloadRegistry.tasks) {
		            DownloadRegistry.removeTask(this.taskKey);
		            if(DownloadRegistry.taskCount() <= 0){
		                this.service.stopSelf();
		            }
		        }

		        return;
		    }

		    try {
		        // An interrupt is printed and polling continues, so the loop ends only once the
		        // ZIP exists.
		        Thread.sleep(200);
		    }catch(InterruptedException interrupted) {
                interrupted.printStackTrace();
		    }
		}
	}
}
