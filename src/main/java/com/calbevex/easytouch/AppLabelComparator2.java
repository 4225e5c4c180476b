/*
 * Orders ResolveInfo entries by the first character of their labels, which are loaded through the
 * activity's PackageManager.
 */
package com.calbevex.easytouch;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.Comparator;

final class AppLabelComparator2 implements Comparator<ResolveInfo> {
	final AppLauncherChooseActivity activity;
	PackageManager packageManager;
	
	AppLabelComparator2(AppLauncherChooseActivity activity) {
		this.activity = activity;
		this.packageManager = activity.getPackageManager();
	}

	/**
	 * Compares raw char codes, so it is case-sensitive and ignores everything after the first
	 * character: "Maps" against "Clock" gives 'M' - 'C' = 10, which puts Maps after Clock.
	 */
	private int compareFirstChars(ResolveInfo app, ResolveInfo app1) {
		char c0 = 0, c1 = 0;
		try {
			c0 = app.loadLabel(packageManager).charAt(0);
		} catch (Exception e) {
		}
		try {
			c1 = app1.loadLabel(packageManager).charAt(0);
		} catch (Exception e) {
		}
		return c0 - c1;
	}

	@Override
	public final int compare(ResolveInfo object1, ResolveInfo object2) {
		return compareFirstChars(object1, object2);
	}
}
