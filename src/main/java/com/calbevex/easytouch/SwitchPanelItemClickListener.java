/*
 * Saves the tapped switch type into the panel slot being edited, then dismisses the activity after
 * a short delay.
 */
package com.calbevex.easytouch;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.calbevex.assistivetouch.bean.SettingItem;
import com.calbevex.assistivetouch.device.DeviceSettings;

final class SwitchPanelItemClickListener implements AdapterView.OnItemClickListener {
	final SwitchPanelItemSelectActivity activity;
	
	SwitchPanelItemClickListener(SwitchPanelItemSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SettingItem item = (SettingItem) parent.getItemAtPosition(position);

		DeviceSettings.getInstance();
		Context context = activity.context;
		// The panel position and slot are read from static fields of
		// SwitchPanelItemSelectActivity, so those fields must be set before this click arrives.
		DeviceSettings.saveSetting(SwitchPanelItemSelectActivity.panelX, SwitchPanelItemSelectActivity.panelY,
				SwitchPanelItemSelectActivity.panelItem.slot, item.type);
		
		activity.dismissedByUser = true;
		
		// PanelDismissRunnable runs 230 ms later on this thread's looper, after the setting has
		// already been saved.
		new Handler().postDelayed(new PanelDismissRunnable(this), 230);
	}
}
