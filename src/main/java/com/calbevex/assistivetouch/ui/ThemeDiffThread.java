package com.calbevex.assistivetouch.ui;

import android.os.Message;

import com.calbevex.assistivetouch.bean.NameMap;
import com.calbevex.assistivetouch.model.ThemeInfo;
import com.calbevex.assistivetouch.theme.ThemeManager;

import java.util.HashMap;

/**
 * Before a switch on Wi-Fi, downloads the diffs of the chosen theme that are newer than the
 * installed version, then asks the handler for the switch (10008) as the offline path does.
 */
final class ThemeDiffThread extends Thread {
	final MyThemeFragment fragment;
	final String themeName;
	final String currentTheme;
	final int position;

	ThemeDiffThread(MyThemeFragment fragment, String themeName, String currentTheme, int position) {
		this.fragment = fragment;
		this.themeName = themeName;
		this.currentTheme = currentTheme;
		this.position = position;
	}

	@Override
	public final void run() {
		try {
			// Network and file work run here, off the main thread.
			ThemeInfo info = ThemeManager.fetchThemeInfo(this.fragment.activity, this.themeName);
			int localVersion = ThemeManager.readVersionInfo(this.themeName);
			// Diffs are fetched only when the server lists some and has a newer version than the
			// installed one.
			if (info != null && info.diffVersions != null && !info.diffVersions.equals("")
					&& localVersion < info.versionCode) {
				HashMap<Integer, String> files = new HashMap<Integer, String>();
				for (String v : info.diffVersions.split(",")) {
					// An entry that is not a number throws here; the catch skips all diffs and the
					// switch still goes on.
					int version = Integer.parseInt(v.trim());
					// Installed 3, server 5 and diffs "2,4,5" select 4 and 5; 2 is already
					// installed.
					if (localVersion < version && version <= info.versionCode) {
						// Keyed by version; version 4 fetches baseUrl + "diff/4/" + themeName +
						// ".zip".
						files.put(Integer.valueOf(version),
								info.baseUrl + "diff/" + version + "/" + this.themeName + ".zip");
					}
				}
				this.fragment.downloadThemeFiles(new NameMap(this.themeName, files));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The switch goes on with whatever is installed.
		Message msg = this.fragment.handler.obtainMessage(10008);
		// Order is {current, chosen}, as ThemeHandler reads it.
		msg.obj = new String[] { this.currentTheme, this.themeName };
		msg.arg1 = this.position;
		this.fragment.handler.sendMessage(msg);
	}
}
