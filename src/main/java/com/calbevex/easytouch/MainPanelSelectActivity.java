package com.calbevex.easytouch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.bean.ActionItem;
import com.calbevex.assistivetouch.floatui.GuideOverlay;
import com.calbevex.assistivetouch.helper.DisplayUtils;
import com.calbevex.simpletools.common.BaseActivity;
import com.calbevex.simpletools.common.pref.PrefHelper;

import java.util.ArrayList;

/**
 * Picks the action of one main panel slot: a basic action, a group (phone, camera, toolbox,
 * settings, root tools) or apps. The choice is saved as "main_panel_&lt;panel&gt;_&lt;slot&gt;"
 * and the service is told to redraw its panel. Opened from the floating panel (from_where 1) it
 * hides the button and brings the panel back when it closes; in the first-run guide (from_where 2)
 * it points at the first action.
 */
public class MainPanelSelectActivity extends BaseActivity implements View.OnClickListener {

	/** the slot being set */
	static ActionItem currentItem;
	/** the panel of the slot: 0 the first, 1 the second */
	static int currentKey;

	Context context;
	View contentView;
	GridView listView;
	ArrayList<ActionItem> items;
	private int fromWhere;
	private boolean skipReopen;
	private boolean homePressed;
	private final BroadcastReceiver homeReceiver = new SystemDialogReceiver(this);

	/**
	 * @param fromWhere 0 from the panel settings screen, 1 from the floating panel, 2 from the guide
	 * @param panel 0 for the first panel, 1 for the second
	 */
	public static void start(Context context, int fromWhere, ActionItem item, int panel) {
		Intent intent = new Intent(context, MainPanelSelectActivity.class);
		intent.putExtra("main_panel_bean", item);
		intent.putExtra("panel", panel);
		intent.putExtra("from_where", fromWhere);
		// onNewIntent reads the same extras for the case where a running instance receives this
		// intent.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		overridePendingTransition(R.anim.fade_in_quick, R.anim.fade_out);
		// setFinishOnTouchOutside exists only from API 11; a tap outside the dialog closes it.
		if (android.os.Build.VERSION.SDK_INT >= 11) {
			setFinishOnTouchOutside(true);
		}
		setContentView(R.layout.activity_main_panel_select);
		contentView = findViewById(android.R.id.content);
		readIntent(getIntent());
		AdapterView.OnItemClickListener itemClickListener = new MainPanelItemClickListener(this);
		items = itemsOf(ActionItem.basicIds);
		listView = (GridView) findViewById(R.id.lv_main_panel_item);
		listView.setAdapter(new MainPanelSelectAdapter(this, items));
		listView.setOnItemClickListener(itemClickListener);
		if (fromWhere == 2) {
			// The guide needs the grid's cell sizes and its position, which are known only after
			// layout.
			listView.getViewTreeObserver().addOnGlobalLayoutListener(new MainPanelLayoutListener(this));
		}
		// This array and the next pair up by index: each grid id gets the items at the same
		// position.
		int[] groupIds = {R.id.lv_root_item, R.id.lv_settings_item, R.id.lv_toolbox_item, R.id.lv_camera_item, R.id.lv_mobilephone_item};
		int[][] groupItems = {ActionItem.rootIds, ActionItem.settingIds, ActionItem.toolboxIds, ActionItem.cameraIds, ActionItem.contactIds};
		for (int k = 0; k < groupIds.length; k++) {
			GridView grid = (GridView) findViewById(groupIds[k]);
			grid.setAdapter(new MainPanelSelectAdapter(this, itemsOf(groupItems[k])));
			grid.setOnItemClickListener(itemClickListener);
		}
		int[] clickIds = {R.id.bt_main_panel_close, R.id.ll_select_app, R.id.ll_need_root, R.id.ll_settings, R.id.ll_toolbox, R.id.ll_camera, R.id.ll_mobilephone};
		for (int id : clickIds) {
			findViewById(id).setOnClickListener(this);
		}
		View view = findViewById(R.id.app);
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		view.requestFocus();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent() in step with the extras that are read now.
		setIntent(intent);
		readIntent(intent);
	}

