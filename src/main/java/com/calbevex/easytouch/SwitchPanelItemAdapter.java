/*
 * Lists the quick-setting switches offered by SwitchPanelItemSelectActivity, mapping each
 * SettingItem.type to a label string and an icon for its row.
 */
package com.calbevex.easytouch;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbevex.assistivetouch.bean.SettingItem;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.simpletools.common.adapter.ListAdapter2;
import com.calbevex.assistivetouch.R;

import java.util.ArrayList;

final class SwitchPanelItemAdapter extends ListAdapter2<SettingItem> {
	final SwitchPanelItemSelectActivity activity;
	
	public SwitchPanelItemAdapter(SwitchPanelItemSelectActivity activity, ArrayList array) {
		super(array);
		this.activity = activity;
	}
	
	@Override
	public View bindView(int position, View view, ViewGroup parent) {
		// Below API 21 the row background is set to the ripple_colorbg_rectangle drawable; from
		// API 21 on, the layout's own background is kept.
		if(view != null) {
			if(Build.VERSION.SDK_INT < 21) {
				view.setBackgroundResource(R.drawable.ripple_colorbg_rectangle);
			}
		}
		SettingItem item = (SettingItem) getItem(position);
		TextView name = (TextView) view.findViewById(R.id.tv_name);
		ImageView icon = (ImageView) view.findViewById(R.id.iv_icon);
		// Types 1 to 11 each have a case, but the cases are not in numeric order, so look a type
		// up by its number. Any other type leaves the name and icon views as they were, so a
		// recycled row keeps its previous content.
		switch (item.type) {
		case 9:
			name.setText(R.string.airplane_mode);
			icon.setImageResource(R.drawable.ic_airplane_mode_on);
			break;
		case 3:
			name.setText(R.string.auto_orientation);
			icon.setImageResource(R.drawable.ic_auto_orientation_on);
			break;
		case 11:
			name.setText(R.string.auto_sync);
			icon.setImageResource(R.drawable.ic_sync_on);
			break;
		case 4:
			name.setText(R.string.blue_tooth);
			icon.setImageResource(R.drawable.ic_bluetooth_on);
			break;
		case 7:
			// The GPS icon has two variants: ic_gps_on_h when DeviceSettings.isRootAvailable()
			// returns true and ic_gps_on otherwise, and the check runs on every bind.
			name.setText(R.string.gps);
			icon.setImageResource(DeviceSettings.isRootAvailable() ? R.drawable.ic_gps_on_h
					: R.drawable.ic_gps_on);
			break;
		case 5:
			name.setText(R.string.moblie_network);
			icon.setImageResource(R.drawable.ic_mobile_network_on);
			break;
		case 8:
			name.setText(R.string.ringer_mode);
			icon.setImageResource(R.drawable.ic_ringer_normal);
			break;
		case 1:
			name.setText(R.string.screen_lightness);
			icon.setImageResource(R.drawable.ic_screen_lightness);
			break;
		case 6:
			name.setText(R.string.wifi);
			icon.setImageResource(R.drawable.ic_wifi_on);
			break;
		case 2:
			name.setText(R.string.volume);
			icon.setImageResource(R.drawable.ic_volume_up);
			break;
		case 10:
			name.setText(R.string.screen_light);
			icon.setImageResource(R.drawable.ic_screen_light);
			break;
		}
		return view;
	}
	
	/**
	 * Every row reports the same id.
	 */
	@Override
	public long getItemId(int position) {
		// layout resource used for the list items
		return 2130903180L;
	}
}
