/*
 * Background thread that removes themes ThemeManager records as failed, reporting any error to
 * both analytics trackers.
 */
package com.calbevex.assistivetouch.ui;

import com.analytics.sdk.AnalyticsTracker;
import com.calbevex.easytouch.ui350.ThemeShopActivity;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.stats.sdk.EventTracker;

final class ThemeShopUpdateCheckThread extends Thread {
	final ThemeShopFragment fragment;

	ThemeShopUpdateCheckThread(ThemeShopFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		try {
			ThemeShopActivity activity = this.fragment.activity;
			ThemeManager.getInstance();
			String[] ss = ThemeManager.getThemeFailNames(this.fragment.activity);
			// Null or empty failed names skip the removal.
			if (ss != null && ss.length > 0) {
				ThemeManager.getInstance().removeFailedThemes(this.fragment.activity, ss, false);
			}
		} catch (Exception e) {
			e.printStackTrace();
			AnalyticsTracker.reportError(this.fragment.activity, e);
			EventTracker.reportError(this.fragment.activity, e.getMessage());
		}
	}
}
