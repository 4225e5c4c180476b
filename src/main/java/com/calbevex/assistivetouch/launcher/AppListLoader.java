/*
 * Builds a fresh AppEntry for each activity that answers the MAIN/LAUNCHER intent. Each entry gets
 * its package, trimmed label, system flag, a package/activity intent string and a starting sort
 * weight in calledNum. Nothing is saved here: the caller receives the list, with lastCalledTime
 * and uninstalled at zero and updated set to the current time.
 */
package com.calbevex.assistivetouch.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.calbevex.assistivetouch.database.AppFilter;
import com.calbevex.assistivetouch.database.bean.AppEntry;

import java.util.ArrayList;
import java.util.List;

public final class AppListLoader {
	/**
	 * Preferred packages in priority order, where index j gives weight 10 - j; for example,
	 * com.android.music at index 4 scores 6.
	 */
	private static final String preferName[] = { "com.android.contacts",
			"com.android.mms", "com.android.gallery3d",
			"com.android.gallery", "com.android.music",
			"com.google.android.music", "com.android.deskclock",
			"com.google.android.deskclock", "com.android.calculator2" };

	public static ArrayList<AppEntry> loadLaunchableApps(Context ctx) {
		ArrayList<AppEntry> mAppEntries = new ArrayList<AppEntry>();
		Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		PackageManager mPackageManager = ctx.getPackageManager();

		List<ResolveInfo> mApps = mPackageManager.queryIntentActivities(
				mainIntent, 0);

		int mCount = mApps.size();

		AppFilter filter = new AppFilter(ctx);

		for (int i = 0; i < mCount; i++) {
			AppEntry entry = new AppEntry();

			ResolveInfo info = mApps.get(i);

			String packageName = info.activityInfo.packageName;
			String activityName = info.activityInfo.name;
			String appName = info.loadLabel(mPackageManager).toString().trim();

			entry.packageName = packageName;
			entry.label = appName;
			// If getPackageInfo throws, the exception is logged, the entry keeps whatever isSystem
			// and intent values AppEntry starts with, and it is still added to the list.
			try {
				PackageManager mPackageManager1 = ctx.getPackageManager();
				PackageInfo mPackageInfo = mPackageManager1.getPackageInfo(
						packageName, 0);
				int flags = mPackageInfo.applicationInfo.flags;
				// The FLAG_SYSTEM bit marks an app installed in the system image, recorded as 1
				// and otherwise as 0.
				if ((flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
					entry.isSystem = 1;
				} else {
					entry.isSystem = 0;
				}

				ctx.getPackageManager().getLaunchIntentForPackage(packageName);

				entry.intent = packageName + "/" + activityName;
			} catch (Exception mE) {
				mE.printStackTrace();
			}
			// Sort weight: this app 100, WeChat/QQ 60, filtered apps 40, preferred apps 10 down to 2
			if ("com.tencent.mm".equals(packageName)
					|| "com.tencent.mobileqq".equals(packageName)) {
				entry.calledNum = 60;
			} else if (filter.isFiltered(packageName)) {
				entry.calledNum = 40;
			} else if (packageName.equals(ctx.getPackageName())) {
				entry.calledNum = 100;
			} else {
				for (int j = 0; j < preferName.length; j++) {
					// Reset on each pass, so a package that matches no preferred name ends with a
					// weight of 0.
					entry.calledNum = 0;
					if (packageName.equals(preferName[j])) {
						entry.calledNum = 10 - j;
						break;
					}
				}
			}

			entry.lastCalledTime = 0;

			entry.uninstalled = 0;

			entry.updated = System.currentTimeMillis();

			mAppEntries.add(entry);
		}

		return mAppEntries;
	}
}
