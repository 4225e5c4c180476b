/*
 * Shows two theme pages, an official one and a custom one, as fragments in a ViewPager tied to a
 * TabLayout, and keeps their selection and edit mode in step. setupViews builds the fragments,
 * adapter, page listener and tab titles. onCreate runs setupViews once. onResume runs it again
 * only after onRestoreInstanceState has cleared the initialized flag, and it then reuses the saved
 * page index held in currentPage. The floating button opens ThemeEditActivity for a result with
 * request code 0, and a successful return switches to the custom page, reloads it and may show a
 * rating prompt. Back, the menu item with the fixed id and toolbar taps first leave edit mode when
 * the official page is editing.
 */
package com.calbevex.easytouch.ui350;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.analytics.agent.AnalyticsAgent;
import com.calbevex.assistivetouch.helper.StorageUtils;
import com.calbevex.assistivetouch.theme.FiveStarPrompter;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.assistivetouch.ui.MyThemeFragment;
import com.calbevex.simpletools.common.BaseActivity;
import com.stats.agent.StatsAgent;
import com.calbevex.assistivetouch.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("NewApi")
public class MyThemeActivity extends BaseActivity implements View.OnClickListener {

	private Context context;
	private Toolbar toolbar;
	private FloatingActionButton fab;
	private ArrayList<MyThemeFragment> fragments;
	private List<String> tabTitles;
	public TabLayout tabLayout;
	private ViewPager viewPager;
	private MyAdapter pagerAdapter;
	private MyThemeFragment officialFragment;
	private MyThemeFragment customFragment;
	/**
	 * Registered on the application context rather than the activity, so it stays registered past
	 * this activity unless onDestroy unregisters it.
	 */
	private BroadcastReceiver themeReceiver = new MyThemeReceiver(this);
	
	public FiveStarPrompter fiveStarPrompter;
	
	/**
	 * Index of the page shown by setupViews: 0 is the official page and 1 the custom one.
	 * onRestoreInstanceState overwrites it from the saved bundle.
	 */
	int currentPage = 0;

	/**
	 * Must run after setContentView because every view is looked up by id. Each call creates new
	 * fragment instances, so a second call replaces officialFragment and customFragment.
	 */
	private void setupViews() {
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayUseLogoEnabled(false);
		toolbar.setOnClickListener(this);

		fab = (FloatingActionButton) findViewById(R.id.fab);
		fab.setOnClickListener(this);

		tabLayout = (TabLayout) findViewById(R.id.tab_theme_layout);

		// Order matters: position 0 is the official fragment and position 1 the custom one, and
		// onActivityResult and the refresh extra rely on this when they select item 1.
		fragments = new ArrayList();
		officialFragment = new MyThemeFragment(false);
		fragments.add(officialFragment);
		customFragment = new MyThemeFragment(true);
		fragments.add(customFragment);
		viewPager = (ViewPager) findViewById(R.id.mytheme_viewpager);
		pagerAdapter = new MyAdapter(this, getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(currentPage);
		viewPager.addOnPageChangeListener(new MyThemePageChangeListener(this));
		// setupWithViewPager creates one tab per adapter page, so setupTabs must come after it or
		// getTabAt finds no tabs.
		tabLayout.setupWithViewPager(viewPager);
		setupTabs();
	}
	
	/**
	 * False only between onRestoreInstanceState and the next onResume, which means the views must
	 * be rebuilt.
	 */
	boolean initialized = false;

	private void setupTabs() {
		tabTitles = new ArrayList();
		tabTitles.add(getResources().getString(R.string.official));
		tabTitles.add(getResources().getString(R.string.custom));
		
		// Expects as many tabs as titles (two here); getTabAt returns null for an index with no
		// tab.
		for (int i = 0; i < tabTitles.size(); i++) {
			tabLayout.getTabAt(i).setText(tabTitles.get(i));
		}
	}
	
	private void promptPraiseIfNeeded(){
		ThemeManager.getInstance();
		String themePackage = ThemeManager.getCurrentThemePackage(context);
		// Both analytics events are sent only when promptOnNewTheme returns true for the currently
		// applied theme package.
		if (fiveStarPrompter.promptOnNewTheme(themePackage)) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("type", "theme");
			StatsAgent.onEventWithParams(context, "pop_praisebox", map);
			AnalyticsAgent.onEventWithLabel(context, "pop_praisebox", "theme");
		}
	}

	public final void resetOfficialPage() {
		officialFragment.setSelectedIndex(0);
	}

	/**
	 * Passes -1 to the chosen fragment's setSelectedIndex, whereas resetOfficialPage passes 0.
	 */
	public final void refreshPage(boolean isOfficial) {
		if (isOfficial) {
			officialFragment.setSelectedIndex(-1);
		} else {
			customFragment.setSelectedIndex(-1);
		}
	}

