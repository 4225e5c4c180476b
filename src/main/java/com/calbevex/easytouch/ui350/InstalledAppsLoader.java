/*
 * Saves a PNG of the icon of every launchable activity, working on its own thread. It asks the
 * PackageManager for all activities that answer MAIN with the LAUNCHER category and stores each
 * icon through StorageHelper.
 */
package com.calbevex.easytouch.ui350;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import com.calbevex.assistivetouch.helper.StorageHelper;

import java.util.List;

final class InstalledAppsLoader extends Thread {
	final ClientMainActivity activity;

	InstalledAppsLoader(ClientMainActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		super.run();
		Intent intent = new Intent("android.intent.action.MAIN", null);
		intent.addCategory("android.intent.category.LAUNCHER");
		PackageManager packageManager = this.activity.getPackageManager();
		List resolveList = packageManager.queryIntentActivities(intent, 0);
		int j = resolveList.size();
		for (int i = 0; i < j; i++) {
			ResolveInfo resolveInfo = (ResolveInfo) resolveList.get(i);
			String packageName = resolveInfo.activityInfo.packageName;
			String className = resolveInfo.activityInfo.name;
			Drawable icon = resolveInfo.activityInfo.loadIcon(packageManager);
			// The file name is the package name and class name joined with no separator. For
			// example, p.q and p.q.Main give p.qp.q.Main.
			StorageHelper.saveDrawableAsPng(this.activity, icon, packageName + className);
		}
	}
}
