/*
 * Rebuilds the service's static list of launchable apps on a background thread. It marks the list
 * unloaded and drops the old one, then queries the apps and sorts them by label. Each app is
 * wrapped in a ResolvedApp with its trimmed label and two lowercased keys derived from that label.
 * The new list is assigned first and the loaded flag is set true last.
 */
package com.calbevex.easytouch;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.calbevex.assistivetouch.bean.ResolvedApp;
import com.calbevex.assistivetouch.helper.ChineseText;
import com.calbevex.simpletools.common.util.AppQueryUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class AppListLoader extends Thread {
	
	final EasyTouchService service;

	AppListLoader(EasyTouchService es) {
		this.service = es;
	}

	@Override
	public final void run() {
		// From here until the end of run, readers see appListLoaded false, and after the next
		// lines resolvedApps is null.
		EasyTouchService.appListLoaded = false;
		if (EasyTouchService.resolvedApps != null && !EasyTouchService.resolvedApps.isEmpty()) {
			EasyTouchService.resolvedApps.clear();
		}
		EasyTouchService.resolvedApps = null;
		List<ResolveInfo> allApps = AppQueryUtils.queryApps(service.getApplicationContext());
        Collections.sort(allApps, new AppLabelComparator(this));
	
		
		List<ResolvedApp> apps = new ArrayList<ResolvedApp>();
		PackageManager pm = service.getPackageManager();
		
		for (ResolveInfo ri : allApps) {
			
			ResolvedApp ra = new ResolvedApp();
		
			ra.resolveInfo = ri;
			ra.label = ri.loadLabel(pm).toString().trim();
			// activityName gets the lowercased pinyin of the label without punctuation, and
			// packageName gets its lowercased initials. The app's own identity stays in
			// resolveInfo.
			ra.activityName = ChineseText.toPinyin(ChineseText.removePunctuation(ra.label)).toLowerCase();
			ra.packageName = ChineseText.toInitials(ChineseText.removePunctuation(ra.label)).toLowerCase();
			apps.add(ra);
		}
		
		
		EasyTouchService.resolvedApps = apps;
		EasyTouchService.appListLoaded = true;
	}
}
