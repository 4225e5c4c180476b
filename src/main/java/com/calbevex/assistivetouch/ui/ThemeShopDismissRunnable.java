/*
 * Runs on the handler's thread to close the install dialog if one exists, then refresh the theme
 * adapter.
 */
package com.calbevex.assistivetouch.ui;

final class ThemeShopDismissRunnable implements Runnable {
	final ThemeShopFragment fragment;

	ThemeShopDismissRunnable(ThemeShopFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		if (this.fragment.installDialog != null) {
			this.fragment.installDialog.dismiss();
		}
		this.fragment.themeAdapter.notifyDataSetChanged();
	}
}
