/*
 * Shows a grid with one launcher entry per installed package and a switch for message
 * notifications, and marks the packages on NotificationSettings' allowed list. The package list is
 * read in onCreate and again in every onResume; while the MMS package is installed, the contacts,
 * dialer and PIM packages are dropped from it. editMode is turned off by back, the toolbar home
 * button and taps on the grid area or the switch row; each of these also clears removable items in
 * the adapter and re-enables the switch. The broadcast receiver is registered in onResume and
 * unregistered in onStop.
 */
package com.calbevex.easytouch;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rey.material.widget.Switch;
import com.calbevex.assistivetouch.adapter.ShowAppGridAdapter;
import com.calbevex.assistivetouch.messagenotification.apps.NotifyAppHelper;
import com.calbevex.assistivetouch.messagenotification.settings.NotificationSettings;
import com.calbevex.assistivetouch.ui.AddAppGridView;
import com.calbevex.simpletools.common.BaseActivity;
import com.calbevex.assistivetouch.R;

import java.util.ArrayList;
import java.util.List;

public class AddAppNotificationActivity extends BaseActivity implements View.OnClickListener{

	private RelativeLayout layout;
	private AddAppGridView appGrid;
	/**
	 * Replaced by the settings lookup in onCreate and onResume. It may be null, which the
	 * filtering checks guard against.
	 */
	ArrayList<String> ignoredPackages = new ArrayList<String>();
	private ArrayList<ResolveInfo> appList;
	ShowAppGridAdapter adapter;
	Switch notifySwitch;
	/**
	 * Passed to the adapter as its removable state; every exit path sets it false, refreshes the
	 * adapter and re-enables notifySwitch.
	 */
	boolean editMode = false;

	Handler handler = new AddAppNotificationHandler(this);
	BroadcastReceiver receiver = new AppListUpdateReceiver(this);
	
	private LinearLayout noticeLayout;
	private View switchLayout; 
	private TextView titleText;
	/**
	 * Uses the main text color while notifications are on and the title color while they are off.
	 */
	final void updateTitleColor() {
		titleText.setTextColor(getResources().getColor(notifySwitch.isChecked()?R.color.text_main : R.color.text_title));
	}
	private TextView enableText;
	
	@Override
	public void finish() {
		super.finish();
	}
	
	@Override
	public void onBackPressed() {
		// In edit mode, back only leaves edit mode and the screen stays open.
		if(editMode) {
			editMode = false;
			adapter.setRemovable(editMode);
			adapter.notifyDataSetChanged();
			notifySwitch.setEnabled(true);
		}else{
			super.onBackPressed();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_add_notice);

		Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayUseLogoEnabled(false);
		appGrid = (AddAppGridView) findViewById(R.id.app_notice_grid);
		layout = (RelativeLayout) findViewById(R.id.layout_activity);
		layout.setOnClickListener(this);
		
		notifySwitch = (Switch) findViewById(R.id.cb_notification_enable);
		enableText = (TextView) findViewById(R.id.tv_notification_enable_text);
		titleText = (TextView) findViewById(R.id.tv_notification_app_title);
		switchLayout = findViewById(R.id.rl_notification_switch); 
		noticeLayout = (LinearLayout) findViewById(R.id.notice_layout);
		noticeLayout.setBackgroundColor(getResources().getColor(R.color.white));
		noticeLayout.getBackground().setAlpha(255);
		
		findViewById(R.id.grid_layout).setOnClickListener(this);
		switchLayout.setOnClickListener(this);
		
		notifySwitch.setChecked(NotifyAppHelper.isNotificationSwitchOn(getApplicationContext()));
		notifySwitch.a(new NotificationSwitchListener(this));
		// Runs after setChecked so the title color matches the stored switch state from the start.
		updateTitleColor();
		ignoredPackages = NotificationSettings.getInstalledAllowedPackages(this);
		// with the MMS app installed, contacts and dialer are not listed as ignored
		if(ignoredPackages!=null && ignoredPackages.size()>0 
				&& NotificationSettings.isPackageInstalled(getApplicationContext(), "com.android.mms")) {
			// Splitting on commas yields three package names; the isEmpty check skips any empty
			// pieces.
			for(String packageName : "com.android.contacts,com.android.dialer,com.lewa.PIM".split("\\,")) {
				if(!TextUtils.isEmpty(packageName))
					ignoredPackages.remove(packageName);
			}
		}
		// one launcher entry per package
		List<ResolveInfo> apps = new ArrayList<ResolveInfo>();
		Intent launcherIntent = new Intent(Intent.ACTION_MAIN, null);
        launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> launcherApps = getPackageManager().queryIntentActivities(launcherIntent, 0);
        // Keeps the first activity found for each package in query order and skips later ones with
        // the same package, using a linear scan for each entry.
        for (ResolveInfo app : launcherApps) {
			String packageName = app.activityInfo.packageName;
			boolean duplicate = false;
			for(ResolveInfo ri : apps) {
				String addedPackage = ri.activityInfo.packageName;
				if(addedPackage.equals(packageName)) {
					duplicate = true;
					break;
				}
			}
			if(!duplicate) {
				 apps.add(app);
			}
		}
        // The cast holds because apps was created as an ArrayList.
        appList = (ArrayList<ResolveInfo>) apps;
		// The adapter starts outside edit mode and with the switch's current state.
		adapter = new ShowAppGridAdapter(this,ignoredPackages,editMode,handler, appList,notifySwitch.isChecked());
		appGrid.setAdapter(adapter);
		appGrid.setOnItemLongClickListener(new AppNotificationLongClickListener(this));
		appGrid.setOnItemClickListener(new AppNotificationItemClickListener(this));
        appGrid.setTouchInterceptor(new AppNotificationKeyListener(this));
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar home button behaves like back: it leaves edit mode if that is on and
		// otherwise closes the screen. Either way the item counts as handled.
		if(item.getItemId() == android.R.id.home){
			if(editMode) {
				editMode = false;
				adapter.setRemovable(editMode);
				adapter.notifyDataSetChanged();
				notifySwitch.setEnabled(true);
			}else{
				finish();
			}
		}else {
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		// Taps on the grid area and on the switch row only leave edit mode; outside edit mode they
		// do nothing.
		case R.id.grid_layout:
			if(editMode) {
				editMode = false;
				adapter.setRemovable(editMode);
				adapter.notifyDataSetChanged();
				notifySwitch.setEnabled(true);
			}
			break;
		case R.id.rl_notification_switch:
			if(editMode) {
				editMode = false;
				adapter.setRemovable(editMode);
				adapter.notifyDataSetChanged();
				notifySwitch.setEnabled(true);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		IntentFilter iFilter = new IntentFilter("com.calbevex.assistivetouch.ACTION_SHOW_APP");
		registerReceiver(receiver, iFilter);
		// Reloads the list each time the screen resumes, applies the same MMS rule as onCreate,
		// and hands the result to the adapter.
		ignoredPackages = NotificationSettings.getInstalledAllowedPackages(this);
		if(ignoredPackages!=null && ignoredPackages.size()>0
				&& NotificationSettings.isPackageInstalled(getApplicationContext(), "com.android.mms")) {
			for(String packageName : "com.android.contacts,com.android.dialer,com.lewa.PIM".split("\\,")) {
				if(!TextUtils.isEmpty(packageName))
					ignoredPackages.remove(packageName);
			}
		}
		adapter.setPackageNames(ignoredPackages);
		adapter.notifyDataSetChanged();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Pairs with the registration in onResume.
		if(receiver != null) {
			unregisterReceiver(receiver);
		}
	}
}
