/*
 * Background check for updates to installed themes. It fetches the theme list, returns if it is
 * null or empty, and stops unless a theme in packageNames has a local version below its listed
 * versionCode. It then builds, for each installed theme with a non-empty diffVersions string, a
 * NameMap from version to diff zip URL, and posts these to the handler, which shows an update
 * dialog.
 */
package com.calbevex.assistivetouch.ui;

import android.content.Context;

import com.calbevex.assistivetouch.bean.NameMap;
import com.calbevex.assistivetouch.device.ThemeDownloadHelper;
import com.calbevex.assistivetouch.model.ThemeInfo;
import com.calbevex.assistivetouch.theme.ThemeManager;

import java.util.ArrayList;
import java.util.HashMap;

final class ThemeUpdateCheckThread extends Thread {
	final ThemeShopFragment fragment;
	final Context context;
	final ArrayList packageNames;

	ThemeUpdateCheckThread(ThemeShopFragment fragment, Context context, ArrayList packageNames) {
		this.fragment = fragment;
		this.context = context;
		this.packageNames = packageNames;
	}

	@Override
	public final void run() {
		Context context = this.context;
		ThemeManager.getInstance();
		ArrayList<ThemeInfo> themes = ThemeManager.fetchLanguageThemes(this.context);
		if (themes == null || themes.size() == 0) {
			return;
		}
		
		boolean isUpdate = false;
		for (ThemeInfo info : themes) {
			String packageName = info.packageName;
			boolean isExist = this.packageNames.contains(packageName);
	
			ThemeManager.getInstance();
			int localVersion = ThemeManager.readVersionInfo(packageName);
			// One outdated installed theme is enough to start collecting diffs, so the loop stops
			// at the first.
			if (isExist && localVersion < info.versionCode) {
				isUpdate = true;
				break;
			}
		}
	
		if (isUpdate) {
			ThemeDownloadHelper.getInstance();
			ArrayList names = this.packageNames;
			ArrayList updates = new ArrayList();
			for (int i = 0; i < themes.size(); i++) {
				ThemeInfo themeInfo = (ThemeInfo) themes.get(i);
				if (names.contains(themeInfo.packageName)) {
					String url = themeInfo.baseUrl;
					String versions = themeInfo.diffVersions;
					// Themes without diff versions add no entry; others add one even when no
					// version passes the filter.
					if (versions != null && !versions.equals("")) {
						String[] versionArray = versions.split(",");
						HashMap files = new HashMap();
						for (int j = 0; j < versionArray.length; j++) {
							// parseInt throws on any entry that is not a plain integer, such as
							// one with a space after the comma.
							int version = Integer.parseInt(versionArray[j]);
							ThemeManager.getInstance();
							// A diff is kept only when newer than the local version and not past
							// the latest: local 3, versionCode 5 and diffVersions "2,4,5,6" keep 4
							// and 5.
							if (ThemeManager.readVersionInfo(themeInfo.packageName) < version && version <= themeInfo.versionCode) {
								// URLs take the form baseUrl followed by diff/version/package.zip,
								// keyed in the map by version.
								String fileUrl = url + "diff/" + version + "/" + themeInfo.packageName + ".zip";
								files.put(Integer.valueOf(version), fileUrl);
							}
						}
						NameMap map = new NameMap(themeInfo.packageName, files);
						updates.add(map);
					}
				}
			}
			this.fragment.handler.post(new ThemeUpdateDialogRunnable(this, updates));
		}
	}
}
