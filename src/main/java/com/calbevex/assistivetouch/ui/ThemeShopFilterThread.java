package com.calbevex.assistivetouch.ui;

import com.calbevex.assistivetouch.model.ThemeInfo;

import java.util.ArrayList;

/**
 * Passes the adapter's themes, the theme name and the replace flag to refreshThemeStates, then notifies
 * through the handler.
 */
final class ThemeShopFilterThread extends Thread {
	final ThemeShopFragment fragment;
	final String themeName;
	final boolean replace;

	ThemeShopFilterThread(ThemeShopFragment fragment, String themeName, boolean replace) {
		this.fragment = fragment;
		this.themeName = themeName;
		this.replace = replace;
	}

	@Override
	public final void run() {
		ArrayList<ThemeInfo> themes = this.fragment.themeAdapter.getThemes();
		// An empty or null list does nothing and posts no notify.
		if (themes != null && themes.size() > 0) {
			ThemeShopFragment.refreshThemeStates(this.fragment, themes, this.themeName, this.replace);
			this.fragment.handler.post(new ThemeShopFilterNotifyRunnable(this));
		}
	}
}
