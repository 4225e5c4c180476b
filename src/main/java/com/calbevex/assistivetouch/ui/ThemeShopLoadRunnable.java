/*
 * Loads themes for the fragment's current sort when the network is available, or sends message 2
 * so the handler shows the no-network notice.
 */
package com.calbevex.assistivetouch.ui;

import com.calbevex.assistivetouch.helper.AppCache;
import com.calbevex.assistivetouch.helper.NetworkUtils;

final class ThemeShopLoadRunnable implements Runnable {
	final ThemeShopFragment fragment;

	ThemeShopLoadRunnable(ThemeShopFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		try {
			if (NetworkUtils.isNetworkAvailable(this.fragment.activity)) {
				// A sortId with no entry in AppCache.idMap loads nothing and sends no message.
				if (AppCache.idMap.get(this.fragment.sortId) != null) {
					this.fragment.themeLoader.loadThemes(
						this.fragment, 
						(AppCache.idMap.get(this.fragment.sortId)).intValue(), 
						this.fragment.sortId
					);
				}
			} else {
				this.fragment.handler.obtainMessage(2).sendToTarget();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
