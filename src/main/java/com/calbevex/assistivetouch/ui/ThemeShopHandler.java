/*
 * Main-thread dispatcher for theme shop events. Message 0 shows a load error, 1 installs the first
 * page of themes, 2 reports no network, 3 appends another page, 4 shows the list footer, and 10005
 * refreshes states for a package name in obj. Cases 1 to 4 end by calling notifyLoadMoreComplete.
 */
package com.calbevex.assistivetouch.ui;

import android.os.Handler;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.analytics.sdk.AnalyticsTracker;
import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.adapter350.ThemeShowAdapter;
import com.calbevex.assistivetouch.helper.AppCache;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.easytouch.ui350.ThemeShopActivity;
import com.stats.sdk.EventTracker;

import java.util.ArrayList;
import java.util.HashMap;

final class ThemeShopHandler extends Handler {
	final ThemeShopFragment fragment;

	ThemeShopHandler(ThemeShopFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
			// Error state: the message replaces the progress view, and the list is hidden while
			// keeping its layout space.
			case 0:
				this.fragment.errorText.setText(R.string.error_load_theme);
				this.fragment.errorText.setVisibility(View.VISIBLE);
				this.fragment.progressView.setVisibility(View.GONE);
				this.fragment.themeList.setVisibility(View.INVISIBLE);
				break;
			case 1:
				if (!AppCache.hasDefaultTheme && this.fragment.activity != null) {
					ThemeShopActivity activity = this.fragment.activity;
					ThemeManager.getInstance();
					activity.setTabInfos(ThemeManager.loadThemeShopTabs(this.fragment.activity));
				}
				// obj must be an ArrayList of themes; it replaces themeItems outright, unlike case
				// 3, which appends.
				ArrayList themes = (ArrayList) message.obj;
				this.fragment.progressView.setVisibility(View.GONE);
				this.fragment.themeItems = themes;
				// The first load builds and attaches the adapter here; later loads pass the new
				// list to the existing adapter. With neither adapter nor activity, no adapter is
				// set.
				if (this.fragment.themeAdapter == null && this.fragment.activity != null) {
					this.fragment.themeAdapter = new ThemeShowAdapter(
						this.fragment.activity, 
						this.fragment.themeItems, 
						this.fragment.activity.isFromPush(),
						this.fragment.activity.getPushThemeName(),
						this.fragment.activity.getMessageId(), 
						this.fragment.handler
					);
					this.fragment.themeList.setAdapter(this.fragment.themeAdapter);
				} else if (this.fragment.themeAdapter != null) {
					this.fragment.themeAdapter.setThemes(this.fragment.themeItems);
					this.fragment.themeAdapter.notifyDataSetChanged();
				}
	
				// Theme states are marked on a worker thread, which posts back a notify.
				new ThemeShopListUpdateThread(this).start();
				this.fragment.errorText.setVisibility(View.GONE);
				ThemeShopFragment.notifyLoadMoreComplete(this.fragment);
				break;
			
			case 2:
				Snackbar.make(
					this.fragment.rootView, 
					this.fragment.activity.getString(R.string.str_net_not_connect), 
					Snackbar.LENGTH_SHORT
				).show();
				ThemeShopFragment.notifyLoadMoreComplete(this.fragment);
				break;
			
			// Appended pages go into themeItems, so case 1 must have set it first or addAll fails
			// on null.
			case 3:
				ArrayList moreThemes = (ArrayList) message.obj;
				this.fragment.themeItems.addAll(moreThemes);
				new ThemeShopAdapterThread(this).start();
				ThemeShopFragment.notifyLoadMoreComplete(this.fragment);
				break;
			
			// Footer is shown after completing the load, typically when no further page follows.
			case 4:
				ThemeShopFragment.notifyLoadMoreComplete(this.fragment);
				this.fragment.themeList.showFooter();
				break;
			
			case 10005:
				String pkgName = (String) message.obj;
				ThemeShopFragment.startStateRefresh(this.fragment, pkgName);
				// The praise box events are logged only when promptOnNewTheme returns true for
				// this package.
				if (this.fragment.adapterHolder.promptOnNewTheme(pkgName)) {
					HashMap<String, String> params = new HashMap<String, String>();
					params.put("type", "theme");
					AnalyticsTracker.onEvent(
						this.fragment.activity, 
						"pop_praisebox", 
						params
					);
					EventTracker.onEvent(
						this.fragment.activity,
						"pop_praisebox", 
						"theme"
					);
				}
        }
	}
}
