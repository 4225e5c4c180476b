/*
 * Main-thread step that follows the search thread: it refreshes the theme adapter and then applies
 * the searched theme name.
 */
package com.calbevex.assistivetouch.ui;

import android.content.Intent;

import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.easytouch.EasyTouchService;
import com.calbevex.easytouch.ui350.ThemeShopActivity;

final class ThemeShopApplyRunnable implements Runnable {
	final ThemeShopSearchThread parent;

	ThemeShopApplyRunnable(ThemeShopSearchThread parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		this.parent.fragment.themeAdapter.notifyDataSetChanged();
		DeviceSettings.getInstance();
		ThemeShopActivity activity = this.parent.fragment.activity;
		// While assistive touch is enabled the service learns of the change through a broadcast
		// with changetype 0 and the theme name; otherwise ThemeManager only saves the name as the
		// theme package.
		if (DeviceSettings.isAssistantTouchEnabled()) {
			Intent intent = new Intent();
			intent.setAction(EasyTouchService.THEME_CHANGED_ACTION);
			intent.putExtra("changetype", 0);
			intent.putExtra("theme", this.parent.themeName);
			this.parent.fragment.activity.sendBroadcast(intent);
		} else {
			ThemeManager.getInstance();
			ThemeManager.saveThemePackageName(this.parent.themeName);
		}
	}
}
