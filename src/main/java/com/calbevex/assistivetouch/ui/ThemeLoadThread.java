package com.calbevex.assistivetouch.ui;

import com.calbevex.assistivetouch.theme.ThemeManager;

/**
 * The first load of my themes: checks the theme backups, then uploads the themes recorded as
 * failed, off the main thread.
 */
final class ThemeLoadThread extends Thread {
	final MyThemeFragment fragment;

	ThemeLoadThread(MyThemeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		try {
			// Any exception ends the run here, so a failing backup check also skips the upload.
			ThemeManager.getInstance().checkThemeBackup(this.fragment.activity);
			String[] failed = ThemeManager.getThemeFailNames(this.fragment.activity);
			// A null or empty list means there is nothing to upload.
			if (failed != null && failed.length > 0) {
				ThemeManager.getInstance().removeFailedThemes(this.fragment.activity, failed, false);
			}
		} catch (Exception e) {
			e.printStackTrace();
			com.d.a.b_2.a(this.fragment.activity, e);
			com.e.a.a_2.b(this.fragment.activity, e.getMessage());
		}
	}
}
