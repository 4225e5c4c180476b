package com.calbevex.assistivetouch.ui;

/**
 * Posted back to the handler to show the adapter's changed data, setting a newly built adapter on
 * the list first.
 */
final class ThemeShopAdapterNotifyRunnable implements Runnable {
	final ThemeShopAdapterThread parent;

	ThemeShopAdapterNotifyRunnable(ThemeShopAdapterThread parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		ThemeShopFragment fragment = this.parent.handler.fragment;
		// A list with no adapter yet gets the one the worker thread built.
		if (fragment.themeList.getAdapter() == null) {
			fragment.themeList.setAdapter(fragment.themeAdapter);
			ThemeShopFragment.notifyLoadMoreComplete(fragment);
		}
		fragment.themeAdapter.notifyDataSetChanged();
	}
}
