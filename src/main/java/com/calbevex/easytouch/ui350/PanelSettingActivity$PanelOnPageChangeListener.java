package com.calbevex.easytouch.ui350;

import android.support.v4.view.ViewPager;

import com.calbevex.assistivetouch.R;

public class PanelSettingActivity$PanelOnPageChangeListener implements ViewPager.OnPageChangeListener {

	final PanelSettingActivity activity;

	public PanelSettingActivity$PanelOnPageChangeListener(PanelSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	/**
	 * Skips reselection of the current page; indexes beyond 2 change nothing but still update
	 * currentPage.
	 */
	@Override
	public void onPageSelected(int index) {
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
