/*
 * Lets the user pick an action for one slot of the touch panel from grids grouped as basic, root,
 * settings, toolbox, camera and contact items. The slot comes in as the "main_panel_bean" extra. A
 * pick writes its category into PrefHelper under a key built from the static panelType and the
 * slot's action, broadcasts an icon change, may show a rating prompt, and then finishes. The
 * "from_where" extra picks a mode. Mode 1 hides the floating button while open and listens for
 * system-dialog closes. Mode 2 runs as a guide step that highlights a grid cell through the shared
 * GuideOverlay and listens for guide broadcasts until stopped. The skipHide and forceShow flags
 * are set by helpers and decide what onStop broadcasts in mode 1.
 */
package com.calbevex.easytouch.ui350;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.analytics.tracker.AnalyticsTracker;
import com.calbevex.assistivetouch.bean.ActionItem;
import com.calbevex.assistivetouch.floatui.GuideOverlay;
import com.calbevex.assistivetouch.helper.DisplayUtils;
import com.calbevex.assistivetouch.theme.FiveStarPrompter;
import com.calbevex.assistivetouch.ui.NoScrollGridView21;
import com.calbevex.easytouch.EasyTouchService;
import com.calbevex.simpletools.common.BaseActivity;
import com.calbevex.simpletools.common.pref.PrefHelper;
import com.stats.tracker.EventTracker;
import com.calbevex.assistivetouch.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 选择主面版动作
 */
@SuppressLint("NewApi")
public class GuideMainPanelSelectActivity extends BaseActivity implements View.OnClickListener {

