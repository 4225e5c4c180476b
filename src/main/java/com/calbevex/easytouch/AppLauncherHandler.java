/*
 * Handles messages for AppLauncherSelectActivity on the looper of the thread that created it. It
 * builds the list adapter once app data is loaded, closes the screen after an app launch or a
 * panel save, tracks which rows are selected, and shows a rating prompt. Selection messages keep
 * selectedPackages, selectState, the static AppListAdapter2.currentMode and the select-all box in
 * step.
 */
package com.calbevex.easytouch;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.analytics.agent.AnalyticsTracker;
import com.calbevex.assistivetouch.adapter.AppListAdapter2;
import com.calbevex.assistivetouch.theme.FiveStarPrompter;
import com.stats.agent.EventTracker;
import com.calbevex.assistivetouch.R;

import java.util.HashMap;

final class AppLauncherHandler extends Handler {
	final AppLauncherSelectActivity activity;
	
	AppLauncherHandler(AppLauncherSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// app list data loaded
		case -1:
			// In open mode 1013 the adapter also receives the current selection and selectState,
			// and the box starts checked only when every app is selected, for example 40 of 40.
			if(activity.openMode == 1013) {
				activity.allAppsAdapter = new AppListAdapter2(activity.appsBySection, activity.sectionList, 
						activity.context, activity.openMode, activity.panelKey, activity.selectedPackages, activity.selectState);
				if(activity.selectedPackages != null) {
					if(activity.selectedPackages.size() == activity.allApps.size()) {
						activity.selectAllCheck.setChecked(true);
					} else {
						activity.selectAllCheck.setChecked(false);
					}
				} else {
					activity.selectAllCheck.setChecked(false);
				}
			} else {
				activity.allAppsAdapter = new AppListAdapter2(activity.appsBySection, activity.sectionList, 
						activity.context, activity.openMode, activity.panelKey);
			}
			activity.allAppsAdapter.setHandler(activity.handler);
			activity.allAppsList.setAdapter(activity.allAppsAdapter);
			activity.allAppsList.setOnScrollListener(activity);
			if(activity.sectionList != null) {
				activity.sideIndex.setup(activity.allAppsList, activity.sectionList);
			}
			// The box is enabled only after allAppsAdapter has been assigned above, because the
			// box's listener calls methods on that adapter.
			activity.selectAllCheck.setEnabled(true);
			break;

		// an app was started
		case 1002:
			Intent finishIntent = new Intent("com.calbevex.easytouch.action.finish");
			activity.context.sendBroadcast(finishIntent);
			activity.dismiss();

			break;
			
		// panel configuration changed
		case 1014:
			activity.savePanelItem(activity.context, activity.panelConfig, 
					activity.layoutMode);
			
			// The saved panel is reopened by broadcasting ACTION_OPEN_TOUCH with lay_main_custom
			// as panel_id, and the broadcast is sent before this screen is dismissed.
			Intent i = new Intent(EasyTouchService.ACTION_OPEN_TOUCH);
			int panelId = R.id.lay_main_custom;
			
			i.putExtra("panel_id", panelId);
			activity.context.sendBroadcast(i);
			activity.dismiss();
			break;
		
		// an app was checked or unchecked
		case 1013:
			if(!activity.allSelected) {
				// Ticking a row counts as a choice that OK saves.
				AppLauncherSelectActivity.markAllSelected(activity);
			}
			// An arg1 of 1 adds the package in msg.obj and any other value removes it; the
			// contains checks keep the list free of duplicates.
			int selectAction = msg.arg1;
			String packageName = (String) msg.obj;
			if(selectAction == 1) {
				if(!activity.selectedPackages.contains(packageName)) {
					activity.selectedPackages.add(packageName);
				}
			} else {
				if(activity.selectedPackages.contains(packageName)) {
					activity.selectedPackages.remove(packageName);
				}
			}
			
			// The count decides the state: with 40 apps, 40 selected gives 0 and a checked box, 0
			// selected gives 1, and 12 selected gives 2. selectState is set before setChecked
			// because the box's listener reads it, and with state 2 the listener leaves
			// selectedPackages alone.
			if(activity.selectedPackages.size() == activity.allApps.size()) {
				AppListAdapter2.currentMode = 0;
				activity.selectState = 0;
				activity.selectAllCheck.setChecked(true);
			} else {
				if(activity.selectedPackages.size() == 0) {
					AppListAdapter2.currentMode = 1;
					activity.selectState = 1;
					activity.selectAllCheck.setChecked(false);
				} else {
					activity.selectState = 2;
					activity.selectAllCheck.setChecked(false);
					AppListAdapter2.currentMode = 2;
				}
			}
			activity.allAppsAdapter.setExtraItems(activity.selectedPackages);
			activity.allAppsAdapter.notifyDataSetChanged();
			break;
		// ask the user to rate the app
		case 10000:
			// The prompter is created on the first 10000 message and reused after that; layoutMode
			// 0 uses the key "main_panel_1" and any other mode uses "main_panel_2".
			if(activity.panelHelper == null) {
				activity.panelHelper = new FiveStarPrompter(activity.context);
			}
			if(activity.layoutMode == 0) {
				// Events are sent to both trackers only when promptOnKeyAlt returns true.
				if(activity.panelHelper.promptOnKeyAlt("main_panel_1")) {
					HashMap<String, String> tags = new HashMap<String, String>();  
					tags.put("type", "mainpanel1");  
					AnalyticsTracker.onEvent(activity.context, "pop_praisebox", tags);  
					EventTracker.onEvent(activity.context, "pop_praisebox", "mainpanel1");  
				}
			} else {
				if(activity.panelHelper.promptOnKeyAlt("main_panel_2")) {
					HashMap<String, String> tags = new HashMap<String, String>();  
					tags.put("type", "mainpanel2");  
					AnalyticsTracker.onEvent(activity.context, "pop_praisebox", tags);  
					EventTracker.onEvent(activity.context, "pop_praisebox", "mainpanel2");  
				}
			}
		}
	}
}
