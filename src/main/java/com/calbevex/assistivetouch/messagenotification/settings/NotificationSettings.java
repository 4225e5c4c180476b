/*
 * Holds the static, unsynchronized filter state that the poster reads: the enabled switch, the
 * allowed packages and the lazily loaded default packages. It also sends package-scoped broadcasts
 * for service start, app-list changes and switch changes. Its list helpers keep only those
 * NotifyAppHelper entries that are installed on the device. allowedPackages and
 * notificationsEnabled have no setter here, so callers must assign them directly before any
 * notification can pass.
 */
package com.calbevex.assistivetouch.messagenotification.settings;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.calbevex.assistivetouch.messagenotification.apps.NotifyAppHelper;

import java.util.ArrayList;
import java.util.List;

public class NotificationSettings {
	
	private static final String TAG = NotificationSettings.class.getSimpleName();
	
	public static List<String> allowedPackages;
	public static List<String> defaultPackages;
	
	/**
	 * Both bits must be clear; for example, flags with FLAG_ONGOING_EVENT set give (flags &
	 * FLAG_ONGOING_EVENT) != 0, so the result is false.
	 */
	public static boolean isDismissable(int flags) {
		return (flags&Notification.FLAG_ONGOING_EVENT) == 0 && (flags&Notification.FLAG_NO_CLEAR) == 0;
	}
	public static void broadcastServiceStart(Context c) {
		Intent i = new Intent("com.calbevex.assistivetouch.ACTION_NOTIFY_SERVICE_START");
		i.setPackage(c.getPackageName());
		c.sendBroadcast(i);
	}

	public static boolean isPackageInstalled(Context context, String packageName) {
		try {
			// A package that is not installed throws NameNotFoundException, which is reported as
			// false.
			return context.getPackageManager().getPackageInfo(packageName, 0) != null;
		} catch(PackageManager.NameNotFoundException e) {
			return false;
		}
	}
	
	public static void broadcastAppChanged(Context c) {
		Intent i = new Intent("com.calbevex.assistivetouch.NOTIFY_APP_CHANGED");
		i.setPackage(c.getPackageName());
		c.sendBroadcast(i); 
	}
	public static void broadcastSwitchChanged(Context c, boolean open) {
		Intent i = new Intent("com.calbevex.assistivetouch.ACTION_NOTIFICATION_SWITCH_CHANGED");
		i.putExtra("isOpen", open);
		i.setPackage(c.getPackageName());
		c.sendBroadcast(i); 
	}
	
	public static boolean notificationsEnabled;

	public static boolean isDefaultPackage(String pkgName) {
		// Once cached, the list is never reloaded, so later changes in NotifyAppHelper.getAllApps
		// are not seen here.
		if (defaultPackages == null) {
			defaultPackages = NotifyAppHelper.getAllApps();
		}
		
		return defaultPackages.contains(pkgName);
	}
	
	/**
	 * Keeps the order of getAllApps; break stops at the first installed match, so each entry is
	 * added at most once, while repeated entries in allApps still appear twice. The cost is one
	 * inner pass over the installed packages for each entry.
	 */
	public static ArrayList<String> getInstalledDefaultPackages(Context context) {
		ArrayList<String> defaultApps = new ArrayList<String>();
		ArrayList<String> installedPackages = getInstalledPackageNames(context);
		List<String> allApps = NotifyAppHelper.getAllApps();
		for (String allapp : allApps) {
			for (String installedPackage : installedPackages) {
				if (installedPackage == null) continue;
				if (installedPackage.equals(allapp)) {
					defaultApps.add(installedPackage);
					break;
				}
			}
		}
		
		return defaultApps;
	}
	/**
	 * Same intersection as getInstalledDefaultPackages, but the source is the per-context list
	 * from getNotifyApps.
	 */
	public static ArrayList<String> getInstalledAllowedPackages(Context context) {
		ArrayList<String> allowedApps = new ArrayList<String>();
		ArrayList<String> installedPackages = getInstalledPackageNames(context);
		List<String> installedAllowedApps = NotifyAppHelper.getNotifyApps(context);
		for (String allowedPackage : installedAllowedApps) {
			for (String installedPackage : installedPackages) {
				if (installedPackage == null) continue;
				if (installedPackage.equals(allowedPackage)) {
					allowedApps.add(installedPackage);
					break;
				}
			}
		}
		
		return allowedApps;
	}
	private static ArrayList<String> getInstalledPackageNames(Context context) {
		PackageManager pm = context.getPackageManager();
		final ArrayList<String> packageNames = new ArrayList<String>();
		// Flags 0 ask only for basic package info, which is enough to read packageName.
		final List<PackageInfo> appList = pm.getInstalledPackages(0);
		for (int i = 0; i < appList.size(); i++) {
			PackageInfo info = appList.get(i);
			packageNames.add(info.packageName);
		}
		return packageNames;
	}
}
