/*
 * Shows panel-setting pages in a ViewPager filled by PanelSettingAdapter, with a title and three
 * dot images that follow the selected page. Back, the bottom-bar back button and the bottom bar
 * itself all open SettingAcitivity, close this screen and apply a fade transition. A receiver for
 * EasyTouchService's edit-main-panel-item broadcast is registered in onCreate and unregistered in
 * onDestroy. onResume asks the adapter to refresh its pages.
 */
package com.calbevex.easytouch.ui350;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbevex.assistivetouch.adapter350.PanelSettingAdapter;
import com.calbevex.assistivetouch.ui.SuiCustomBottomBar;
import com.calbevex.easytouch.EasyTouchService;
import com.calbevex.simpletools.common.BaseActivity;
import com.calbevex.assistivetouch.R;

public class PanelSettingActivity extends BaseActivity implements View.OnClickListener {

	private static final String TAG = PanelSettingActivity.class
			.getSimpleName();
	
	private ViewPager viewPager;
	
	private SuiCustomBottomBar bottomBar;
	
	PanelSettingAdapter pagerAdapter;
	
	public TextView directionTitle;
	public ImageView dot1;
	public ImageView dot2;
	public ImageView dot3;
	
	/**
	 * Last page whose title and dots were applied. It stays -1 until onCreate sets it to 0, so the
	 * listener redraws only on a real page change.
	 */
	int currentPage = -1;

	private BroadcastReceiver panelReceiver = new PanelSettingReceiver(
			this);

	@Override
	public void onBackPressed() {
		// The same exit path as the bottom-bar clicks: open settings, close this screen, then
		// fade.
		startActivity(new Intent(this, com.calbevex.easytouch.ui350.SettingAcitivity.class));
		finish();
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.BTN_bottom_back:
		case R.id.Bottom_bar:
			startActivity(new Intent(this, com.calbevex.easytouch.ui350.SettingAcitivity.class));
			finish();
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_panel_settting);
		// Fades this screen in with the same animations used when leaving it.
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		viewPager = (ViewPager)findViewById(R.id.layout_main_custom);
		viewPager.setOnClickListener(this);
		pagerAdapter = new PanelSettingAdapter(this, viewPager);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new PanelOnPageChangeListener(this));
		// Selecting page 0 on a pager that already starts there does not call onPageSelected, so
		// currentPage is set by hand on the next line.
		viewPager.setCurrentItem(0);
		currentPage = 0;
		bottomBar = (SuiCustomBottomBar)findViewById(R.id.layout_panel_bottom_bar);
		bottomBar.setButtonsClickListener(this);
		bottomBar.hideSetButton();
		directionTitle = (TextView)findViewById(R.id.panel_direction_title);
		dot1 = (ImageView)findViewById(R.id.iv_panel_dot1);
		dot2 = (ImageView)findViewById(R.id.iv_panel_dot2);
		dot3 = (ImageView)findViewById(R.id.iv_panel_dot3);
		
		IntentFilter intentfilter = new IntentFilter();
		intentfilter.addAction(EasyTouchService.ACTION_EDIT_MAIN_PANEL_ITEM);
		registerReceiver(panelReceiver, intentfilter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(panelReceiver);
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Runs each time the screen comes back, so the pages show panel changes made while it was
		// hidden.
		pagerAdapter.notifyDataSetChanged();
	}

	/**
	 * Keeps the title and the three dot images in step with the selected page. Only selection
	 * matters here, so both scroll callbacks are empty.
	 */
	public static class PanelOnPageChangeListener implements ViewPager.OnPageChangeListener {

		final PanelSettingActivity activity;

		public PanelOnPageChangeListener(PanelSettingActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int index) {
			// Nothing happens when the index equals the last applied page. Example: swiping from
			// page 0 to 1 sets the second-panel title and gives dot2 the highlighted image. An
			// index other than 0, 1 or 2 changes no views but still updates currentPage.
			if(activity.currentPage != index){
				switch(index){
				case 0:
					activity.directionTitle.setText(R.string.setting_first_panel);
					activity.dot1.setImageResource(R.drawable.my_theme_point);
					activity.dot2.setImageResource(R.drawable.my_theme_point2);
					activity.dot3.setImageResource(R.drawable.my_theme_point2);
					break;
				case 1:
					activity.directionTitle.setText(R.string.setting_second_panel);
					activity.dot1.setImageResource(R.drawable.my_theme_point2);
					activity.dot2.setImageResource(R.drawable.my_theme_point);
					activity.dot3.setImageResource(R.drawable.my_theme_point2);
					break;
				case 2:
					activity.directionTitle.setText(R.string.setting_third_panel);
					activity.dot1.setImageResource(R.drawable.my_theme_point2);
					activity.dot2.setImageResource(R.drawable.my_theme_point2);
					activity.dot3.setImageResource(R.drawable.my_theme_point);
					break;
				}
				activity.currentPage = index;
			}
		}
	}
}
