/*
 * Posted back to the handler to refresh the theme adapter after the filter thread updates theme
 * states.
 */
package com.calbevex.assistivetouch.ui;

final class ThemeShopFilterNotifyRunnable implements Runnable {
	final ThemeShopFilterThread parent;

	ThemeShopFilterNotifyRunnable(ThemeShopFilterThread parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		this.parent.fragment.themeAdapter.notifyDataSetChanged();
	}
}
