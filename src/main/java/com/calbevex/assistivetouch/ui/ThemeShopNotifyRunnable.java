package com.calbevex.assistivetouch.ui;

/**
 * Runs on the handler's thread after the list update, refreshing the adapter and then calling
 * notifyLoadMoreComplete.
 */
final class ThemeShopNotifyRunnable implements Runnable {
	final ThemeShopListUpdateThread parent;

	ThemeShopNotifyRunnable(ThemeShopListUpdateThread parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		this.parent.handler.fragment.themeAdapter.notifyDataSetChanged();
		ThemeShopFragment.notifyLoadMoreComplete(this.parent.handler.fragment);
	}
}
