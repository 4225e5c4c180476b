/*
 * Runs theme ZIP downloads as an Android service. Callers build an Intent with createStartIntent.
 * onStart reads it and derives the ZIP path and the versioned name used as the task key. It then
 * either goes straight to extraction, when the stored size matches the file on disk, or starts an
 * HttpDownloader task with a DownloadCallback and registers it in DownloadRegistry. The callbacks
 * and ZipExtractThread report back through launchByType and stop the service once the registry
 * holds no tasks.
 */
package com.calbevex.common.download;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.calbevex.common.download.net.http.HttpDownloader;
import com.calbevex.common.download.net.http.HttpTask;
import com.calbevex.common.download.storage.PrefsStore;

import java.io.File;

public class DownloadService extends Service {
    HttpDownloader downloader;
    DownloadRegistry tracker;
    public DownloadService() {
        this.tracker = new DownloadRegistry();
    }

    /**
     * Packs the request as extras. The start intent is null with type 0, while the finished, error
     * and progress intents are all type 3, so launchByType sends them as broadcasts. packageName
     * is the ZIP name without its suffix.
     */
    public static Intent createStartIntent(Context context, String source, String basePath, String packageName,
            Intent finishedIntent, Intent errorIntent, Intent progressIntent, int versionCode) {
        Intent targetIntent = new Intent(context, DownloadService.class);
        targetIntent.putExtra("url", source);
        targetIntent.putExtra("base_path", basePath);
        targetIntent.putExtra("version_code", versionCode);
        targetIntent.putExtra("packagename", packageName);/*ZIP name without suffix*/
        targetIntent.putExtra("data", ((Bundle)null));

        targetIntent.putExtra("on_start_intent_type", 0);
        targetIntent.putExtra("on_start_intent",((Intent)null));
        targetIntent.putExtra("on_finished_intent_type", 3);
        targetIntent.putExtra("on_finished_intent", finishedIntent);
        targetIntent.putExtra("on_error_intent_type", 3);
        targetIntent.putExtra("on_error_intent", errorIntent);
        targetIntent.putExtra("on_progress_intent_type", 3);
        targetIntent.putExtra("on_progress_intent", progressIntent);

        return targetIntent;
    }
    /**
     * For example, "blue" with version 7 gives "blue-themever7"; this string keys the registry
     * maps and PrefsStore.
     */
    public static String getVersionedName(String source, int versionCode) {
    	
    	StringBuffer stringBuffer = new StringBuffer(source);
    	stringBuffer.append("-themever").append(versionCode);
        return stringBuffer.toString();
    }
    
    /**
     * basePath is appended as is, so it must end with a separator: "dir/" plus "blue" and version
     * 7 gives "dir/blue-themever7.zip".
     */
    public static String getZipPath(String basePath, String resName, int versionCode) {
        /*
         *Return full path of ZIP including ZIP name
         */
    	StringBuffer stringBuffer = new StringBuffer(basePath);
    	stringBuffer.append(resName).append("-themever").append(versionCode).append(".zip");
        return stringBuffer.toString();
    }

    /**
     * Type 1 starts an activity, type 2 starts a service and type 3 sends a broadcast; any other
     * type is ignored. An exception from the launch is printed rather than thrown, so the caller
     * carries on.
     */
    public final void launchByType(int type, Intent startIntent) {
        if(type != 1) {
        	if(type != 2) {
        		if(type == 3) {
        			try {
        				this.sendBroadcast(startIntent);
        			}catch(Exception e) {
        				e.printStackTrace();
        			}
        		}
        	}else {
        		try {
        			this.startService(startIntent);
        		}catch(Exception e) {
        			e.printStackTrace();
        		}
        	}
        }else {
        	try {
        		this.startActivity(startIntent);
        	}catch(Exception e) {
        		e.printStackTrace();
        	}
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can be started but not bound.
        return null;
    }
    @Override
    public void onCreate() {
        super.onCreate();
    }
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        if(intent != null) {
            String url = intent.getStringExtra("url");
            String basePath = intent.getStringExtra("base_path");
            String resZipName = intent.getStringExtra("packagename");
            Bundle data = intent.getBundleExtra("data");

            int startInType = intent.getIntExtra("on_start_intent_type", 0);
            Intent startIn = intent.getParcelableExtra("on_start_intent");

            int endInType = intent.getIntExtra("on_finished_intent_type", 0);
            Intent endIn = intent.getParcelableExtra("on_finished_intent");

            int errorInType = intent.getIntExtra("on_error_intent_type", 0);
            Intent errorIn = intent.getParcelableExtra("on_error_intent");

            int proInType = intent.getIntExtra("on_progress_intent_type", 0);
            Intent proIn = intent.getParcelableExtra("on_progress_intent");
            
            int versionCode = intent.getIntExtra("version_code", 0);

            if(this.downloader == null) {
                this.downloader = new HttpDownloader(this);
            }

            String zipFullPath = getZipPath(basePath, resZipName, versionCode);/*Return full path of ZIP name*/
            String versionedName = getVersionedName(resZipName, versionCode);
            
            File zipFile = new File(zipFullPath);
        	float nearFileSize = zipFile.length();
        	long cachedFileSize = (Long) PrefsStore.getInstance(this).get(versionedName, 0L);
        	
        	// the stored size matches the file on disk: the download is already complete
        	if(nearFileSize!=0&&cachedFileSize==nearFileSize){

        		// The stored size is dropped. Then either the ZIP is extracted or, with no
        		// finished intent, the task is cleared at once.
        		PrefsStore.getInstance(this).remove(versionedName);
                if(endIn != null) {
                	this.startDownload(versionedName,url, basePath, zipFullPath, resZipName, endInType, endIn, errorInType, errorIn);
                }else {
                    DownloadRegistry.removeTask(versionedName);
                    if(DownloadRegistry.taskCount() <= 0){
                        this.stopSelf();
                    }
                }
        	}else {
                int percent = 0;
                if(cachedFileSize > 0L) {
                    File file = new File(zipFullPath+".tmp");
                    if(file.exists() && file.length() > 0L) {
                        // Resume estimate from the partial .tmp file: 3000 bytes of a stored 12000
                        // gives 25.
                        percent = (int)(file.length() * 1.0F / cachedFileSize * 100.0F);
                    }else{
                        percent =0;
                    }
                } else {
                    percent = 0;
                }

            	// progressMap holds this estimated percent until the first onLoading call replaces
            	// it.
            	DownloadRegistry.progressMap.put(versionedName, new DownloadProgress(resZipName,versionCode,percent));
                HttpTask<File> task = this.downloader.download(url, zipFullPath, new DownloadCallback(this, resZipName, startIn, startInType, versionedName,url,versionCode, proIn, proInType, endIn, basePath, zipFullPath, endInType, errorIn, errorInType));
                // The task is registered under the versioned name, the same key that
                // DownloadCallback and ZipExtractThread later remove.
                DownloadRegistry.addTask(versionedName, task);
        	}
            
            return;
        }
    }
	/**
	 * Starts a ZipExtractThread for filePath rather than a new download. The thread sends the
	 * finished or error intent and removes taskKey.
	 */
	public final void startDownload(String taskKey, String url, String basePath, String filePath, String packageName, int endInType, Intent endIn, int errorInType, Intent errorIn) {
        new ZipExtractThread(this, basePath, packageName, filePath, taskKey, endInType, endIn, errorInType, errorIn, url).start();
	
	}
}