	public final void setPageFlag(boolean isOfficial, boolean isDelete) {
		if (isOfficial) {
			officialFragment.setAdapterEditMode(isDelete);
		} else {
			customFragment.setAdapterEditMode(isDelete);
		}
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Only the edit screen launched from the fab uses request code 0. A cancelled result or
		// any other code leaves the pages unchanged.
		if (resultCode == RESULT_OK && requestCode == 0) {
			// Switches to the custom page and reloads its themes, then calls refreshPage(true) on
			// the official page.
			viewPager.setCurrentItem(1);
			customFragment.reloadThemes();
			refreshPage(true);
			promptPraiseIfNeeded();
			// Editing state is read from the official fragment only, but the selection is reset on
			// both fragments.
			if (officialFragment.isEditing()) {
				officialFragment.resetSelection();
				customFragment.resetSelection();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// The first back press only leaves edit mode, and the activity closes only when it is not
		// editing.
		if (officialFragment.isEditing()) {
			officialFragment.resetSelection();
			customFragment.resetSelection();
		} else {
			finish();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.toolbar:
			if (officialFragment.isEditing()) {
				officialFragment.resetSelection();
				customFragment.resetSelection();
			}
			break;
		case R.id.fab:
			Intent intent = new Intent(this, ThemeEditActivity.class);
			// ThemeEditActivity receives the extra to mark where it was launched from, and
			// REORDER_TO_FRONT brings an existing instance of it forward instead of stacking a new
			// one.
			intent.putExtra("frommytheme", true);
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivityForResult(intent, 0);
			break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_theme);
		// Set before setupViews so that the onResume that follows does not build the views a
		// second time.
		initialized = true;
		context = getApplicationContext();
		fiveStarPrompter = new FiveStarPrompter(context);
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("type", "open");
		StatsAgent.onEventWithParams(context, "mytheme", map);
		AnalyticsAgent.onEventWithLabel(context, "mytheme", "open");
		IntentFilter filter = new IntentFilter();
		filter.addAction(StorageUtils.CONFIG_FILE_CHANGED_ACTION);
		getApplicationContext().registerReceiver(themeReceiver, filter);
		setupViews();
		Intent intent = getIntent();
		if (intent != null) {
			// A true refresh extra opens the custom page and may show the rating prompt, as a
			// successful edit result does.
			if (intent.getBooleanExtra("refresh", false)) {
				viewPager.setCurrentItem(1);
				promptPraiseIfNeeded();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (themeReceiver != null) {
			getApplicationContext().unregisterReceiver(themeReceiver);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuitem) {
		boolean flag;
		// For this fixed item id it behaves like onBackPressed and reports the event as handled.
		// Any other item goes to the superclass.
		if (menuitem.getItemId() == 16908332) {
			if (officialFragment.isEditing()) {
				officialFragment.resetSelection();
				customFragment.resetSelection();
			} else {
				finish();
			}
			flag = true;
		} else {
			flag = super.onOptionsItemSelected(menuitem);
		}
		return flag;
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState != null) {
			// Reads the page saved under the same key in onSaveInstanceState and clears
			// initialized, so onResume rebuilds the views on that page even though onCreate
			// already built them once.
			currentPage = savedInstanceState.getInt("isuserfolder");
			initialized = false;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (!initialized) {
			initialized = true;
			setupViews();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		if (outState != null) {
			// Saves which pager page is showing, 0 or 1, for onRestoreInstanceState.
			outState.putInt("isuserfolder", viewPager.getCurrentItem());
		}
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * Pager adapter over the fixed fragment list built in setupViews. It returns the stored
	 * instances instead of creating new fragments.
	 */
	public static class MyAdapter extends FragmentStatePagerAdapter {

		final MyThemeActivity activity;
		ArrayList<MyThemeFragment> fragments = new ArrayList();

		public MyAdapter(MyThemeActivity activity, FragmentManager fragmentmanager, ArrayList arraylist) {
			super(fragmentmanager);
		
			this.activity = activity;
			// The list is shared rather than copied, so it holds the same fragment objects that
			// the activity keeps in its fields.
			fragments = arraylist;
		}

		@Override
		public int getCount() {
			int i;
			// A null or empty list gives zero pages.
			if (fragments != null && fragments.size() > 0) {
				i = fragments.size();
			} else {
				i = 0;
			}
			return i;
		}

		@Override
		public Fragment getItem(int i) {
			MyThemeFragment mythemefragment = (MyThemeFragment) fragments
					.get(i);
			return mythemefragment;
		}

		@Override
		public void startUpdate(View view) {
			super.startUpdate(view);
		}
	}
}
