/*
 * Background thread that passes a single theme's package name to ThemeManager's failed-theme
 * removal, reporting any error to both trackers.
 */
package com.calbevex.assistivetouch.ui;

import android.content.Context;

import com.analytics.sdk.AnalyticsTracker;
import com.calbevex.assistivetouch.model.ThemeInfo;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.stats.sdk.EventTracker;

final class ThemeShopInstallThread extends Thread {
	final ThemeShopFragment fragment;
	final ThemeInfo themeInfo;
	final Context context;

	ThemeShopInstallThread(ThemeShopFragment fragment, ThemeInfo themeInfo, Context context) {
		this.fragment = fragment;
		this.themeInfo = themeInfo;
		this.context = context;
	}

	@Override
	public final void run() {
		try {
			// The array always holds one name, so the length check that follows always passes.
			String[] ss = {themeInfo.packageName};
			if (ss.length > 0) {
				Context context = this.context;
				ThemeManager.getInstance().removeFailedThemes(this.context, ss, true);
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			AnalyticsTracker.reportError(this.fragment.activity, exception);
			EventTracker.reportError(this.fragment.activity, exception.getMessage());
		}
	}
}
