package com.calbevex.assistivetouch.ui;

/**
 * Posted back to the handler to show the adapter's changed data.
 */
final class ThemeShopAdapterNotifyRunnable implements Runnable {
	final ThemeShopAdapterThread parent;

	ThemeShopAdapterNotifyRunnable(ThemeShopAdapterThread parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		this.parent.handler.fragment.themeAdapter.notifyDataSetChanged();
	}
}
