package com.calbevex.assistivetouch.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.easytouch.EasyTouchService;

import java.util.HashMap;

/**
 * My-themes messages. 10008 copies the chosen theme in (obj is {current theme, chosen theme}, arg1
 * the grid position), 10005 applies a copied theme (obj its package, arg1 its position) and 10006
 * is a failed copy.
 */
final class ThemeHandler extends Handler {
	final MyThemeFragment fragment;

	ThemeHandler(MyThemeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
			case 10008:
				// themes[0] is the current theme and themes[1] the chosen one.
				String[] themes = (String[]) message.obj;
				// startThemeChange shows its own dialog while it copies.
				dismissProgress();
				ThemeManager.getInstance().startThemeChange(message.arg1, this,
						this.fragment.activity, themes[0], themes[1]);
				break;
			case 10005:
				// Here obj is a single package name, unlike the array sent with 10008.
				String themeName = (String) message.obj;
				dismissProgress();
				// The app's own theme is selected by the removal that sent it.
				if (!themeName.equals(this.fragment.activity.getPackageName())) {
					this.fragment.setSelectedIndex(message.arg1);
					this.fragment.activity.refreshPage(ThemeManager.isUserTheme(themeName));
				}
				// When the floating button is on, its service is told by broadcast; otherwise the
				// package is only saved.
				if (DeviceSettings.isAssistantTouchEnabled()) {
					Intent intent = new Intent();
					intent.setAction(EasyTouchService.THEME_CHANGED_ACTION);
					intent.putExtra("changetype", 0);
					intent.putExtra("theme", themeName);
					this.fragment.activity.sendBroadcast(intent);
				} else {
					ThemeManager.saveThemePackageName(themeName);
				}
				// The praise box event is sent only when themeLoader exists and reports the theme
				// as new.
				if (this.fragment.themeLoader != null
						&& this.fragment.themeLoader.promptOnNewTheme(themeName)) {
					HashMap<String, String> params = new HashMap<String, String>();
					params.put("type", "theme");
					com.d.a.b_2.a(this.fragment.activity, "pop_praisebox", params);
					com.e.a.a_2.a(this.fragment.activity, "pop_praisebox", "theme");
				}
				break;
			case 10006:
				dismissProgress();
				// The selection goes back to the theme still in use.
				this.fragment.reloadThemes();
				break;
		}
	}

	private void dismissProgress() {
		// The dialog may be null or already closed, depending on which path sent the message.
		if (this.fragment.progressDialog != null && this.fragment.progressDialog.isShowing()) {
			this.fragment.progressDialog.dismiss();
		}
	}
}