	private void readIntent(Intent intent) {
		// These fields are static, so the latest intent decides which slot any open instance
		// writes to.
		currentItem = (ActionItem) intent.getSerializableExtra("main_panel_bean");
		currentKey = intent.getIntExtra("panel", 0);
		fromWhere = intent.getIntExtra("from_where", 0);
	}

	/**
	 * Each item carries only its category; every other field keeps ActionItem's defaults.
	 */
	private static ArrayList<ActionItem> itemsOf(int[] categories) {
		ArrayList<ActionItem> list = new ArrayList<ActionItem>();
		for (int category : categories) {
			ActionItem item = new ActionItem();
			item.category = category;
			list.add(item);
		}
		return list;
	}

	@Override
	public void onClick(View v) {
		// the pressed row shows before the screen acts on it
		contentView.postDelayed(new MainPanelActionRunnable(this, v.getId()), 230);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Hides the button while this screen is up and watches for Home, so that onStop knows how
		// the screen was left.
		if (fromWhere == 1) {
			Intent intent = new Intent(EasyTouchService.HIDE_FLOATBUTTON_ACTION);
			intent.putExtra("quickhide", true);
			sendBroadcast(intent);
			registerReceiver(homeReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (fromWhere == 1) {
			try {
				// unregisterReceiver throws for a receiver that isn't registered; that case is
				// caught here.
				unregisterReceiver(homeReceiver);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (homePressed) {
				// after Home only the button comes back
				homePressed = false;
				Intent intent = new Intent(EasyTouchService.ACTION_SHOW_FLOATBUTTON);
				intent.putExtra("force_show", 1);
				sendBroadcast(intent);
			} else if (!skipReopen) {
				sendBroadcast(new Intent(EasyTouchService.ACTION_OPEN_PANEL_HIDE_BUTTON));
			}
		}
	}

	final void dismiss() {
		finish();
	}

	/** Puts the chosen action in the slot. */
	final void runItemAction(ActionItem slot, ActionItem chosen) {
		saveCategory(slot, chosen.category);
	}

	/** Puts a group (4 phone, 5 camera, 9 toolbox, 10 settings, 11 root tools) in the slot. */
	final void handleItemAction(ActionItem slot, int category) {
		saveCategory(slot, category);
	}

	private void saveCategory(ActionItem slot, int category) {
		synchronized (this) {
			slot.category = category;
			// currentKey is 0 or 1, so panel 1 writes "main_panel_1_" followed by the slot's
			// action.
			PrefHelper.putInt("main_panel_" + currentKey + "_" + slot.action, slot.category);
			sendBroadcast(new Intent(EasyTouchService.SETTING_ICON_CHANGE_ACTION));
			finish();
		}
	}

	/** The app picker takes over: the panel is not brought back when this screen closes. */
	final void onSelectApps() {
		skipReopen = true;
	}

	final void onHomeKey() {
		homePressed = true;
	}

	/** Guide: points at the first action once the list is laid out. */
	final void showContent() {
		// 72 dp is the fallback cell height for when the grid has no children yet.
		int cellHeight = DisplayUtils.dpToPx(this, 72.0F);
		if (listView.getChildCount() > 0) {
			cellHeight = listView.getChildAt(0).getHeight();
		}
		int[] position = new int[2];
		listView.getLocationInWindow(position);
		// Points a quarter of the way across the grid and at the middle of its second row: cells
		// of 200 px put y 300 px below the grid's top.
		contentView.postDelayed(new DismissAndDispatchTask(this, position[0] + listView.getWidth() / 4, position[1] + 3 * cellHeight / 2), 500);
	}

	/** Guide: the hand over the point (x, y); refreshItems follows when it is done. */
	final void runPanelAction(int x, int y) {
		GuideOverlay.getInstance().show(this, listView, x, y, true, 500, new MainPanelCallback(this));
	}

	/** Guide: the list with the pointed action marked, then plain again (MainPanelSetupTask). */
	final void refreshItems() {
		listView.setAdapter(new MainPanelItemAdapter(this, items));
		listView.invalidate();
		contentView.postDelayed(new MainPanelSetupTask(this), 500);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (fromWhere == 2) {
			// Only a guide run reports completion and removes the hand overlay, however the screen
			// was closed.
			sendBroadcast(new Intent("com.calbevex.easytouch.guide.edit.notify.complete"));
			GuideOverlay.getInstance().hide();
		}
	}
}
