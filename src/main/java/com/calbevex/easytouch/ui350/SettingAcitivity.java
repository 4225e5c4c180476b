/*
 * Shows the settings hub screen and routes taps to other settings screens, a notification guide
 * dialog, or back to ClientMainActivity. onCreate binds four rows and the bottom bar, then
 * registers this activity as their single click listener. onClick then picks the action by view
 * id. Every entry, forward navigation and exit uses the same fade animation pair.
 */
package com.calbevex.easytouch.ui350;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calbevex.assistivetouch.messagenotification.ui.GuideNotificationSettingDialog;
import com.calbevex.assistivetouch.ui.SuiCustomBottomBar;
import com.calbevex.simpletools.common.BaseActivity;
import com.calbevex.assistivetouch.R;

import java.util.HashMap;

import com.stats.analytics.AnalyticsTracker;
import com.events.tracking.EventTracker;

public class SettingAcitivity extends BaseActivity implements View.OnClickListener {

	private LinearLayout panelLayout;
	private LinearLayout systemLayout;
	private RelativeLayout feedbackLayout;
	private LinearLayout helpLayout;
	private SuiCustomBottomBar bottomBar;

	/**
	 * The fade is applied after super.finish(), so it replaces the default exit animation on every
	 * close path, including back and the bottom bar.
	 */
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}

	/**
	 * Back launches ClientMainActivity explicitly instead of relying on the back stack, then
	 * finishes so this hub is not left underneath it.
	 */
	@Override
	public void onBackPressed() {
		startActivity(new Intent(this, ClientMainActivity.class));
		finish();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			// The bottom bar's back button and the bar itself share the back key's path.
			case R.id.BTN_bottom_back:
			case R.id.Bottom_bar:
				startActivity(new Intent(this, ClientMainActivity.class));
				finish();
				break;
			case R.id.tv_setting_panel:
				startActivity(new Intent(this, GestureSettingActivity.class));
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				break;
			// This row opens a dialog rather than an activity. It reports the same
			// "notice_setting" event twice: to one tracker as a "type"→"main" map, and to the
			// other as a plain "main" label.
			case R.id.tv_setting_system:
				GuideNotificationSettingDialog.openNotificationGuide(this);
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("type", "main");
				AnalyticsTracker.onEvent(getApplicationContext(), "notice_setting", map);
				EventTracker.onEvent(getApplicationContext(), "notice_setting", "main");
				break;
			case R.id.tv_setting_feedback:
				startActivity(new Intent(this, GeneralSettingActivity.class));
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				break;
			case R.id.tv_setting_help:
				startActivity(new Intent(this, AdvanceSettingActivity.class));
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settting);

		// Called right after setContentView, so it applies the fade to this activity's own
		// entrance.
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

		// The casts must match the widget types in the layout: the feedback row is a
		// RelativeLayout and the others are LinearLayouts. A mismatch throws ClassCastException at
		// startup.
		panelLayout = (LinearLayout) findViewById(R.id.tv_setting_panel);
		systemLayout = (LinearLayout) findViewById(R.id.tv_setting_system);
		feedbackLayout = (RelativeLayout) findViewById(R.id.tv_setting_feedback);
		helpLayout = (LinearLayout) findViewById(R.id.tv_setting_help);

		bottomBar = (SuiCustomBottomBar) findViewById(R.id.bottom_bar);
		bottomBar.setTitle(R.string.settings);

		panelLayout.setOnClickListener(this);
		systemLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		helpLayout.setOnClickListener(this);

		// Bottom bar buttons go through the same onClick, so their ids must stay in its switch.
		bottomBar.setButtonsClickListener(this);

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

}
