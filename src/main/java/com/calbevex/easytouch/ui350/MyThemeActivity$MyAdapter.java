package com.calbevex.easytouch.ui350;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.calbevex.assistivetouch.ui.MyThemeFragment;

import java.util.ArrayList;

/**
 * Pages come straight from the list given by the activity; a null or empty list yields zero pages.
 */
public class MyThemeActivity$MyAdapter extends FragmentStatePagerAdapter {

	final MyThemeActivity activity;
	ArrayList<MyThemeFragment> fragments = new ArrayList();

	public MyThemeActivity$MyAdapter(MyThemeActivity activity, FragmentManager fragmentmanager, ArrayList arraylist) {
		super(fragmentmanager);
		
		this.activity = activity;
		fragments = arraylist;
	}

	@Override
	public int getCount() {
		int i;
		if (fragments != null && fragments.size() > 0) {
			i = fragments.size();
		} else {
			i = 0;
		}
		return i;
	}

	@Override
	public Fragment getItem(int i) {
		// No bounds check; i must be below getCount().
		MyThemeFragment mythemefragment = (MyThemeFragment) fragments
				.get(i);
		return mythemefragment;
	}

	@Override
	public void startUpdate(View view) {
		super.startUpdate(view);
	}
}
