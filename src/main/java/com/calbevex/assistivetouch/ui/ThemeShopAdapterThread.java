/*
 * Worker thread that either builds a theme adapter over the fragment's theme items or hands the
 * current adapter the items. It then marks theme states against the current theme package and
 * posts a runnable to the fragment's handler, which attaches and refreshes the adapter on the main
 * thread.
 */
package com.calbevex.assistivetouch.ui;

import com.calbevex.assistivetouch.adapter350.ThemeShowAdapter;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.easytouch.ui350.ThemeShopActivity;

import java.util.ArrayList;

final class ThemeShopAdapterThread extends Thread {
	final ThemeShopHandler handler;

	ThemeShopAdapterThread(ThemeShopHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void run() {
		// The adapter is created on this worker thread; the posted runnable sets it on the list
		// on the main thread.
		if (this.handler.fragment.themeAdapter == null) {
			// A new adapter is only created here; the list receives it in the posted runnable.
			this.handler.fragment.themeAdapter = new ThemeShowAdapter(
				this.handler.fragment.activity, 
				this.handler.fragment.themeItems, 
				this.handler.fragment.activity.isFromPush(), 
				this.handler.fragment.activity.getPushThemeName(), 
				this.handler.fragment.activity.getMessageId(), 
				this.handler.fragment.handler
			);
		} else {
			this.handler.fragment.themeAdapter.setThemes(this.handler.fragment.themeItems);
		}
	
		// Without an activity the states are not refreshed and nothing is posted.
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
			// The posted runnable sets the adapter if the list has none and notifies data changes.
			this.handler.fragment.handler.post(new ThemeShopAdapterNotifyRunnable(this));
		}
	}
}
