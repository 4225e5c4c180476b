/*
 * Lists every launcher activity in a grid, sorted by AppLabelComparator2, and flags those whose
 * component appears in the list from DeviceSettings.getHiddenApps. When changed is true on pause,
 * it broadcasts EasyTouchService.ACTION_APP_LAUNCHER_CHANGED.
 */
package com.calbevex.easytouch;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.GridView;

import com.calbevex.assistivetouch.adapter.AppListAdapter;
import com.calbevex.assistivetouch.bean.ResolvedApp;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.simpletools.common.BaseActivity;
import com.calbevex.simpletools.common.pref.PrefHelper;
import com.calbevex.simpletools.common.util.AppQueryUtils;
import com.calbevex.assistivetouch.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppLauncherChooseActivity extends BaseActivity {

	private GridView gridView;
	
	/**
	 * Package-visible and false at start; onPause broadcasts only when it is true.
	 */
	boolean changed = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_app_launcher_choose);
		gridView = (GridView) findViewById(R.id.gv_app);
		gridView.setOnItemClickListener(new HiddenAppClickListener(this));
		List<ResolveInfo> apps = AppQueryUtils.queryLauncherActivities(getApplicationContext());
		Collections.sort(apps, new AppLabelComparator2(this));
		
		DeviceSettings.getInstance();
		ArrayList<ComponentName> hiddenApps = DeviceSettings.getHiddenApps(getApplicationContext());
		
		// mark the launcher entries already in the stored component list
		ArrayList<ResolvedApp> list = new ArrayList<ResolvedApp>();
		for(ResolveInfo ri : apps){
			String packageName = ri.activityInfo.packageName;
			String className = ri.activityInfo.name;
			ResolvedApp app = new ResolvedApp();
			app.resolveInfo = ri;
			app.isSystemApp = false;
			// A match needs both the package and the class name to be equal, so only that exact
			// activity is flagged, not its whole package.
			for(ComponentName com : hiddenApps){
				if(com.getPackageName().equals(packageName) && com.getClassName().equals(className)){
					app.isSystemApp = true;
				}
			}
			list.add(app);
		}
		
		AppListAdapter adapter = new AppListAdapter(getApplicationContext(), list);
		gridView.setAdapter(adapter);
		
		// Records that this screen has been opened; the key is written only while it is false, and
		// it then stays true.
		boolean flag = PrefHelper.getBoolean("open_app_launcher_choose_activity", false);
		if(!flag){
			PrefHelper.putBoolean("open_app_launcher_choose_activity", true);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Runs on every pause while changed is true, so leaving and returning can send the
		// broadcast again.
		if(changed){
			sendBroadcast(new Intent(EasyTouchService.ACTION_APP_LAUNCHER_CHANGED));
		}
	}
}