	private View cameraLayout;
	private View selectAppLayout;
	private View mobilePhoneLayout;
	private View needRootLayout;
	private View settingsLayout;
	private View toolboxLayout;
	private ImageView closeButton;
	Context context;
	/**
	 * Read once in onCreate. Only 1 and 2 change behaviour; any other value skips the receivers,
	 * the overlay and the rating-free path.
	 */
	private int fromWhere = 0;
	/**
	 * Read and reset in onStop in mode 1, so a forced show is broadcast once instead of the
	 * open-panel-hide-button action.
	 */
	boolean forceShow = false;
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Without setIntent, getIntent would still return the launch intent and panelBean would
		// keep the earlier slot.
		setIntent(intent);
		// Only the slot is refreshed here; fromWhere, the grids and the receivers keep what
		// onCreate and onStart set up.
		panelBean = (ActionItem) getIntent().getSerializableExtra("main_panel_bean");
	}

	BroadcastReceiver homeReceiver = new GuideMainPanelHomeReceiver(this);
	BroadcastReceiver editReceiver = new GuideMainPanelEditReceiver(this);

	AdapterView.OnItemClickListener itemClickListener;
	private FiveStarPrompter prompter;
	/**
	 * Null when the launching intent lacks the extra, since getSerializableExtra returns null for
	 * a missing key.
	 */
	ActionItem panelBean;

	NoScrollGridView21 mainPanelGrid;
	private NoScrollGridView21 cameraGrid;
	private NoScrollGridView21 rootGrid;
	private NoScrollGridView21 mobilePhoneGrid;
	private NoScrollGridView21 settingsGrid;
	private NoScrollGridView21 toolboxGrid;
	/**
	 * Kept as a field so refreshAdapter can rebuild the main grid's adapter over the same list.
	 */
	ArrayList<ActionItem> items;

	/**
	 * The no-argument Handler binds to the looper of the thread building the activity, so the
	 * posted runnables run on the UI thread.
	 */
	Handler handler = new Handler();

	private static final String TAG = GuideMainPanelSelectActivity.class.getSimpleName();

	/**
	 * Needs the grid laid out, which is why mode 2 calls it from a global layout listener. The
	 * target point is handed to a runnable 500 ms later rather than used at once.
	 */
	public final void highlightFirstItem() {
		if(fromWhere != 2) {
			return;
		}
		int h = measureItemHeight();
		int[] position = new int[2];
		mainPanelGrid.getLocationInWindow(position);

		// The point is a quarter of the grid's width in from its left edge and one and a half cell
		// heights below its top. For example, a grid at (40, 300) that is 800 wide with 150-high
		// cells gives x = 40 + 200 = 240 and y = 225 + 300 = 525.
		int x = position[0] + mainPanelGrid.getWidth() / 4;
		int y = 3 * h / 2 + position[1];
		handler.postDelayed(new GuideMainPanelDelayedRunnable(this, x, y), 500);
	}

	private GuideOverlay overlay;

	public final void showGuide(int x, int y) {
		GuideMainPanelCallback l = new GuideMainPanelCallback(this);
		// overlay is assigned only in mode 2, so this may be called only in guide mode.
		overlay.show(this, mainPanelGrid, x, y, true, 500, l);
	}

	// Height of one grid cell, falling back to 72dp
	private int measureItemHeight() {
		int h;
		try {
			GuideMainPanelSelectAdapter bas = (GuideMainPanelSelectAdapter) mainPanelGrid.getAdapter();
			// With no adapter the height is 0, not the 72dp fallback, so highlightFirstItem's y
			// lands on the grid's top edge.
			if(bas == null) {
				h = 0;
			} else {
				View childView = bas.getView(0, null, mainPanelGrid);
				if(childView.getLayoutParams() != null) {
					// A spec of 0 is MeasureSpec.UNSPECIFIED with size 0, so the cell reports its
					// preferred height rather than one bounded by the grid.
					childView.measure(0, 0);
					h = childView.getMeasuredHeight();
				} else {
					h = DisplayUtils.dpToPx(this, 72.0F);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// Any failure, such as the adapter not being this class or the grid being empty, falls
			// back to 72dp converted to pixels.
			h = DisplayUtils.dpToPx(this, 72.0F);
		}
		return h;
	}
	
	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public void onClick(View v) {
		final int vid = v.getId();
		// Only the view id is captured. The click is handled by a runnable 230 ms later, not
		// during the touch event.
		handler.postDelayed(new GuideMainPanelClickRunnable(this, vid), 230);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		this.overridePendingTransition(R.anim.fade_in_quick, R.anim.fade_out);
		// setFinishOnTouchOutside exists only from API 11, so older devices keep the default
		// behaviour.
		if(android.os.Build.VERSION.SDK_INT >= 11) {
			this.setFinishOnTouchOutside(true);			
		}
		setContentView(R.layout.activity_main_panel_select);
		panelBean = (ActionItem) getIntent().getSerializableExtra("main_panel_bean");
		itemClickListener = new GuideMainPanelItemClickListener(this);
		fromWhere = getIntent().getIntExtra("from_where", 0);
		// Guide mode blocks the boot guide's dismissal; onStart listens for the guide's edit and
		// close broadcasts.
		if(fromWhere == 2) {
			overlay = GuideOverlay.getInstance();
			BootGuideView.isDismissing = true;
		}
		mainPanelGrid = (NoScrollGridView21) findViewById(R.id.lv_main_panel_item);
		mainPanelGrid.setOnItemClickListener(itemClickListener);
		if(fromWhere == 2) {
			// The listener fires after layout, when the grid has a size and a window position that
			// highlightFirstItem can read.
			ViewTreeObserver vto = mainPanelGrid.getViewTreeObserver();
			vto.addOnGlobalLayoutListener(new GuideMainPanelLayoutListener(this));			
		}
		selectAppLayout = (LinearLayout) findViewById(R.id.ll_select_app);
		
		needRootLayout = (LinearLayout) findViewById(R.id.ll_need_root);
		settingsLayout = (LinearLayout) findViewById(R.id.ll_settings);
		toolboxLayout = (LinearLayout) findViewById(R.id.ll_toolbox);
		
		cameraLayout = (LinearLayout) findViewById(R.id.ll_camera);
		mobilePhoneLayout = (LinearLayout) findViewById(R.id.ll_mobilephone);
		
		selectAppLayout.setOnClickListener(this);

		View view = findViewById(R.id.app);
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		view.requestFocus();
		
		needRootLayout.setOnClickListener(this);
		rootGrid = (NoScrollGridView21) findViewById(R.id.lv_root_item);
		rootGrid.setOnItemClickListener(itemClickListener);
		
		settingsLayout.setOnClickListener(this);
		settingsGrid = (NoScrollGridView21) findViewById(R.id.lv_settings_item);
		settingsGrid.setOnItemClickListener(itemClickListener);
		
		toolboxLayout.setOnClickListener(this);
		toolboxGrid = (NoScrollGridView21) findViewById(R.id.lv_toolbox_item);
		toolboxGrid.setOnItemClickListener(itemClickListener);
		
		cameraLayout.setOnClickListener(this);
		cameraGrid = (NoScrollGridView21) findViewById(R.id.lv_camera_item);
		cameraGrid.setOnItemClickListener(itemClickListener);
		
		mobilePhoneLayout.setOnClickListener(this);
		mobilePhoneGrid = (NoScrollGridView21) findViewById(R.id.lv_mobilephone_item);
		mobilePhoneGrid.setOnItemClickListener(itemClickListener);
		
		closeButton = (ImageView) findViewById(R.id.bt_main_panel_close);
		closeButton.setOnClickListener(this);
		// Must run after every grid has been looked up, because it sets an adapter on each of
		// them.
		populateGrids();
		prompter = new FiveStarPrompter(getApplicationContext());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the mode-2 setup from onCreate: it tells the guide the edit step finished, hides
		// the shared overlay and lets the boot guide be dismissed again.
		if(fromWhere == 2) {
			GuideMainPanelSelectActivity.this.sendBroadcast(new Intent("com.calbevex.easytouch.guide.edit.notify.complete"));
			overlay.hide();
			BootGuideView.isDismissing = false;		
		}
	}

	/**
	 * Each grid gets fresh ActionItems whose only set field is category, taken from the matching
	 * static id array. An empty array gives an empty grid, and the loop bound length - 1 with <=
	 * equals i < length. The phone grid is filled from contactIds.
	 */
	private void populateGrids() {
		items = new ArrayList<ActionItem>();
		for(int i = 0; i <= ActionItem.basicIds.length - 1; i++) {
			ActionItem g = new ActionItem();
			g.category = ActionItem.basicIds[i];
			items.add(g);
		}
		
		final GuideMainPanelSelectAdapter summerAdapter = new GuideMainPanelSelectAdapter(this, items);
		mainPanelGrid.setAdapter(summerAdapter);
		
		ArrayList<ActionItem> rootitems = new ArrayList<ActionItem>();
		for(int i = 0; i <= ActionItem.rootIds.length - 1; i++) {
			ActionItem g = new ActionItem();
			g.category = ActionItem.rootIds[i];
			rootitems.add(g);
		}
		GuideMainPanelSelectAdapter rootAdapter = new GuideMainPanelSelectAdapter(this, rootitems);
		rootGrid.setAdapter(rootAdapter);
		
		ArrayList<ActionItem> settingitems = new ArrayList<ActionItem>();
		for(int i = 0; i <= ActionItem.settingIds.length - 1; i++) {
			ActionItem g = new ActionItem();
			g.category = ActionItem.settingIds[i];
			settingitems.add(g);
		}
		GuideMainPanelSelectAdapter settingAdapter = new GuideMainPanelSelectAdapter(this, settingitems);
		settingsGrid.setAdapter(settingAdapter);
		
		ArrayList<ActionItem> toolboxitems = new ArrayList<ActionItem>();
		for(int i = 0; i <= ActionItem.toolboxIds.length - 1; i++) {
			ActionItem g = new ActionItem();
			g.category = ActionItem.toolboxIds[i];
			toolboxitems.add(g);
		}
		GuideMainPanelSelectAdapter toolboxAdapter = new  GuideMainPanelSelectAdapter(this, toolboxitems);
		toolboxGrid.setAdapter(toolboxAdapter);
		
		ArrayList<ActionItem> cameraitems = new ArrayList<ActionItem>();
		for(int i = 0; i <= ActionItem.cameraIds.length - 1; i++) {
			ActionItem g = new ActionItem();
			g.category = ActionItem.cameraIds[i];
			cameraitems.add(g);
		}
		GuideMainPanelSelectAdapter cameraAdapter = new GuideMainPanelSelectAdapter(this, cameraitems);
		cameraGrid.setAdapter(cameraAdapter);
		
		ArrayList<ActionItem> contactitems = new ArrayList<ActionItem>();
		for(int i = 0; i <= ActionItem.contactIds.length - 1; i++) {
			ActionItem g = new ActionItem();
			g.category = ActionItem.contactIds[i];
			contactitems.add(g);
		}
		GuideMainPanelSelectAdapter contactAdapter = new GuideMainPanelSelectAdapter(this, contactitems);
		mobilePhoneGrid.setAdapter(contactAdapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Static, so it is shared by every instance. It is part of the preference key and picks the
	 * rating key: 0 uses "main_panel_1" and any other value uses "main_panel_2".
	 */
	static int panelType = 1;
	@Override
	protected void onStart() {
		super.onStart();
		// Guide mode: registered on every start, as onStop unregisters it.
		if(fromWhere == 2) {
			IntentFilter filter1 = new IntentFilter();
			filter1.addAction("com.calbevex.easytouch.guide.edit.notify");
			filter1.addAction("com.calbevex.easytouch.guide.close");
			registerReceiver(editReceiver, filter1);
		}
		// Mode 1 hides the floating button quickly while the picker is open. It also listens for
		// ACTION_CLOSE_SYSTEM_DIALOGS, which the system sends when Home or recent apps is pressed.
		if(fromWhere == 1) {
			Intent intent = new Intent();
			intent.setAction(EasyTouchService.HIDE_FLOATBUTTON_ACTION);
			intent.putExtra("quickhide", true);
			sendBroadcast(intent);
			IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
			registerReceiver(homeReceiver, filter);			
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if(fromWhere == 1) {
			try {
				// unregisterReceiver throws IllegalArgumentException for a receiver that is not
				// registered, so the failure is caught and logged.
				context.unregisterReceiver(homeReceiver);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			// Unless a helper set skipHide, leaving the picker either forces the button back once
			// or broadcasts the action that reopens the panel with the button hidden.
			if (!skipHide) {
				if(this.forceShow) {
					this.forceShow = false;
					Intent intent = new Intent();
		            intent.setAction(EasyTouchService.ACTION_SHOW_FLOATBUTTON);
		            intent.putExtra("force_show", 1);
		            sendBroadcast(intent);
				} else {
					this.sendBroadcast(new Intent(EasyTouchService.ACTION_OPEN_PANEL_HIDE_BUTTON));
				}
			}		
		} else if(fromWhere == 2) {
			try {
				// Pairs with the registration in onStart.
				unregisterReceiver(editReceiver);
			} catch (Exception ex ){
				ex.printStackTrace();
			}
		}

	}

	/**
	 * Set only by saveSelection and onHomePressed. Once true it stays true for the life of this
	 * instance.
	 */
	boolean skipHide = false;

	// The app picker takes over from here: onStop then neither shows the button nor reopens the panel.
	static void saveSelection(GuideMainPanelSelectActivity activity) {
		activity.skipHide = true;
	}

	// Home closes the touch panel as well, so onStop leaves both alone.
	static void onHomePressed(GuideMainPanelSelectActivity activity) {
		activity.skipHide = true;
	}

	// A group row puts its group into the slot; an item of a grid puts that item.
	static void runPanelAction(GuideMainPanelSelectActivity activity, ActionItem pb, int category) {
		activity.setPanelItem(pb, category);
	}

	static void openItem(GuideMainPanelSelectActivity activity, ActionItem panelBean, ActionItem bean) {
		activity.copyPanelItem(panelBean, bean);
	}

	/**
	 * Synchronized on the activity, so two quick picks cannot interleave their preference writes
	 * and finishes. The category is set on the slot first, because the key and the stored value
	 * both read from pb.
	 */
	private void setPanelItem(ActionItem pb, int category) {
		synchronized (this) {
			pb.category = category;
			// For example, panelType 1, action 3 and category 7 store 7 under "main_panel_1_3".
			PrefHelper.putInt("main_panel_" + panelType + "_" + pb.action, pb.category);
			Intent intent = new Intent();
			intent.setAction(EasyTouchService.SETTING_ICON_CHANGE_ACTION);
			GuideMainPanelSelectActivity.this.sendBroadcast(intent);
			// The guide flow never shows the rating prompt. Otherwise an analytics event is logged
			// only when promptOnKeyAlt returns true.
			if(fromWhere != 2) {
				if(panelType == 0) {
					if(prompter.promptOnKeyAlt("main_panel_1")) {
						HashMap<String, String> m = new HashMap<String, String>();
						m.put("type", "mainpanel1");
						AnalyticsTracker.onEvent(getApplicationContext(), "pop_praisebox", m);
						EventTracker.onEvent(getApplicationContext(), "pop_praisebox", "mainpanel1");							
					}
				} else {
					if(prompter.promptOnKeyAlt("main_panel_2")) {
						HashMap<String, String> m = new HashMap<String, String>();
						m.put("type", "mainpanel2");
						AnalyticsTracker.onEvent(getApplicationContext(), "pop_praisebox", m);
						EventTracker.onEvent(getApplicationContext(), "pop_praisebox", "mainpanel2");						
					}
				}
			}
			// Runs whether or not a prompt appeared, so every pick closes the picker.
			finish();		
		}
	}
	
	/**
	 * Follows the same steps as setPanelItem, but copies the category from the chosen grid item.
	 * Category 14 also logs a "battery" click to both trackers before the icon-change broadcast.
	 */
	private void copyPanelItem(ActionItem panelBean, ActionItem bean) {
		synchronized (this) {
			panelBean.category = bean.category;
			PrefHelper.putInt("main_panel_" + GuideMainPanelSelectActivity.panelType + "_" + panelBean.action, panelBean.category);
			if(panelBean.category == 14) {
		        HashMap<String, String> m = new HashMap<String, String>();
		        m.put("type", "battery");
		        AnalyticsTracker.onEvent(getApplicationContext(), "mainpanel_click", m);
		        EventTracker.trackClick(getApplicationContext(), "battery");
			}
			Intent intent = new Intent();
			intent.setAction(EasyTouchService.SETTING_ICON_CHANGE_ACTION);
			GuideMainPanelSelectActivity.this.sendBroadcast(intent);
			if(fromWhere != 2) {
				if(panelType == 0) {
					if(prompter.promptOnKeyAlt("main_panel_1")) {
						HashMap<String, String> m = new HashMap<String, String>();
						m.put("type", "mainpanel1");
						AnalyticsTracker.onEvent(getApplicationContext(), "pop_praisebox", m);
						EventTracker.onEvent(getApplicationContext(), "pop_praisebox", "mainpanel1");						
					}
				} else {
					if(prompter.promptOnKeyAlt("main_panel_2")) {
						HashMap<String, String> m = new HashMap<String, String>();
						m.put("type", "mainpanel2");
						AnalyticsTracker.onEvent(getApplicationContext(), "pop_praisebox", m);
						EventTracker.onEvent(getApplicationContext(), "pop_praisebox", "mainpanel2");						
					}
				}
			}
			finish();		
		}
	}

	/**
	 * Replaces the main grid's adapter with a new one over the same items and redraws. A runnable
	 * is then posted 500 ms later, after the grid has had time to lay out again.
	 */
	public final void refreshAdapter() {
		final GuideMainPanelSelectAdapter summerAdapter = new GuideMainPanelSelectAdapter(this, items);
		mainPanelGrid.setAdapter(summerAdapter);
		mainPanelGrid.invalidate();
		handler.postDelayed(new GuideMainPanelAdapterRunnable(this), 500);
		
	}

}
