/*
 * Reacts to the select-all box of AppLauncherSelectActivity by switching selectState between 0
 * (every app chosen) and 1 (none chosen), then redraws the adapter in that mode.
 */
package com.calbevex.easytouch;

import android.widget.CompoundButton;

final class AppLauncherCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final AppLauncherSelectActivity activity;
	
	AppLauncherCheckedListener(AppLauncherSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Changing the box counts as a choice that OK saves.
		AppLauncherSelectActivity.markAllSelected(activity);
		if(isChecked) {
			activity.selectState = 0;
			activity.selectedPackages.clear();
			activity.selectedPackages = activity.getSelectedPackages();
			activity.allAppsAdapter.setMode(activity.selectState);
			activity.allAppsAdapter.notifyDataSetChanged();
		} else {
			// The handler sets selectState to 2 before it unchecks the box for a partial
			// selection, so this guard keeps that partial list from being cleared.
			if(activity.selectState != 2) {
				activity.selectState = 1;
				activity.selectedPackages.clear();
				activity.allAppsAdapter.setMode(activity.selectState);
				activity.allAppsAdapter.notifyDataSetChanged();
			}
		}
	}
}
