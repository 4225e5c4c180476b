/*
 * Static settings plus a helper that builds a folder path on external storage from the app's
 * display label.
 */
package com.calbevex.assistivetouch.helper;

import android.content.Context;
import android.os.Environment;

public final class AppConfig {
	 public static String updateServerUrl = "http://update.example/androidup/EasyTouch_key/";
	 public static boolean forceUpdate = false;
	 public static String themePackageName = "com.calbevex.assistivetouch.theme";
	 public static boolean checkUpdates = true;
	 
	 public static String getAppFolderPath(Context context){
			String APP_NAME = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
			String sdcard = Environment.getExternalStorageDirectory().getAbsolutePath();
			// The path ends with a slash, so a file name can be appended directly without adding a
			// separator.
			return (sdcard + "/" + APP_NAME + "/");
	}

}
