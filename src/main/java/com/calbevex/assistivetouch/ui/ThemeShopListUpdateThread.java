/*
 * Worker thread started after a first page loads: it marks theme states against the current theme
 * package, then posts a notify to the handler.
 */
package com.calbevex.assistivetouch.ui;

import com.calbevex.easytouch.ui350.ThemeShopActivity;
import com.calbevex.assistivetouch.theme.ThemeManager;

import java.util.ArrayList;

final class ThemeShopListUpdateThread extends Thread {
	final ThemeShopHandler handler;

	ThemeShopListUpdateThread(ThemeShopHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void run() {
		if (this.handler.fragment.activity != null) {
			ThemeShopFragment fragment = this.handler.fragment;
			ArrayList themeItems = this.handler.fragment.themeItems;
			ThemeShopActivity activity = this.handler.fragment.activity;
			ThemeManager.getInstance();
			ThemeShopFragment.refreshThemeStates(
				fragment,
				themeItems,
				ThemeManager.getCurrentThemePackage(this.handler.fragment.activity), 
				true
			);
			// The posted runnable refreshes the adapter and completes the load-more state on the
			// main thread.
			this.handler.fragment.handler.post(new ThemeShopNotifyRunnable(this));
		}
	}
}
