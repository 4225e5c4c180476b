/*
 * Opens system screens and other apps by building Intents, and picks which app to bring forward
 * when switching. Most launch helpers catch failures from startActivity and only log them;
 * openAirplaneModeSettings falls back to the general settings screen. The two switching methods
 * work the same way: collect up to three candidates, drop home launchers using
 * isHomeLauncherPackage, pick a target, and on a SecurityException relaunch the package's default
 * launch intent instead. restartServices stops and restarts the touch service and the push
 * service, with short sleeps between steps.
 */
package com.calbevex.assistivetouch.helper;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import com.calbevex.assistivetouch.R;
import com.calbevex.easytouch.Application;
import com.calbevex.easytouch.EasyTouchService;
import com.tencent.android.tpush.service.XGPushService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SystemIntents {
	public static void openUrl(Context context, String url){
		try {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			// Any URI scheme is accepted. If no app handles it, the exception is caught below and
			// only printed.
			Uri uri = Uri.parse(url);
			intent.setData(uri);
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static boolean openDataUsageSettings(Context context){
		boolean isSuccess = false;
		try {
			// For one brand this opens the roaming-settings action. Every other brand gets the
			// settings app's data-usage activity, named by explicit component.
			if (Build.BRAND != null && Build.BRAND.contains("Xiaomi")) {
				Intent intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				isSuccess = true;
			}
			else {
				Intent intent = new Intent();
				ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.Settings$DataUsageSummaryActivity"); 
				intent.setComponent(comp);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				isSuccess = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// True only when startActivity returned without throwing.
		return isSuccess;
	}
	
	public static boolean isActivityResolvable(Context context, ComponentName component){
		PackageManager pm = context.getPackageManager();
		boolean isOk = false;
		try {
			// An unknown component throws NameNotFoundException here, which leaves the result
			// false.
			ActivityInfo activityInfo = pm.getActivityInfo(component, 0);
			if (activityInfo != null && activityInfo.applicationInfo.loadLabel(pm).toString() != null) {
				isOk = true;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return isOk;
	}
	
	public static boolean isHomeLauncherPackage(Context context, Intent intent){
		// The intent must carry an explicit component. Its package is compared against each
		// package that answers ACTION_MAIN with CATEGORY_HOME.
		String pkgName = intent.getComponent().getPackageName();
		List<String> pkgs = new ArrayList<String>();
		final PackageManager packageManager = context.getPackageManager();
		Intent taskIntent = new Intent(Intent.ACTION_MAIN);
		taskIntent.addCategory(Intent.CATEGORY_HOME);
		// MATCH_DEFAULT_ONLY limits the results to activities that also declare CATEGORY_DEFAULT.
		List<ResolveInfo> ris = packageManager.queryIntentActivities(taskIntent, PackageManager.MATCH_DEFAULT_ONLY);
		for (ResolveInfo resolveInfo : ris) {
			pkgs.add(resolveInfo.activityInfo.packageName);
		}
		if (pkgs.contains(pkgName)) {
			return true;
		}
		else {
			return false;
		}
	}
	
	public static void openLocationSettings(Context context){
		try {
			Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void openAirplaneModeSettings(Context context){
		try {
			// Three specific device models open the settings app's all-settings activity instead
			// of the airplane-mode action.
			if (Build.MODEL.equals("Lenovo K900")
					|| Build.MODEL.equals("HUAWEI P7-L07")
					|| Build.MODEL.equals("Lenovo A850")) {
				ComponentName comp = new ComponentName("com.android.settings",
						"com.android.settings.AllSettings");
				Intent intent = new Intent();
				intent.setComponent(comp);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent);
			} else {
				Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// If the first launch throws, the general settings screen is tried as a last resort.
			try {
				Intent intent = new Intent(Settings.ACTION_SETTINGS);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} catch (Exception fallbackException) {
				fallbackException.printStackTrace();
			}
		}
	}

	public static void switchToRunningApp(Context context){
		ActivityManager mActivityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		ArrayList<Intent> tmpTasks = new ArrayList<Intent>();
		ArrayList<Intent> recentTasks = new ArrayList<Intent>();
		// Walks the running processes in the order the ActivityManager returns them, using each
		// process name as a package name.
		List<ActivityManager.RunningAppProcessInfo> appProcesses = mActivityManager.getRunningAppProcesses();
		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			String pkgName = appProcess.processName;
			// This app is skipped so it is never chosen as the switch target.
			if(pkgName.equals(context.getApplicationContext().getPackageName())){  
                continue;
            }
			PackageManager pm = context.getPackageManager();
			Intent intent = pm.getLaunchIntentForPackage(pkgName);
			// Processes whose package has no launch intent are ignored.
			if(intent == null) continue;
			// At most three launchable processes are kept in tmpTasks. recentTasks holds the ones
			// among them that are not home launchers.
			if (tmpTasks.size() >= 3) break;
			tmpTasks.add(intent);
			if (!isHomeLauncherPackage(context, intent)) {
				recentTasks.add(intent);
			}
		}
		Intent intent = null;
		if (recentTasks.size() > 0) {
			// With two or more non-home candidates: if the first kept process is a launcher, the
			// first non-home one is taken. Otherwise the first one is treated as the current app
			// and the second is taken. For example, tmpTasks [A, Home, B] gives recentTasks [A, B]
			// and the target B.
			if (recentTasks.size() > 1) {
				if (isHomeLauncherPackage(context, tmpTasks.get(0))) {
					intent = recentTasks.get(0);
				}
				else {
					intent = recentTasks.get(1);
				}
			}
			else {
				intent = recentTasks.get(0);
				// A single candidate that is also the first kept process is treated as the current
				// app, so nothing is switched.
				if (tmpTasks.get(0).equals(intent)) {
					Toast.makeText(context, R.string.toast_no_switch_app, Toast.LENGTH_SHORT).show();
					return;
				}
			}
			try {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} catch (SecurityException e) {
				e.printStackTrace();
				try {
					PackageManager pm = context.getPackageManager();
					ResolveInfo resolveInfo = pm.resolveActivity(intent, 0);
					if (resolveInfo != null && resolveInfo.activityInfo != null) {
						Intent newIntent = pm.getLaunchIntentForPackage(resolveInfo.activityInfo.packageName);
						newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(newIntent);
						if (context instanceof Activity) {
							((Activity) context).overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
						}
					}
				} catch (Exception fallbackException) {
					fallbackException.printStackTrace();
					Toast.makeText(context.getApplicationContext(), context.getString(R.string.error_security_exception), Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(context.getApplicationContext(), context.getString(R.string.error_security_exception), Toast.LENGTH_LONG).show();
			}
		}
		else {
			Toast.makeText(context, R.string.toast_no_switch_app, Toast.LENGTH_SHORT).show();
		}
	}

	public static void switchToRecentTask(Context context){
		ActivityManager mActivityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		// Indexes running processes by name so recent tasks can be filtered down to apps that are
		// still alive.
		HashMap<String, ActivityManager.RunningAppProcessInfo> runningProcess = new HashMap<String, ActivityManager.RunningAppProcessInfo>();
		List<ActivityManager.RunningAppProcessInfo> appProcesses = mActivityManager.getRunningAppProcesses();
		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			runningProcess.put(appProcess.processName, appProcess);
		}

		// Asks for only the three most recent tasks, leaving out unavailable ones.
		List<ActivityManager.RecentTaskInfo> taskList = mActivityManager.getRecentTasks(3, 
				ActivityManager.RECENT_IGNORE_UNAVAILABLE);
		ArrayList<ActivityManager.RecentTaskInfo> resultList = new ArrayList<ActivityManager.RecentTaskInfo>();
		for (ActivityManager.RecentTaskInfo rtInfo : taskList) {
			Intent intent = rtInfo.baseIntent;
			// Tasks with no base intent, or that belong to a home launcher, are skipped.
			if (intent == null || isHomeLauncherPackage(context, intent)) {
				continue;
			}
			ComponentName component = intent.getComponent();
			String pkgName = component.getPackageName();
			// A task is kept only if a running process is named after its package and its
			// component's activity info resolves.
			if (component != null
					&& runningProcess.get(pkgName) != null
					&& isActivityResolvable(context, component)) {
				if (resultList.size() >= 3) {
					break;
				}
				resultList.add(rtInfo);
			}
		}

		List<ActivityManager.RunningTaskInfo> currTaskList = mActivityManager.getRunningTasks(1);
		ComponentName componentName = currTaskList.get(0).topActivity;
		Intent targetIntent = null;
		if (resultList.size() > 0) {
			if (resultList.size() > 1) {
				// Same selection rule as switchToRunningApp, but the home check looks at the
				// newest recent task rather than the newest filtered one.
				if (isHomeLauncherPackage(context, taskList.get(0).baseIntent)) {
					targetIntent = resultList.get(0).baseIntent;
				}
				else {
					targetIntent = resultList.get(1).baseIntent;
				}
			}
			else {
				targetIntent = resultList.get(0).baseIntent;
				// A single candidate equal to the newest recent task is treated as the current
				// app, so nothing is switched.
				if (taskList.get(0).baseIntent.equals(targetIntent)) {
					Toast.makeText(context, R.string.toast_no_switch_app, Toast.LENGTH_SHORT).show();
					return;
				}
			}
			try {
				targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(targetIntent);
			} catch (SecurityException e) {
				e.printStackTrace();
				try {
					PackageManager pm = context.getPackageManager();
					ResolveInfo resolveInfo = pm.resolveActivity(targetIntent, 0);
					if (resolveInfo != null && resolveInfo.activityInfo != null) {
						Intent newIntent = pm.getLaunchIntentForPackage(resolveInfo.activityInfo.packageName);
						newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(newIntent);
						if (context instanceof Activity) {
							((Activity) context).overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
						}
					}
				} catch (Exception fallbackException) {
					fallbackException.printStackTrace();
					Toast.makeText(context.getApplicationContext(), context.getString(R.string.error_security_exception), Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(context.getApplicationContext(), context.getString(R.string.error_security_exception), Toast.LENGTH_LONG).show();
			}
		}
		else {
			Toast.makeText(context, R.string.toast_no_switch_app, Toast.LENGTH_SHORT).show();
		}
	}
	
	public static void restartServices(Context context){
		Intent serviceIntent = new Intent(context, EasyTouchService.class);
		Intent xgIntent = new Intent(context, XGPushService.class);
		try {
			// The order is: stop the push service, unbind the touch service, wait 100 ms, stop the
			// touch service, then start the push service.
			context.stopService(xgIntent);
			Application.unbindTouchService(context);
			try {
				Thread.sleep(100);
			} catch (Exception e) {
				e.printStackTrace();
			}
			context.stopService(serviceIntent);
			context.startService(xgIntent);
		} catch (Exception e) {
			e.printStackTrace();
			// If anything in the stop sequence throws, this returns before the touch service is
			// started or rebound.
			return;
		}
		context.startService(serviceIntent);
		try {
			// These sleeps run on the caller's thread, so a call blocks it for about 400 ms in
			// total.
			Thread.sleep(300);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Application.bindTouchService(context);
	}
}
