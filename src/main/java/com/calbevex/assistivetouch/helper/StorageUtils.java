/*
 * Reports free external storage in megabytes and can widen a path's permissions with a shell
 * chmod.
 */
package com.calbevex.assistivetouch.helper;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageUtils {
	private static final String TAG = StorageUtils.class.getSimpleName();
	public static final String CONFIG_FILE_CHANGED_ACTION = StorageUtils.class.getName()+".CONFIG_FILE_CHANGED";

	/** 获取外部存储可用空间（MB） */
	@SuppressWarnings("deprecation")
	public static long getAvailableStorageMb() {
		long freeSize = 0;
		String manufacturer = Build.MANUFACTURER;
		String device = Build.DEVICE;
		// On one manufacturer and device combination with external storage removed, the StatFs
		// query is skipped and a fixed 5 MB is reported.
		if (manufacturer.equals("ZTE")
				&& device.equals("U930HD")
				&& Environment.getExternalStorageState().equals(Environment.MEDIA_REMOVED)) {
			freeSize = 5;
		}
		else {
			//取得sdcard文件路径
	        File path = Environment.getExternalStorageDirectory(); 
	        StatFs stat = new StatFs(path.getPath());
	        long blockSize = stat.getBlockSize();
	        long availableBlocks = stat.getAvailableBlocks();
	        // Integer division truncates: 1000 blocks of 4096 bytes is 4,096,000 bytes, which is
	        // 4000 KB and then 3 MB.
	        freeSize = availableBlocks * blockSize/1024/1024;
		}
	    
	    return freeSize;
	}
	
	public static void makeWorldWritable(String path){
		File f = new File(path);
		if (f.exists()) {
			try {
				// waitFor blocks the caller until chmod exits. A path that does not exist is left
				// alone.
				Runtime.getRuntime().exec("chmod 777 " + f).waitFor();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
