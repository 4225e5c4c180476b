/*
 * Theme store screen: a scrollable TabLayout bound to a ViewPager whose pages are
 * ThemeShopFragment instances, one per TabInfo. Tabs come from ThemeManager.loadThemeShopTabs, or
 * from six built-in tabs when that list is empty. setTabInfos can later replace them and rebuild
 * the fragments. Two receivers live from onCreate to onDestroy, and a third from onResume to
 * onPause. Selecting a page schedules a delayed message 10 on the handler, with the delay set by
 * how far the selection jumped. Push-related intent extras are kept and exposed through getters.
 */
package com.calbevex.easytouch.ui350;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.assistivetouch.ui.ThemeShopFragment;
import com.calbevex.assistivetouch.helper.AppCache;
import com.calbevex.assistivetouch.helper.ImageLoaderConfig;
import com.calbevex.assistivetouch.helper.NetworkUtils;
import com.calbevex.assistivetouch.helper.StorageUtils;
import com.calbevex.simpletools.common.BaseActivity;
import com.calbevex.simpletools.common.util.ExitManager;
import com.calbevex.assistivetouch.R;

import java.util.ArrayList;
import java.util.List;

public class ThemeShopActivity extends BaseActivity implements OnPageChangeListener, OnClickListener{

    /**
     * Set to this in onCreate; every register and unregister call goes through it.
     */
    Context context;
    protected ArrayList<TabInfo> tabInfos;
    private List<String> tabTitles;
    /**
     * Starts at 0 and may be replaced by the "tab" extra. onPageSelected updates it, after first
     * using it to measure the jump distance.
     */
    protected int selectedTab = 0;
    private TabLayout tabLayout;
    protected ViewPager viewPager;

	/**
	 * Null before onCreate and after onDestroy; setTabInfos checks it before updating the pager.
	 */
	protected MyAdapter pagerAdapter = null;

    private ArrayList<ThemeShopFragment> fragments;
    /**
     * These three are read once from the launching intent in onCreate; a missing extra gives false
     * or null.
     */
    private boolean fromPush;
    private String pushThemeName;
    private String messageId;

