/*
 * Long-press handler for the per-letter app grids: for action types other than 1013, 1010 and
 * 1014, it opens the system details screen for the pressed app and sends message 1002.
 */
package com.calbevex.assistivetouch.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.calbevex.assistivetouch.bean.ResolvedApp;

final class AppItemLongClickListener2 implements AdapterView.OnItemLongClickListener {

	final AppListAdapter2 owner;

	AppItemLongClickListener2(AppListAdapter2 owner){
		this.owner = owner;
	}
	public final boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		
		if(owner.actionType != 1013 && owner.actionType != 1010 && owner.actionType != 1014){
			ResolvedApp info = (ResolvedApp) parent.getItemAtPosition(position);
			String pckName=info.resolveInfo.activityInfo.packageName;
			AppListAdapter2.showSysSettingsAppDetail(owner.context,pckName);
			owner.handler.sendEmptyMessage(1002);
		}
		
		// Returning true consumes the long press in every case, so no click follows it.
		return true;
	}

}
