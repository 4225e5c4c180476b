package com.calbevex.easytouch;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import com.analytics.tracker.AnalyticsTracker;
import com.calbevex.assistivetouch.adapter.MainPanelAdapter;
import com.calbevex.assistivetouch.bean.ActionItem;
import com.calbevex.assistivetouch.bean.AppShortcut;
import com.calbevex.assistivetouch.bean.EasyTouchMessage;
import com.calbevex.assistivetouch.bean.LayoutItem;
import com.calbevex.assistivetouch.bean.SettingItem;
import com.calbevex.assistivetouch.device.DeviceController;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.helper.Haptics;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.assistivetouch.ui.BlankActivity;
import com.calbevex.assistivetouch.ui.FloatImageButton;
import com.calbevex.assistivetouch.ui.LongPressPanelGuildDialog;
import com.calbevex.assistivetouch.ui.ViewPager;
import com.calbevex.simpletools.common.pref.PrefHelper;
import com.stats.event.EventTracker;
import com.calbevex.assistivetouch.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EasyTouchService extends Service implements
		SurfaceHolder.Callback, View.OnClickListener, View.OnLongClickListener {

	/**
	 * Static, so the message list and accepted id are shared across service instances in the
	 * process.
	 */
	public static List<EasyTouchMessage> list = new ArrayList<EasyTouchMessage>();
	public static int acceptMessageId = -1;
	public static final String SETTING_ICON_CHANGE_ACTION = "com.calbevex.assistivetouch."
			+ EasyTouchService.class.getName()
			+ ".ACTION_SETTING_ICON_CHANGE";
	public static final String SETTING_SIZE_CHANGED_ACTION = "com.calbevex.assistivetouch."
			+ EasyTouchService.class.getName()
			+ ".SETTING_SIZE_CHANGED";
	public static final String ACTION_SHOW_FLOATBUTTON = "com.calbevex.assistivetouch."
			+ EasyTouchService.class.getName()
			+ ".SHOW_FLOATBUTTON";

	public static final String HIDE_FLOATBUTTON_ACTION = "com.calbevex.assistivetouch."
			+ EasyTouchService.class.getName()
			+ ".HIDE_FLOATBUTTON";
	public static final String ACTION_EDIT_MAIN_PANEL_ITEM = "com.calbevex.assistivetouch."
			+ EasyTouchService.class.getName()
			+ ".ACTION_EDIT_MAIN_PANEL_ITEM";

	public View mainPanelView;
	int currentTab;

	FloatImageButton floatButton;
	public ViewPager viewPager;
	public MainPanelAdapter panelAdapter;
	public HashMap<Integer, ArrayList<LayoutItem>> panels = new HashMap<Integer, ArrayList<LayoutItem>>();
	public HashMap<Integer, LayoutItem> views = new HashMap<Integer, LayoutItem>();
	private boolean keepPanelOpen = true;
	LongPressPanelGuildDialog longPressGuideDialog;

	public boolean inEditMode = false;

	public Handler handler;
	{
		// The instance initializer creates the handler before any lifecycle callback can post to
		// it.
		handler = new ServiceHandler(this);
	}

	@Override
	public boolean onLongClick(View view) {
		// Any long press pushes message 15 back to 30 seconds from now, the same as
		// resetPanelTimeout.
		handler.removeMessages(15);
		handler.sendEmptyMessageDelayed(15, 30000L);
		switch (view.getId()) {
		case R.id.btn_main_panel_0:
		case R.id.btn_main_panel_1:
		case R.id.btn_main_panel_2:
		case R.id.btn_main_panel_3:
		case R.id.btn_main_panel_4:
		case R.id.btn_main_panel_5:
		case R.id.btn_main_panel_6:
		case R.id.btn_main_panel_7:
		case R.id.btn_main_panel_8:
		case R.id.btn_second_panel_0:
		case R.id.btn_second_panel_1:
		case R.id.btn_second_panel_2:
		case R.id.btn_second_panel_3:
		case R.id.btn_second_panel_4:
		case R.id.btn_second_panel_5:
		case R.id.btn_second_panel_6:
		case R.id.btn_second_panel_7:
		case R.id.btn_second_panel_8:
			// While the custom tab is showing delete buttons or is in edit mode, a long press is
			// consumed and does nothing, so editing is not interrupted by an action.
			if (this.currentTab == R.id.lay_main_custom) {
				View customTab = this.mainPanelView
						.findViewById(R.id.lay_main_custom);
				if (customTab != null && customTab.isShown()
						&& (this.hasDeletableMainItems() || this.panelAdapter.inEditMode)) {

					return true;
				}
			}

			// Reset on every long press. Only category 0 clears it, and that is what stops the
			// transparent activity from being started on the lock screen below.
			keepPanelOpen = true;
			ActionItem tag = (ActionItem) view.getTag();
			switch (tag.category) {

			case 0:
				keepPanelOpen = false;
				if (!this.panelAdapter.hasEmptyFirstPanel) {
					viewPager.b();
					resetPanelTimeout();
				} else {
					resetPanelTimeout();
				}
				break;
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 9:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 100:
			case 401:
			case 402:
			case 403:
			case 404:
			case 501:
			case 502:
			case 503:
			case 504:
			case 901:
			case 902:
			case 903:
			case 904:
			case 1101:
			case 1102:
			case 1103:
			case 1104:
				if (!this.hasDeletableMainItems()
						&& !this.panelAdapter.inEditMode) {
					if (!this.panelAdapter.hasEmptyFirstPanel) {
						viewPager.b();
						resetPanelTimeout();
					} else {
						resetPanelTimeout();
					}
				}
				break;
			case 8:
				Context context = getApplicationContext();
				try {
					Intent intent = new Intent();
					intent.setComponent(new ComponentName("com.android.settings",
							"com.android.settings.RunningServices"));
					intent.setAction("android.intent.action.VIEW");
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
				Haptics.vibrateIfEnabled(getApplicationContext());
				hidePanel(true);
				HashMap<String, String> params2 = new HashMap<String, String>();
				params2.put("type", "acceleratelong");
				AnalyticsTracker.onEvent(getApplicationContext(),
						"mainpanel_click", params2);
				EventTracker.onEvent(getApplicationContext(),
						"mainpanel_click", "acceleratelong");
				break;
			case 10:
				Intent intent2 = new Intent(
						Settings.ACTION_SETTINGS);
				intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent2);
				Haptics.vibrateIfEnabled(getApplicationContext());

				hidePanel(true);
				HashMap<String, String> params3 = new HashMap<String, String>();
				params3.put("type", "settinglong");
				AnalyticsTracker.onEvent(getApplicationContext(),
						"mainpanel_click", params3);
				EventTracker.onEvent(getApplicationContext(),
						"mainpanel_click", "settinglong");
				break;
			case 1001:
			case 1002:
			case 1003:
			case 1004:
			case 1005:
			case 1006:
			case 1007:
			case 1008:
			case 1009:
			case 1010:
			case 1011:
				// Maps categories 1001 to 1011 onto quick action indexes 1 to 11, for example 1003
				// - 1001 + 1 = 3. The first argument is true here and false for setting items.
				handleQuickAction(true, tag.category - 1001 + 1);
				break;
			default:
				break;
			}
			// 如果当前是锁屏界面则打开透明窗体,以免锁屏关闭
			if (DeviceController.getInstance().isKeyguardLocked(
					getApplicationContext())
					&& keepPanelOpen) {
				// The transparent activity is started right away and again after one second
				// through the handler.
				BlankActivity.start(getApplicationContext(), false);
				handler.postDelayed(new BlankActivityStarter(this),
						1000L);
			}
			break;
		case R.id.app_recommand_1:
		case R.id.app_recommand_2:
		case R.id.app_recommand_3:
		case R.id.app_recommand_4:
		case R.id.app_recommand_5:
		case R.id.app_recommand_6:
		case R.id.app_recommand_7:
		case R.id.app_recommand_8:
			// Long presses on recommended apps are consumed with no action.
			break;
		case R.id.lay_favor:
		case R.id.rl_btn_back_favor:
			if (!this.hasDeletableFavorItems()) {
				refreshFavorPanel(true);
			}
			break;
		case R.id.lay_setting:
		case R.id.rl_btn_back_setting:
			if (!this.hasDeletableSettingItems() && !this.inEditMode) {
				updateSettingPanel(true);
			}
			break;
		case R.id.rl_setting_1:
		case R.id.rl_setting_2:
		case R.id.rl_setting_3:
		case R.id.rl_setting_4:
		case R.id.rl_setting_5:
		case R.id.rl_setting_6:
		case R.id.rl_setting_7:
		case R.id.rl_setting_8:
			int viewId = view.getId();
			if (this.currentTab == R.id.lay_setting) {
				View weatherHintPanel = this.mainPanelView
						.findViewById(R.id.lay_setting);
				if (weatherHintPanel != null && weatherHintPanel.isShown()
						&& (this.hasDeletableSettingItems() || this.inEditMode)) {
					return true;
				}
			}

			// Assumes every setting view id has an entry in views whose view carries a SettingItem
			// tag. Its value picks the quick action.
			this.handleQuickAction(
					false,
					((SettingItem) views.get(viewId).view.getTag()).value);
			// 如果当前是锁屏界面则打开透明窗体,以免锁屏关闭
			if (DeviceController.getInstance().isKeyguardLocked(
					getApplicationContext())) {
				BlankActivity.start(getApplicationContext(), false);
				handler.postDelayed(new BlankActivityStarterAlt(
						this), 1000L);
			}
			break;
		default:

			int id = view.getId();
			LayoutItem item = views.get(id);
			AppShortcut as;
			if (item != null) {
				as = (AppShortcut) item.view.getTag();
				// An empty title selects the icon view as the marker to check, and a titled
				// shortcut selects its delete button. Both ids are looked up by name from the
				// shortcut id. The favor panel is refreshed into delete mode only while that
				// marker is hidden.
				if (TextUtils.isEmpty(as.title)) {
					ImageView delete = (ImageView) item.view
							.findViewById(getResources().getIdentifier(
									"iv_app_icon_" + as.id, "id",
									getPackageName()));
					if (!delete.isShown()) {
						refreshFavorPanel(true);
					}
				} else {
					ImageView delete = (ImageView) item.view
							.findViewById(getResources().getIdentifier(
									"btn_app_delete_" + as.id, "id",
									getPackageName()));
					if (!delete.isShown()) {
						refreshFavorPanel(true);
					}
				}
			}
			break;
		}

		// Always returns true, so a long press never also fires the click listener.
		return true;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The intent is null when the system restarts this sticky service, so the extra is only
		// read on explicit starts.
		if (intent != null) {
			boolean saveTouchEnabled = intent.getBooleanExtra(
					"isSaveTouchEnable", false);
			// Only a true value is stored. A false extra never clears a saved setting.
			if (saveTouchEnabled) {
				DeviceSettings.getInstance();
				getApplicationContext();
				PrefHelper.putBoolean(
						"assistant_touch_enable",
						saveTouchEnabled);
			}

		}
		// Asks the system to recreate the service after it is killed.
		return Service.START_STICKY;
	}

	public final FloatImageButton getFloatButton() {
		return floatButton;
	}

	public final boolean hasDeletableMainItems() {
		ArrayList<LayoutItem> items = panels.get(R.id.lay_main_custom);
		if (items != null) {
			for (LayoutItem item : items) {
				ActionItem tag = (ActionItem) item.view.getTag();
				// Category 0 entries are skipped. Any other item with a visible delete button
				// means the main panel is in delete mode.
				if (tag.category != 0) {
					ImageView localImageView = (ImageView) item.view
							.findViewById(R.id.btn_delete);
					if (localImageView.isShown())
						return true;
				}
			}
		}
		return false;
	}

	public final void showMainPanel() {
		ThemeManager.getInstance();

		// Edit mode is set on the current adapter first, and again on the replacement adapter if
		// the panel items had to be loaded.
		this.panelAdapter.inEditMode = true;

		ArrayList<LayoutItem> items = panels.get(R.id.lay_main_custom);
		if (items == null) {
			startLoadTask();
			this.panelAdapter = new MainPanelAdapter(this);
			this.panelAdapter.inEditMode = true;
			viewPager.a(this.panelAdapter);
			items = panels.get(R.id.lay_main_custom);
		}
		this.refreshFavorItems(items, true);

		// Both pages empty selects page 0, and only the first page empty selects page 1. Otherwise
		// the current page is kept.
		if (this.panelAdapter.hasEmptyFirstPanel
				&& this.panelAdapter.hasEmptySecondPanel) {
			viewPager.a(0, false);
		} else if (this.panelAdapter.hasEmptyFirstPanel) {
			viewPager.a(1, false);
		}
	}

	/**
	 * Restarts the 30 second message 15 and leaves delete mode with refreshCustomPanel(true) only
	 * when nothing is being edited.
	 */
	public final void resetPanelTimeout() {
		handler.removeMessages(15);
		handler.sendEmptyMessageDelayed(15, 30000L);

		boolean hasDeletableItems = this.hasDeletableMainItems()
				|| this.panelAdapter.inEditMode;
		if (!hasDeletableItems)
			this.refreshCustomPanel(true);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	/**
	 * The inverse of resetPanelTimeout: it calls refreshCustomPanel(false) only while the panel is
	 * in delete or edit mode.
	 */
	public final void refreshMainPanel() {
		boolean hasDeletableItems = this.hasDeletableMainItems()
				|| this.panelAdapter.inEditMode;
		if (hasDeletableItems)
			this.refreshCustomPanel(false);
	}

	public final boolean hasDeletableSettingItems() {
		// Requires panels to hold a list for lay_setting. Items whose SettingItem value is 0 never
		// count as deletable.
		for (LayoutItem layoutItem : this.panels.get(R.id.lay_setting)) {
			Object tag = layoutItem.view.getTag();
			if ((tag instanceof SettingItem)) {
				SettingItem settingItem = (SettingItem) tag;

				if (settingItem.value != 0) {
					View rootView = layoutItem.view;

					// The delete button id is built from the setting index, not from the layout
					// id.
					int index = getSettingIndex(layoutItem.id);
					ImageView localImageView = (ImageView) rootView
							.findViewById(getResources()
									.getIdentifier(
											"btn_set_delete_" + index,
											"id", getPackageName()));
					if (localImageView.isShown()) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * 处理返回事件;
	 * 
	 * @return
	 */
	public final boolean handleBackPressed() {
		// Checks the favor, main and setting tabs in that order. Only the current tab, if visible
		// and in delete or edit mode, is taken out of that mode. Returns true when the back press
		// was consumed.
		boolean hasDataended;
		// 应用界面
		if (this.currentTab == R.id.lay_favor) {
			View rootView = this.mainPanelView.findViewById(R.id.lay_favor);
			if (rootView != null && rootView.isShown()) {
				hasDataended = hasDeletableFavorItems();
				if (hasDataended) {
					refreshFavorPanel(false);
					return true;
				}
			}
		}
		// 主分面
		if (currentTab == R.id.lay_main_custom) {
			View rootView = this.mainPanelView
					.findViewById(R.id.lay_main_custom);
			if (rootView != null && rootView.isShown()) {
				if (this.hasDeletableMainItems()
						|| this.panelAdapter.inEditMode) {
					viewPager.b();
					refreshCustomPanel(false);
					return true;
				}
			}
		}
		// 设置界面
		if (currentTab == R.id.lay_setting) {
			View rootView = this.mainPanelView.findViewById(R.id.lay_setting);
			if (rootView != null && rootView.isShown()) {
				if (this.hasDeletableSettingItems() || this.inEditMode) {
					updateSettingPanel(false);
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 判断是否是主面板;
	 * 
	 * @return
	 */
	public final boolean isMainCustomPanelActive() {
		// True only when the custom tab is current and in delete or edit mode. Visibility is not
		// checked here.
		return this.currentTab == R.id.lay_main_custom
				&& (this.hasDeletableMainItems() || this.panelAdapter.inEditMode);
	}
}