    /**
     * Receives message 10 from onPageSelected.
     */
    Handler handler = new ThemeShopHandler(this);


    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);          
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      

        // Must be set before registerReceiver below and before any image-loader call, which all
        // use this field.
        context = this;
        setContentView(R.layout.theme_shop);
        // The new-theme flag is cleared only when a connection exists, so opening the store
        // offline leaves it set.
        if(NetworkUtils.isConnected(getApplicationContext())){
            ThemeManager.getInstance().setNewThemeExists(getApplicationContext(), false);
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayUseLogoEnabled(false);
        fromPush = getIntent().getBooleanExtra("pushtheme_flag", false);
        pushThemeName = getIntent().getStringExtra("pushtheme_name");
        messageId = getIntent().getStringExtra("messageid");
        // False until setTabInfos installs a non-empty list, and reset to false in onDestroy.
        AppCache.hasDefaultTheme = false;
        tabInfos = ThemeManager.getInstance().loadThemeShopTabs(context);
        // Fallback when no tabs were loaded: six tabs with sort ids 0 to 5, each backed by
        // ThemeShopFragment.
        if(tabInfos.size()<=0){
        	ArrayList<TabInfo> defaultTabinfos = new ArrayList<TabInfo>();
        	defaultTabinfos.add(new TabInfo(0, getResources().getString(R.string.str_themeshop_tag_all), ThemeShopFragment.class));
        	defaultTabinfos.add(new TabInfo(1, getResources().getString(R.string.str_themeshop_tag_hot), ThemeShopFragment.class));
        	defaultTabinfos.add(new TabInfo(2, getResources().getString(R.string.str_themeshop_tag_cartoon), ThemeShopFragment.class));
        	defaultTabinfos.add(new TabInfo(3, getResources().getString(R.string.str_themeshop_tag_sports), ThemeShopFragment.class));
        	defaultTabinfos.add(new TabInfo(4, getResources().getString(R.string.str_themeshop_tag_movies), ThemeShopFragment.class));
        	defaultTabinfos.add(new TabInfo(5, getResources().getString(R.string.str_themeshop_tag_holidays), ThemeShopFragment.class));
        	tabInfos = defaultTabinfos;
        }
        // createFragments ignores the TabInfo sort ids; see its own comment for the arguments it
        // sets.
        fragments = createFragments(tabInfos);
        
        Intent intent = getIntent();
        if (intent != null) {
            // A "tab" extra overrides the starting selection; without it selectedTab keeps 0.
            selectedTab = intent.getIntExtra("tab", selectedTab);
        }
        
        tabLayout = (TabLayout)findViewById(R.id.tab_layout);
        viewPager = (ViewPager)findViewById(R.id.pager);
        
        // The adapter holds the same list object as the fragments field.
        pagerAdapter = new MyAdapter(this, this, getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter. MyAdapter supplies no page titles,
        // so refreshTabTitles must run after it to label them by index.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        refreshTabTitles();
        viewPager.setOnPageChangeListener(this);
        // The limit equals the tab count, so with 6 tabs every page stays in memory once created.
        viewPager.setOffscreenPageLimit(tabInfos.size());
        findViewById(R.id.fab_addtheme).setOnClickListener(this);
        int space = getResources().getDimensionPixelSize(R.dimen.page_margin_width);
        viewPager.setPageMargin(space);
        viewPager.setPageMarginDrawable(R.color.color_f6);
        // Both receivers registered here are unregistered in onDestroy; purchaseReceiver follows
        // onResume and onPause instead.
        IntentFilter filter = new IntentFilter();
        filter.addAction(StorageUtils.CONFIG_FILE_CHANGED_ACTION);
        context.registerReceiver(themeChangeReceiver, filter);
        IntentFilter downloadFilter = new IntentFilter();
        downloadFilter.addAction("com.calbevex.intent.ACTION_THEMEUPDATE_DOWNLOAD_SUCCESS");
        context.registerReceiver(downloadSuccessReceiver, downloadFilter);
    	com.e.a.a_2.a(this);
    }

    /**
     * Created at construction, so all three are non-null by the time onCreate or onResume
     * registers them.
     */
    private BroadcastReceiver purchaseReceiver = new ThemeShopReceiver(this);
    private BroadcastReceiver downloadSuccessReceiver = new ThemeDownloadReceiver(this);
    private BroadcastReceiver themeChangeReceiver = new ThemeUpdateCheckReceiver(this);
    
	
    /**
     * Builds one fragment per tab through TabInfo.getFragment, which caches per TabInfo, so
     * calling this twice on the same list returns the same fragment objects. Only position decides
     * the "sortid" argument: index 0 gets -1 and every other index gets -100, e.g. six tabs give
     * -1, -100, -100, -100, -100, -100.
     */
    private static ArrayList<ThemeShopFragment> createFragments(
    		ArrayList<TabInfo> tabInfos) {
        ArrayList<ThemeShopFragment> tempFragments = new ArrayList<ThemeShopFragment>();
        int tabsSize = tabInfos.size();
        for (int index = 0; index < tabsSize; index++) {
            ThemeShopFragment fragment = (ThemeShopFragment) tabInfos.get(index).getFragment();
            Bundle args = new Bundle();
            if(index == 0){
            	args.putInt("sortid", -1);
            }
            if(index!=0){
            	args.putInt("sortid", -100);
            }
            fragment.setArguments(args);
            tempFragments.add(fragment);
        }
        return tempFragments;
    }


    /**
     * Replaces the tabTitles field with a new list in tabInfos order and also returns it;
     * refreshTabTitles and setTabInfos read the field.
     */
    private List<String> buildTabTitles() {
        tabTitles = new ArrayList<String>();
        for (TabInfo tabInfo : tabInfos) {
            tabTitles.add(tabInfo.getTitle());
        }
        return tabTitles;
    }

    /**
     * Requires tabLayout to already hold at least as many tabs as there are titles, since each
     * index is looked up with getTabAt and used directly.
     */
    private void refreshTabTitles() {
        buildTabTitles();
            int size = tabTitles.size();
            for (int idx = 0; idx < size; idx++) {
            	TabLayout.Tab tab = tabLayout.getTabAt(idx);
            	tab.setText(tabTitles.get(idx));
            }
     }
  


    


    /**
     * An empty list is ignored and leaves everything as it was. Otherwise it replaces tabs, titles
     * and fragments. Unlike createFragments, each fragment here gets its own TabInfo's sort id as
     * "sortid".
     */
    public final void setTabInfos(final ArrayList<TabInfo> tabShopInfos) {
        if (tabShopInfos.size() > 0) {
            this.tabInfos = tabShopInfos;
            buildTabTitles();
            
            // Tabs are rebuilt by hand first, so titles show even when the adapter is null.
            tabLayout.removeAllTabs();
            for (int i = 0; i < tabTitles.size(); i++) {
               tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(i)));
            }
            // This local shadows the tabInfos field and points at the same list.
            ArrayList<TabInfo> tabInfos = this.tabInfos;
            int tabInfoSize = tabInfos.size();
            ArrayList<ThemeShopFragment> fragments = new ArrayList<ThemeShopFragment>();
            for (int i = 0; i < tabInfoSize; i++) {
                TabInfo info = tabInfos.get(i);
                ThemeShopFragment fragment = (ThemeShopFragment) info.getFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("sortid", info.getSortId());
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
            this.fragments = fragments;
            // After onDestroy the adapter is null; then only the fields change and the pager is
            // not touched.
            if (pagerAdapter != null) {
                pagerAdapter.setFragments(fragments);
                pagerAdapter.notifyDataSetChanged();
                // The bound TabLayout rebuilds its tabs from the adapter, so titles are applied again.
                refreshTabTitles();
            }
            // Marks that a server-provided tab set has been installed.
            AppCache.hasDefaultTheme = true;
        }
    }


    /**
     * FragmentStatePagerAdapter over a replaceable fragment list. setFragments only swaps the
     * reference, so callers must follow it with notifyDataSetChanged, as setTabInfos does.
     */
    protected class MyAdapter extends FragmentStatePagerAdapter {
        Context context = null;
        ArrayList<ThemeShopFragment> fragments = new ArrayList<ThemeShopFragment>();
        final ThemeShopActivity activity;

    public MyAdapter(ThemeShopActivity activity, Context context,
      FragmentManager manager, ArrayList<ThemeShopFragment> fragments) {
        super(manager);
        this.activity = activity;
        this.context = context;
        this.fragments = fragments;
      }

    public final void setFragments(ArrayList<ThemeShopFragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null or empty list reports zero pages instead of failing.
        return (fragments != null && fragments.size() > 0) ? fragments.size() : 0;
    }

      @Override
      public Fragment getItem(int position) {
        // The pager only asks for positions below getCount, so the index is in range.
        return fragments.get(position);
      }

      /**
       * Narrows the adapter's instantiated item to ThemeShopFragment; the cast fails if getItem
       * ever returns another Fragment type.
       */
      public final ThemeShopFragment instantiateFragment(ViewGroup container, int position) {
        return (ThemeShopFragment) (super.instantiateItem(container, position));
      }

      
      @Override
      public Object instantiateItem(ViewGroup container, int position) {
        return instantiateFragment(container, position);
      }
      
      @Override
      public void startUpdate(View container) {
        super.startUpdate(container);
      }
    }

    /**
     * Describes one store tab: sort id, title, index, flags and the fragment class to build
     * lazily. The parcel carries only sortId, index, title, extraFlags and flagged. A TabInfo
     * rebuilt from a parcel has no fragmentClass, fragment or pinned value.
     */
    public static class TabInfo implements Parcelable{

		private int sortId;
		private String title = null;
		public boolean pinned = false;
		
		public Fragment fragment = null;
		public boolean flagged = false;
		private int extraFlags;
		private int index;

 
        public Class fragmentClass = null;

        /**
         * The sort id and the index are stored separately; extraFlags stays 0.
         */
        public TabInfo(int sortId, int index, String title, Class clz){
        	this.sortId = sortId;
        	this.index = index;
        	this.title = title;
        	this.fragmentClass = clz;
        }
        /**
         * The index stays 0 and the flags are 0.
         */
        public TabInfo(int sortId, String title, Class clz) {
			this(sortId, title, 0, clz);
		}
        private TabInfo(int sortId, String title, int flags, Class clz) {
            this.title = title;
			this.sortId = sortId;
            this.extraFlags = flags;
			this.fragmentClass = clz;
        }
        
        /**
         * The read order must match writeToParcel exactly: three ints around a string, then
         * flagged as 1 or 0.
         */
        public TabInfo(Parcel in) {
        	this.sortId = in.readInt();
        	this.index = in.readInt();
        	this.title = in.readString();
        	this.extraFlags = in.readInt();
        	this.flagged = in.readInt()==1;
        }
        public final int getSortId() {
			return sortId;
		}
        public final String getTitle() {
			return title;
		}
        /**
         * Creates the fragment on first call through the class's public no-argument constructor
         * and caches it. If creation fails the error is printed and null is returned, and the next
         * call tries again.
         */
        public final Fragment getFragment(){
        	if(fragment==null){
        	  try {
        		fragment = (Fragment)fragmentClass.getConstructor().newInstance();
        	  } catch (Exception e) {
        		e.printStackTrace();
        	  }	
        	}
        	return fragment;
        }
		@Override
		public int describeContents() {
			return 0;
		}
		@Override
		public void writeToParcel(Parcel out, int flags) {
			// Field order here is the contract the Parcel constructor reads back.
			out.writeInt(sortId);
			out.writeInt(index);
			out.writeString(title);
			out.writeInt(extraFlags);
			// A boolean is stored as an int, 1 for true and 0 for false.
			out.writeInt(flagged ? 1: 0);
		}
		
		public static final Creator<TabInfo> CREATOR = new TabInfoCreator();
    }
    
	@Override
	public void onBackPressed(){
	  // Finishes directly instead of running the default back handling.
	  finish();
	}

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
        ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Two menu resources are inflated into the same Menu, so both sets of items appear
        // together.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.themeshop, menu);
        inflater.inflate(R.menu.share_coin, menu);
        return true;
    }

  /**
   * Unregisters only the two receivers from onCreate and clears the shared AppCache flag. Tab data
   * and the adapter are dropped, and the pager is detached from its adapter.
   */
  @Override
  protected void onDestroy() {
      if(themeChangeReceiver!=null){
      	context.unregisterReceiver(themeChangeReceiver);
      }
      if(downloadSuccessReceiver!=null){
      	context.unregisterReceiver(downloadSuccessReceiver);
      }
      AppCache.hasDefaultTheme = false;
      if (tabInfos != null) {
          // The list is emptied in place before the field is dropped, so any other holder of this
          // list object sees it empty.
          tabInfos.clear();
          tabInfos = null;
      }
      pagerAdapter = null;
      if (viewPager!=null) {
          viewPager.setAdapter(null);
          viewPager = null;
      }
    super.onDestroy();
  }

  @Override
  public void onLowMemory() {
      super.onLowMemory();
  }

  @Override
  protected void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
  }


  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    // Home finishes the screen; unknown items go to the superclass, and handled ones return true.
    if (itemId == android.R.id.home) {
	  finish();
    } else if(itemId == R.id.menu_mytheme){
	  startActivity(new Intent(this, MyThemeActivity.class));
    } else if (itemId == R.id.menu_get_coin) {
	  startActivity(new Intent(this, GetCoinActivity.class));
      } else {
	  return super.onOptionsItemSelected(item);
    }
    return true;
  }

  @Override
  public void onPageScrollStateChanged(int state) {
      switch(state){
      case ViewPager.SCROLL_STATE_IDLE:
          // Loading resumes once paging stops, and pauses while dragging or settling.
          ImageLoaderConfig.getImageLoader(context).resume();
    	  break;
      case ViewPager.SCROLL_STATE_DRAGGING:
          ImageLoaderConfig.getImageLoader(context).pause();
          break;
      case ViewPager.SCROLL_STATE_SETTLING:
          ImageLoaderConfig.getImageLoader(context).pause();	  
          break;
      default:
          break;
      }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  /**
   * Spreads the follow-up work by jump distance between the previous and new page. From tab 0:
   * selecting 5 gives diff 5 and 300 ms, selecting 2 gives 210 ms, and selecting 1, or reselecting
   * 0, gives 170 ms.
   */
  @Override
  public void onPageSelected(int position) {
    
	                long delayTime;
	  				int diff = Math.abs(position - selectedTab);
	                if (diff>=4) {
	                    delayTime = 300;
	                } else if (diff>1 && diff<4) {
	                    delayTime = 210;
	                } else {
	                    delayTime = 170;
	                }
	                // Updated only after diff is computed, because diff needs the previous value.
	                selectedTab = position;
	                // Cancelling first means only the last selection in a quick series fires
	                // message 10.
	                handler.removeMessages(10);
	                handler.sendEmptyMessageDelayed(10, delayTime);
  }

  @Override
  protected void onPause() {
      super.onPause();
      // Pairs with the registration in onResume, so the receiver is registered only while the
      // screen is resumed.
      if (purchaseReceiver != null) {
          context.unregisterReceiver(purchaseReceiver);
      }
	  com.d.a.b_2.a(this);
      com.e.a.a_2.b(this);
  }

  @Override
  protected void onRestart() {
      super.onRestart();
  }

  @Override
  protected void onResume() {
      super.onResume();
      // One receiver handles purchase success, download success, download failure and download
      // progress.
      IntentFilter pFilter = new IntentFilter();
      pFilter.addAction("com.calbevex.intent.ACTION_THEME_PURCHASE_SUCCESS");
      pFilter.addAction("com.calbevex.intent.ACTION_THEME_DOWNLOAD_SUCC");
      pFilter.addAction("com.calbevex.intent.ACTION_THEME_DOWNLOAD_FAIL");
      pFilter.addAction("com.calbevex.assistivetouch.ACTION_THEME_DOWNLOAD_PROGRESS");
      context.registerReceiver(purchaseReceiver, pFilter);
      com.d.a.b_2.b(this);
      com.e.a.a_2.c(this);
  }
  
  @Override
  protected void onResumeFragments() {
      super.onResumeFragments();
  }


  @Override
  public Object onRetainCustomNonConfigurationInstance() { 
      return super.onRetainCustomNonConfigurationInstance();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
      // A fixed key and value are added before the superclass saves, so the saved bundle is never
      // empty.
      outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
      super.onSaveInstanceState(outState);
  }

  @Override
  protected void onStart() {
      super.onStart();
      // Acquire and release are paired across onStart and onStop, so each visible period counts
      // once.
      ExitManager.acquire();
  }

  @Override
  protected void onStop() {
      super.onStop();
      ExitManager.release();
  }

    @Override
    public void onClick(View v) {
      switch(v.getId()){
    	  case R.id.fab_addtheme:
	          Intent themeEdit = new Intent();
	          themeEdit.setClassName(this, "com.calbevex.easytouch.ui350.ThemeEditActivity");
	          themeEdit.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
	          startActivity(themeEdit);
    		  break;
      }
    }
	
	/**
	 * These getters expose the push extras read in onCreate, e.g. for fragments that react to a
	 * pushed theme.
	 */
	public final boolean isFromPush() {
        return fromPush;
    }
	
	public final String getPushThemeName() {
	    return pushThemeName;
	}
	
	public final String getMessageId() {
	    return messageId;
    }
}
