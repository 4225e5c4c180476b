/*
 * Checks whether a package is installed by asking the PackageManager for its info. A
 * NameNotFoundException leaves the info null, which gives false.
 */
package com.calbevex.assistivetouch.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageUtils {
	public static boolean isPackageInstalled(Context context, String packageName){
		PackageInfo packageInfo = null;
		try {
			packageInfo = context.getPackageManager().getPackageInfo(
					packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
		}
        return packageInfo != null;
    }
}
