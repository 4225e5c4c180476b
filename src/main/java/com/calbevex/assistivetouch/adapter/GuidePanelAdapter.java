/*
 * Shows the floating panel as a pager of up to two pages, each with nine slots whose categories
 * come from PanelConfig; each category is drawn as an icon and label, and toggle categories are
 * shown as selected or not from live device state. Outside edit mode, pages whose slots are all
 * category 0 are left out of the count, and if both are empty a single tip page is shown instead.
 * Each built slot is stored in pageItems and itemsById, with its ActionItem as the view tag, and
 * the edit-mode, delete, reset and center-button methods walk those stored slots later. The public
 * editMode flag changes how every slot is drawn, and getItemPosition returns POSITION_NONE, so
 * each notifyDataSetChanged rebuilds every page from the current configuration.
 */
package com.calbevex.assistivetouch.adapter;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.AudioManager;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.bean.ActionItem;
import com.calbevex.assistivetouch.bean.LayoutItem;
import com.calbevex.assistivetouch.device.DeviceController;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.device.PanelConfig;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.assistivetouch.ui.ViewPager;
import com.calbevex.easytouch.ui350.GuideMainPanelSelectActivity;
import com.calbevex.simpletools.common.pref.PrefHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class GuidePanelAdapter extends PagerAdapter {
	/**
	 * Both pages are inflated once in the constructor and reused on every rebuild: index 0 is the
	 * main page and index 1 the second page, so child views keep their listeners and backgrounds
	 * from one build to the next.
	 */
	private View[] pageViews = new View[2];
	private RelativeLayout mainTopBar;
	private RelativeLayout secondTopBar;
	private static final String logTag = GuidePanelAdapter.class.getSimpleName();
	/**
	 * When true, getCount always reports both pages, empty slots get a placeholder icon, and
	 * filled slots show their delete button.
	 */
	public boolean editMode = false;
	/**
	 * Recomputed by refreshPageFlags; true when every one of the page's nine slots has category 0.
	 */
	public boolean mainPageEmpty;
	public boolean secondPageEmpty;
	
	private ThemeManager uiUtils;
	public DeviceSettings systemToggles;
	/**
	 * The only key ever used is R.id.lay_guidepager, so the slots of both pages end up in one
	 * shared list, with a rebuilt slot replacing the stored one that has the same id.
	 */
	public HashMap<Integer, ArrayList<LayoutItem>> pageItems = new HashMap<Integer, ArrayList<LayoutItem>>();
	/**
	 * Keyed by LayoutItem.id and never cleared; each rebuild overwrites the entries for that
	 * page's slot ids.
	 */
	public HashMap<Integer, LayoutItem> itemsById = new HashMap<Integer, LayoutItem>();
	Context context;
	View.OnClickListener panelClickListener;
	View.OnLongClickListener panelLongClickListener;
	// category shown in slot 2 of the main page
	public int centerItemType = 0;
	private View pagerView;
	/**
	 * Slot views btn_main_panel_2 and btn_main_panel_8 of the main page, looked up once and
	 * exposed to callers.
	 */
	public LinearLayout mainPanelLeft;
	public LinearLayout mainPanelRight;
	
	/**
	 * pagerSelf is the view that is searched for R.id.lay_guidepager in instantiateItem, and both
	 * listeners are kept for the adapter's callers.
	 */
	public GuidePanelAdapter(Context context,View pagerSelf, View.OnClickListener panelClickListener, View.OnLongClickListener panelLongClickListener) {
		this.context = context;
		this.pagerView = pagerSelf;
		
		this.panelClickListener = panelClickListener;
		this.panelLongClickListener = panelLongClickListener;

		LayoutInflater inflater = LayoutInflater.from(context);
		pageViews[0] = inflater.inflate(R.layout.layout_fragment_panel_main, null);
		pageViews[1] = inflater.inflate(R.layout.layout_fragment_panel_second, null);
		mainPanelLeft = (LinearLayout) pageViews[0].findViewById(R.id.btn_main_panel_2);
		mainPanelRight = (LinearLayout) pageViews[0].findViewById(R.id.btn_main_panel_8);
		
		// The empty-page flags must be set before the pager first calls getCount.
		refreshPageFlags();
		systemToggles = DeviceSettings.getInstance();
		uiUtils=ThemeManager.getInstance();
		mainTopBar=(RelativeLayout) (pageViews[0].findViewById(R.id.top));
		secondTopBar=(RelativeLayout) (pageViews[1].findViewById(R.id.top));
		
		// Both top bars get their own click and long-click listeners, and each listener holds this
		// adapter.
		mainTopBar.setOnLongClickListener(new GuideFirstLongClickListener(this));
		secondTopBar.setOnLongClickListener(new GuideSecondLongClickListener(this));
		
		mainTopBar.setOnClickListener(new GuideFirstClickListener(this));
		secondTopBar.setOnClickListener(new GuideSecondClickListener(this));
		
	}
	
	/**
	 * Returns true for a null or empty list, or when every slot has category 0; for example, nine
	 * slots of 0 give true, while one slot of 1002 among them gives false.
	 */
	private static boolean isPageEmpty(ArrayList<ActionItem> mainItems) {
		boolean empty = true;
		if (mainItems == null || mainItems.size() <= 0) return true;
		for (ActionItem bean : mainItems) {
			if (bean.category != 0) {
				empty = false;
				break;
			}
		}
		return empty;
	}
	
	@Override
	public int getCount() {
		int count;
		if(editMode){
			count=pageViews.length;
		}else{
			// Slot settings can change between calls, so the flags are read again from PanelConfig
			// before counting.
			refreshPageFlags();
			count = pageViews.length;
			if (mainPageEmpty) count--;
			if (secondPageEmpty) count--;
			if (count == 0) count = 1;
		}
		return count;
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager destroy and re-instantiate every page on
		// notifyDataSetChanged, which is how edit-mode and slot changes reach the screen.
		return POSITION_NONE;
	}
	@Override
	public Object instantiateItem(View container, int position) {
		// This pager is handed to every slot's touch listener built below.
		ViewPager pager = (ViewPager) pagerView.findViewById(R.id.lay_guidepager);
		
		refreshPageFlags();
		// An empty main page is replaced by the second one
		if (!editMode) {
			if(mainPageEmpty){
				// The count is 1 in this case, so pager position 0 is sent to the second page's
				// view.
				position=1;
			}
			// With both pages empty, the tip layout is inflated fresh and its settings button
			// opens panel setup; nothing from it is recorded in pageItems.
			if (mainPageEmpty && secondPageEmpty) {
				Object v = View.inflate(this.context, R.layout.easytouch_nullpanel_tip, null);
				((ViewPager) container).addView((View) v);
				((View) v).findViewById(R.id.layout_2_panelsetting).setOnClickListener(new GuideToggleClickListener(this));
				return v;
			}
		}
		((ViewPager) container).addView(pageViews[position]);
		// The same View object is added again on each rebuild, and Android refuses a child that
		// still has a parent, so destroyItem must have removed it first.
		View pageView = pageViews[position];
		// Positions other than 1 read the main page's slot settings.
		int pageIndex = position==1?1:0;
		ArrayList<ActionItem> data = buildPageItems(pageIndex);
		ArrayList<LayoutItem> pageList = new ArrayList<LayoutItem>();
		Resources resources = this.context.getResources();
		String const_pkg = this.context.getPackageName();
		// Slot views are found by name at runtime: prefix plus index gives names such as
		// btn_main_panel_0 through btn_main_panel_8, and getIdentifier returns 0 when no such id
		// exists.
		String prefix = (position == 0 ? "btn_main_panel_" : "btn_second_panel_");
		for (int i = 0; i < data.size(); i++) {
			ActionItem bean = data.get(i);
			int identifier = resources.getIdentifier(prefix + i, "id", const_pkg);
			LayoutItem item = LayoutItem.create(pageView, identifier, R.id.lay_guidepager, LayoutItem.getGravityFor(i), LayoutItem.getAlignFor(i));
			View view = item.view;
			TextView label_time = (TextView) item.view.findViewById(R.id.label_time);
			TextView label = (TextView) item.view.findViewById(R.id.label);
			ImageView icon = (ImageView) item.view.findViewById(R.id.icon);
			ImageView btn_delete = (ImageView) item.view.findViewById(R.id.btn_delete);
			ImageView mHideImageView=(ImageView) item.view.findViewById(R.id.iv_hongdian);
			// The red-dot marker is hidden on every slot at each build.
			mHideImageView.setVisibility(View.GONE);
			int category = bean.category;
			view.setLongClickable(true);
			// For filled slots the delete button follows editMode; empty slots hide it inside case
			// 0 instead.
			if (category != 0) {
				btn_delete.setVisibility(editMode?View.VISIBLE:View.GONE);
				if(editMode){
					btn_delete.setOnClickListener(new GuideRemoveClickListener(this, pageIndex));
				}else{
					btn_delete.setOnClickListener(null);
				}
			}
			// Each case loads a drawable by name through ThemeManager. A failed load is only
			// printed, so the icon keeps whatever background the reused view already had, except
			// in case 0, which clears the background first.
			switch (category) {
				// An empty slot gets a fixed 36dp icon. Slot 8 keeps a center drawable on each
				// page (one for the main page, two for the second), and any other empty slot shows
				// the placeholder only in edit mode and has its label, delete button and time
				// cleared.
				case 0:{
					ViewGroup.LayoutParams params=icon.getLayoutParams();
					params.width=ThemeManager.dpToPx(this.context,36);
					params.height=ThemeManager.dpToPx(this.context,36);
					icon.setLayoutParams(params);
					icon.setBackgroundDrawable(null);
					if(i==8&&position==0){
						try {
							icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_center_one"));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}else if(i==8&&position==1){
						try {
							icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_center_two"));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}else{
						if(editMode){
							try {
								icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_favor_null"));
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else{
							icon.setBackgroundDrawable(null);
						}
						label.setText("");
						btn_delete.setVisibility(View.GONE);
						label_time.setVisibility(View.GONE);
					}
				}break;
	
				case 1:{
					try {
						icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_star"));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}break;
				
				case 2:{
					try {
						icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_power_down"));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}break;
				
				case 3:{
					try {
						icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_notification"));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}break;
				
				case 4:{
					try {
						icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_mobilephone"));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}break;
				
				case 5:{
					try {
						icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_camera"));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}break;
				
				case 6:{
					try {
						icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_back_key"));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}break;
				
				case 7:{
					try {
						icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_home"));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}break;
				
				case 8:{
					try {
						icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_clean_memory"));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}break;
				
				case 9:{
					try {
						icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_toolbox"));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}break;
				
				case 10:{
					try {
						icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_phone"));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}break;
				
				case 11:{
					try {
						icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_rootbox"));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}break;
				
				case 12:{
					try {
						icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_recent_task"));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}break;
				
				case 13:{
					try {
						icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_apps"));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}break;
				
				case 14:{
					try {
						icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_battery"));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}break;
				
				case 15:{
					try {
						icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_main_program"));
					} catch (Exception e) {
						e.printStackTrace();
					}
					label.setText(R.string.str_main_program);
					label.setTextColor(this.context.getResources().getColor(R.color.selector_color_icon));
				}break;
				
				case 16:{
					try {
						icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_themepanel"));
					} catch (Exception e) {
						e.printStackTrace();
					}
					label.setText(R.string.theme);
					label.setTextColor(this.context.getResources().getColor(R.color.selector_color_icon));
				}break;
				
				case 17:{
					try {
						icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_screenshot"));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}break;
				
				case 401:{
					try {
						icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_contacts"));
					} catch (Exception e) {
						e.printStackTrace();
					}
					label.setText(R.string.str_telephone_contacts);
					label.setTextColor(this.context.getResources().getColor(R.color.selector_color_icon));
				}break;
				
				case 402:{
					try {
						icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_dial"));
					} catch (Exception e) {
						e.printStackTrace();
					}
					label.setText(R.string.str_telephone_dial);
					label.setTextColor(this.context.getResources().getColor(R.color.selector_color_icon));
				}break;
				
				case 403:{
					try {
						icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_sms"));
					} catch (Exception e) {
						e.printStackTrace();
					}
					label.setText(R.string.str_telephone_sms);
					label.setTextColor(this.context.getResources().getColor(R.color.selector_color_icon));
				}break;
				
				case 404:{
					try {
						icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_calls"));
					} catch (Exception e) {
						e.printStackTrace();
					}
					label.setText(R.string.str_telephone_calls);
					label.setTextColor(this.context.getResources().getColor(R.color.selector_color_icon));
				}break;
				
				case 501:{
					try {
						icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_album"));
					} catch (Exception e) {
						e.printStackTrace();
					}
					label.setText(R.string.str_camera_album);
					label.setTextColor(this.context.getResources().getColor(R.color.selector_color_icon));
				}break;
				
				case 502:{
					try {
						icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_video"));
					} catch (Exception e) {
						e.printStackTrace();
					}
					label.setText(R.string.str_camera_video);
					label.setTextColor(this.context.getResources().getColor(R.color.selector_color_icon));
				}break;
				
				case 503:{
					try {
						icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_selfile"));
					} catch (Exception e) {
						e.printStackTrace();
					}
					label.setText(R.string.str_camera_selfie);
					label.setTextColor(this.context.getResources().getColor(R.color.selector_color_icon));
				}break;
				
				case 504:{
					try {
						icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_camera"));
					} catch (Exception e) {
						e.printStackTrace();
					}
					label.setText(R.string.str_camera_photograph);
					label.setTextColor(this.context.getResources().getColor(R.color.selector_color_icon));
				}break;
				
				case 901:{
					try {
						icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_alarmclock"));
					} catch (Exception e) {
						e.printStackTrace();
					}
					label.setText(R.string.str_toolbox_alarmclock);
					label.setTextColor(this.context.getResources().getColor(R.color.selector_color_icon));
				}break;
				
				case 902:{
					try {
						icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_flashlight"));
					} catch (Exception e) {
						e.printStackTrace();
					}
					label.setText(R.string.str_toolbox_flashlight);
					label.setTextColor(this.context.getResources().getColor(R.color.selector_color_icon_switch));
					// The label uses the switch colour selector, so the selected state set here
					// from the torch changes how the label is drawn.
					if(systemToggles.isTorchOn()){
						view.setSelected(true);
					}else{
						view.setSelected(false);
					}
				}break;
				
				case 903:{
					try {
						icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_calendar"));
					} catch (Exception e) {
						e.printStackTrace();
					}
					label.setText(R.string.str_toolbox_calendar);
					label.setTextColor(this.context.getResources().getColor(R.color.selector_color_icon));
				}break;
				
				case 904:{
					try {
						icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_calculator"));
					} catch (Exception e) {
						e.printStackTrace();
					}
					label.setText(R.string.str_toolbox_calculator);
					label.setTextColor(this.context.getResources().getColor(R.color.selector_color_icon));
				}break;
				// -*---------------------Toggles-----------------------------*- //
				
				case 1001: {
					try {
						icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_screen_lightness"));
					} catch (Exception e) {
						e.printStackTrace();
					}
					label.setText(R.string.screen_lightness);
					// Brightness and volume slots are always drawn as selected, whatever the
					// device state.
					view.setSelected(true);
					view.setLongClickable(true);
				}break;
				
				case 1002: {
					try {
						icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_volume_up"));
					} catch (Exception e) {
						e.printStackTrace();
					}
					label.setText(R.string.volume);
					view.setSelected(true);
					view.setLongClickable(true);
				}break;

				case 1003: {
					try {
						icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_auto_orientation"));
					} catch (Exception e) {
						e.printStackTrace();
					}
					label.setText(R.string.auto_orientation);
					// Selected mirrors the system auto-rotation setting read through
					// DeviceSettings.
					view.setSelected(systemToggles.isAutoRotationOn(this.context.getApplicationContext()));
					label.setTextColor(this.context.getResources().getColor(R.color.selector_color_icon_switch));
				}break;
					
				case 1004: {
					try {
						icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_bluetooth"));
					} catch (Exception e) {
						e.printStackTrace();
					}
					label.setText(R.string.blue_tooth);
					view.setLongClickable(true);
					view.setSelected(systemToggles.isBluetoothEnabled());
					label.setTextColor(this.context.getResources().getColor(R.color.selector_color_icon_switch));
				}break;
				
				case 1005: {
					try {
						icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_mobile_network"));
					} catch (Exception e) {
						e.printStackTrace();
					}
					label.setText(R.string.moblie_network);
					view.setLongClickable(true);
					view.setSelected(systemToggles.isMobileDataEnabled(this.context.getApplicationContext()));
					label.setTextColor(this.context.getResources().getColor(R.color.selector_color_icon_switch));
				}break;
				
				case 1006: {
					try {
						icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_wifi"));
					} catch (Exception e) {
						e.printStackTrace();
					}
					label.setText(R.string.wifi);
					view.setLongClickable(true);
					view.setSelected(systemToggles.isWifiEnabled2(this.context.getApplicationContext()));
					label.setTextColor(this.context.getResources().getColor(R.color.selector_color_icon_switch));
				}break;
				
				case 1007: {
					// The GPS icon variant depends only on whether root is available; selected
					// still mirrors the GPS setting.
					if(systemToggles.isRootAvailable()){
						try {
							icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_gps_h"));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}else{
						try {
							icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_gps"));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					label.setText(R.string.gps);
					view.setSelected(systemToggles.isGpsEnabled(this.context.getApplicationContext()));
					label.setTextColor(this.context.getResources().getColor(R.color.selector_color_icon_switch));
				}break;
				
				case 1008: {
					// Each known ringer mode picks its own icon and label; any other value leaves
					// the icon as it was.
					switch (systemToggles.getRingerMode2(this.context.getApplicationContext())) {
						case AudioManager.RINGER_MODE_SILENT:
							try {
								icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_ringer_silent"));
							} catch (Exception e) {
								e.printStackTrace();
							}
							label.setText(R.string.silent);
							break;
						case AudioManager.RINGER_MODE_VIBRATE:
							try {
								icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_ringer_vibration"));
							} catch (Exception e) {
								e.printStackTrace();
							}
							label.setText(R.string.vibration);
							break;
						case AudioManager.RINGER_MODE_NORMAL:
							try {
								icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_ringer_normal"));
							} catch (Exception e) {
								e.printStackTrace();
							}
							label.setText(R.string.normal);
							break;
					}
					view.setLongClickable(true);
					view.setSelected(true);
				}break;
				
				case 1009: {
					try {
						icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_airplane"));
					} catch (Exception e) {
						e.printStackTrace();
					}
					label.setText(R.string.airplane_mode);
					view.setSelected(systemToggles.isAirplaneModeOn(this.context.getApplicationContext()));
					label.setTextColor(this.context.getResources().getColor(R.color.selector_color_icon_switch));
					
				}break;
				
				case 1010: {
					try {
						icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_screen_light"));
					} catch (Exception e) {
						e.printStackTrace();
					}
					label.setText(R.string.screen_light);
					// Selected is true only while isScreenLightActive sees the screen-light
					// activity on top.
					view.setSelected(isScreenLightActive());
					label.setTextColor(this.context.getResources().getColor(R.color.selector_color_icon_switch));
				}break;
				
				case 1011: {
					try {
						icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_sync"));
					} catch (Exception e) {
						e.printStackTrace();
					}
					boolean sync=systemToggles.isMasterSyncEnabled();
					label.setText(R.string.auto_sync);
					view.setLongClickable(true);
					view.setSelected(sync);
					label.setTextColor(this.context.getResources().getColor(R.color.selector_color_icon_switch));
				}break;
				// -*---------------------root_box-----------------------------*- //
				case 1101:{
						try {
							icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_power"));
						} catch (Exception e) {
							e.printStackTrace();
						}
						label.setText(R.string.str_root_power);
						label.setTextColor(this.context.getResources().getColor(R.color.selector_color_icon));
					}break;
				case 1102:{
						try {
							icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_back_key"));
						} catch (Exception e) {
							e.printStackTrace();
						}
						label.setText(R.string.str_root_back);
						label.setTextColor(this.context.getResources().getColor(R.color.selector_color_icon));
					}break;
					
				case 1103:{
						try {
							icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_menu"));
						} catch (Exception e) {
							e.printStackTrace();
						}
						label.setText(R.string.str_root_menu);
						label.setTextColor(this.context.getResources().getColor(R.color.selector_color_icon));
					}break;
					
				case 1104:{
						try {
							icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_screenshot"));
						} catch (Exception e) {
							e.printStackTrace();
						}
						label.setText(R.string.str_root_screenshot);
						label.setTextColor(this.context.getResources().getColor(R.color.selector_color_icon));
					}break;
				default:{
				}break;
			}
			// A new touch listener replaces the old one on each rebuild and carries this slot's
			// category, the pager and the slot view.
			view.setOnTouchListener(new GuideSwipeTouchListener(this,category,pager,view));
			String subtitle=null;
			// Category 14 shows DeviceController's state with a percent sign, so a state of 57
			// gives "57%". Category 3 also shows the current time as HH:mm, such as "09:05", and
			// enlarges its icon to 48dp. Every other category takes its label from
			// ActionItem.getLabel.
			if (category == 14) {
					DeviceController deviceController = DeviceController.getInstance();
					subtitle = deviceController.getState() + "%";
			}else if(category == 3){
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
				String time = simpleDateFormat.format(new Date());
				label_time.setVisibility(View.VISIBLE);
				label_time.setText(time);
				subtitle = ActionItem.getLabel(this.context, category);
				ViewGroup.LayoutParams params=icon.getLayoutParams();
				params.height=ThemeManager.dpToPx(this.context, 48);
				params.width=ThemeManager.dpToPx(this.context, 48);
				icon.setLayoutParams(params);
				label_time.setTextColor(this.context.getResources().getColor(R.color.color_notify_time_color));
			} else {
				subtitle = ActionItem.getLabel(this.context, category);
			}
			// This runs for every slot after the switch, so the text and colour set here are what
			// each label finally shows, taking over from any set inside the switch.
			label.setText(subtitle);
			label.setTextColor(this.context.getResources().getColor(R.color.selector_color_icon));
			
			// The tagged ActionItem is what setEditMode, resetPanelSlot, openPanelSelect,
			// findCenterButton and hasVisibleDeleteButton read back later.
			view.setTag(bean);
			pageList.add(item);
		}
		
		// put all items of this page into "can-find-by-id" map
		for (LayoutItem e : pageList) {
			itemsById.put(e.id, e);
		}
		// The first build stores this page's list directly. Later builds swap each slot into the
		// shared list by id and append new ones; for example, rebuilding the main page replaces
		// its nine entries and leaves the second page's entries in place, although each replaced
		// entry moves to the end.
		ArrayList<LayoutItem> list = pageItems.get(R.id.lay_guidepager);
		if (list == null) {
			pageItems.put(R.id.lay_guidepager, pageList);
		} else {
			for (LayoutItem e : pageList) {
				boolean replaced = false;
				for (LayoutItem item : list) {
					if (e.id == item.id) {
						// Removing while iterating is followed straight away by break, so the loop
						// never advances over the modified list.
						list.remove(item);
						list.add(e);
						replaced = true;
						break;
					}
				}
				if (!replaced) list.add(e);
			}
		}
		return pageViews[position];
		
	}
	
	/**
	 * Builds nine slots, where action is the slot index 0 to 8 and category is the stored slot
	 * code. Main page slot 2 is the exception and takes centerItemType instead, so with
	 * centerItemType 0 that slot counts as empty whatever is stored.
	 */
	private ArrayList<ActionItem> buildPageItems(int pageIndex) {
		ArrayList<ActionItem> data = new ArrayList<ActionItem>();
		for (int i = 0; i < 9; ++i) {
			int category =  PanelConfig.getSlotCode(pageIndex, i);
			ActionItem bean = new ActionItem();
			bean.action = i;
			if (pageIndex == 0 && i == 2) {
				bean.category = centerItemType;
			} else {
				bean.category = category;
			}
			data.add(bean);
		}
		return data;
	}
	/**
	 * Builds both pages' slot lists only to decide whether each page is empty; the lists
	 * themselves are thrown away.
	 */
	private void refreshPageFlags() {
		ArrayList<ActionItem> mainItems = buildPageItems(0);
		ArrayList<ActionItem> secondItems = buildPageItems(1);
		mainPageEmpty = isPageEmpty(mainItems);
		secondPageEmpty = isPageEmpty(secondItems);
	}
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Detaching the page here is what lets instantiateItem add the same reused view again.
		container.removeView((View) object);
	}
	
	/**
	 * Edit mode is turned on only when it is off and no delete button is showing on screen.
	 */
	public final void enterEditMode(int panel) {
		boolean exists = hasVisibleDeleteButton();
		if ((!exists) && (!editMode)) {
			setEditMode(panel, true);
		}
	}
	
	/**
	 * The call ends early only when edit mode is off and no delete button is showing; in every
	 * other case edit mode is turned off.
	 */
	public final void exitEditMode(int panel) {
		boolean exists = hasVisibleDeleteButton();
		if ((!exists) && (!editMode)) {
			return;
		}
		setEditMode(panel, false);
	}
	
	/**
	 * Sets the flag, then walks every stored slot from both pages. Filled slots get a delete
	 * listener bound to panel, and their delete button follows the flag; empty slots other than
	 * slot 8 get the placeholder icon or none. If no slots are stored yet, the flag is still set
	 * but no rebuild is asked for.
	 */
	public final void setEditMode(int panel, boolean editMode) {
		this.editMode = editMode;
		ArrayList<LayoutItem> currentPageItems = pageItems.get(R.id.lay_guidepager);
		if (currentPageItems == null) {
			return;
		}
		
		for (LayoutItem item : currentPageItems) {
			ActionItem element = (ActionItem) item.view.getTag();
			int position = element.action;
			int category = element.category;
			TextView label = (TextView) item.view.findViewById(R.id.label);
			ImageView icon = (ImageView) item.view.findViewById(R.id.icon);
			ImageView btn_delete = (ImageView) item.view.findViewById(R.id.btn_delete);
			if (category != 0) {
				if (editMode) {
					btn_delete.setOnClickListener(new GuideDeleteClickListener(this, panel));
				} else {
					btn_delete.setOnClickListener(null);
				}
				btn_delete.setVisibility(editMode ? View.VISIBLE :View.GONE);
			}else{
				// Slot 8 keeps its center drawable from instantiateItem and is left alone.
				if(position == 8)continue;
				if (editMode) {
					String host = "selector_ic_favor_null";
					try {
						icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable",host));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else{
					icon.setBackgroundDrawable(null);
				}
				btn_delete.setVisibility(View.GONE);
			}
			
		}
		// This triggers a full rebuild through POSITION_NONE, so instantiateItem redraws every
		// slot with the new flag.
		this.notifyDataSetChanged();
	}
	
	/**
	 * Works like setEditMode, except that filled slots get GuideDeleteFirstClickListener, which
	 * holds no panel number.
	 */
	public final void applyEditMode(boolean editMode) {
		this.editMode = editMode;
		ArrayList<LayoutItem> currentPageItems = pageItems.get(R.id.lay_guidepager);
		if (currentPageItems == null) {
			currentPageItems = pageItems.get(Integer.valueOf(R.id.lay_guidepager));
		}
		
		for (LayoutItem item : currentPageItems) {
			ActionItem element = (ActionItem) item.view.getTag();
			int position = element.action;
			int category = element.category;
			TextView label = (TextView) item.view.findViewById(R.id.label);
			ImageView icon = (ImageView) item.view.findViewById(R.id.icon);
			ImageView btn_delete = (ImageView) item.view.findViewById(R.id.btn_delete);
			if (category != 0) {
				if (editMode) {
					btn_delete.setOnClickListener(new GuideDeleteFirstClickListener(this));
				} else {
					btn_delete.setOnClickListener(null);
				}
				btn_delete.setVisibility(editMode ? View.VISIBLE :View.GONE);
			}else{
				if(position == 8)continue;
				if (editMode) {
					String host = "selector_ic_favor_null";
					try {
						icon.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable",host));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else{
					icon.setBackgroundDrawable(null);
				}
				btn_delete.setVisibility(View.GONE);
			}
			
		}
		this.notifyDataSetChanged();
	}
	
	/**
	 * The slot's ActionItem is cleared to category 0 and saved under the key "main_panel_" + panel
	 * + "_" + action, so panel 1, slot 4 writes 0 to "main_panel_1_4". Category 100 with a
	 * non-empty label first posts a ThemeManager action whose second argument joins panel and
	 * slot, giving "14" for that same case.
	 */
	public final void resetPanelSlot(View v, int panel) {
		ActionItem bean = (ActionItem) v.getTag();
		
		if (bean.category == 100) {
			if (bean.label != null && !bean.label.equals("")) {
				ThemeManager.getInstance().postDelayedAction(bean.label+bean.key, new Integer(panel).toString() + new Integer(bean.action).toString(), 0);
			}
		}
		bean.category = 0;
		PrefHelper.putInt("main_panel_" + panel + "_" + bean.action, bean.category);
		
		TextView labelView = (TextView) v.findViewById(R.id.label);
		ImageView iconView = (ImageView) v.findViewById(R.id.icon);
		ImageView label_delete = (ImageView) v.findViewById(R.id.btn_delete);
		TextView label_time = (TextView) v.findViewById(R.id.label_time);
		try {
			iconView.setBackgroundDrawable(uiUtils.loadDrawableFromResources(this.context,"drawable","selector_ic_favor_null"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The cleared slot is redrawn as empty at once and its click goes to the empty-slot
		// listener; the rebuild that follows redraws it from the saved settings.
		v.setOnClickListener(new GuideEmptyClickListener(this));
		labelView.setText("");
		label_delete.setVisibility(View.GONE);
		label_time.setVisibility(View.GONE);
		this.notifyDataSetChanged();
	}
	
	/**
	 * Acts only on empty slots: it starts the selection activity with the slot's ActionItem, the
	 * panel number and a from_where value of 2.
	 */
	public final void openPanelSelect(View v, int panel) {
		ActionItem bean = (ActionItem) v.getTag();
		if (bean.category == 0) {
			Intent intent = new Intent();
			intent.setComponent(new ComponentName(context.getPackageName(), GuideMainPanelSelectActivity.class.getName()));
			intent.putExtra("main_panel_bean", bean);
			intent.putExtra("panel", panel);
			intent.putExtra("from_where", 2);
			// Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a context
			// that is not an Activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(intent);
		}
	}
	/**
	 * Returns the view of the first stored slot whose action is 2, or null before any page is
	 * built. The list holds both pages' slots, so the match is whichever slot 2 comes first in it.
	 */
	public final View findCenterButton() {
		ArrayList<LayoutItem> pageList = pageItems.get(R.id.lay_guidepager);
		if (pageList == null) return null;
		for (LayoutItem e : pageList) {
			ActionItem bean = (ActionItem) e.view.getTag();
			if (bean.action == 2) {
				return e.view;
			}
		}
		return null;
	}
	/**
	 * isShown is true only when the button and all its ancestors are visible, so delete buttons on
	 * a page not on screen are not counted.
	 */
	public final boolean hasVisibleDeleteButton() {
		ArrayList<LayoutItem> currentPageItems = pageItems.get(R.id.lay_guidepager);
		if (currentPageItems == null) return false;
		
		for (LayoutItem item : currentPageItems) {
			ActionItem element = (ActionItem) item.view.getTag();
			int category = element.category;
			// Empty slots are skipped because their delete button is always hidden.
			if(category == 0)continue;
			ImageView btnDelete = (ImageView) item.view.findViewById(R.id.btn_delete);
			if (btnDelete.isShown()) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Asks the system for the single top task and compares its top activity's class name. Any
	 * failure, such as an empty task list, is printed and gives false. On Android 5.0 and later
	 * the system reports only the caller's own tasks.
	 */
	public final boolean isScreenLightActive(){
		boolean result=false;
		try {
			ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
			String activityResumeName=runningTaskInfos.get(0).topActivity.getClassName();
			if(activityResumeName.equals("com.calbevex.easytouch.ScreenLightActivity"))
				return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
}
