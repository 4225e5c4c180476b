/*
 * Background thread that checks the theme backup, refreshes the fragment's list and then removes
 * themes recorded as failed.
 */
package com.calbevex.assistivetouch.ui;

import com.analytics.sdk.AnalyticsTracker;
import com.calbevex.easytouch.ui350.ThemeShopActivity;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.stats.sdk.EventTracker;

final class ThemeShopDownloadThread extends Thread {
	final ThemeShopFragment fragment;

	ThemeShopDownloadThread(ThemeShopFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		try {
			ThemeShopActivity activity = this.fragment.activity;
			ThemeManager.getInstance().checkThemeBackup(this.fragment.activity);
			this.fragment.refreshList();
			ThemeManager.getInstance();
			String[] ss = ThemeManager.getThemeFailNames(this.fragment.activity);
			// Removal runs only when ThemeManager lists at least one failed name; null or empty
			// skips it.
			if (ss != null && ss.length > 0) {
				ThemeManager.getInstance().removeFailedThemes(this.fragment.activity, ss, false);
			}
		} catch (Exception exception) {
			// Any failure is logged and reported to both analytics trackers; the thread then ends.
			exception.printStackTrace();
			AnalyticsTracker.reportError(this.fragment.activity, exception);
			EventTracker.reportError(this.fragment.activity, exception.getMessage());
		}
	}
}
