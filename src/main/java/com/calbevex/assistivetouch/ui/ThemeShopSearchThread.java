package com.calbevex.assistivetouch.ui;

import com.calbevex.assistivetouch.model.ThemeInfo;

import java.util.ArrayList;

/**
 * Passes the adapter's themes and the theme name to refreshThemeStates, then posts a runnable that
 * applies the theme.
 */
final class ThemeShopSearchThread extends Thread {
	final ThemeShopFragment fragment;
	final String themeName;

	ThemeShopSearchThread(ThemeShopFragment fragment, String themeName) {
		this.fragment = fragment;
		this.themeName = themeName;
	}

	@Override
	public final void run() {
		ArrayList<ThemeInfo> themes = this.fragment.themeAdapter.getThemes();
		// With no themes loaded, nothing is applied.
		if (themes != null && themes.size() > 0) {
			ThemeShopFragment.refreshThemeStates(this.fragment, themes, this.themeName, false);
			this.fragment.handler.post(new ThemeShopApplyRunnable(this));
		}
	}
}
