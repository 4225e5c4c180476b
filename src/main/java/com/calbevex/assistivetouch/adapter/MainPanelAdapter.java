/*
 * Supplies the pages of a two-page floating control panel to a ViewPager, building each page's
 * buttons from the item lists that PanelConfig stores for panel 0 and panel 1. Both page views are
 * inflated once in the constructor and reused. Every getCount and instantiateItem call reloads the
 * lists to decide which pages exist: outside edit mode an empty panel is skipped, and a tip page
 * stands in when both are empty. For each slot, instantiateItem sets the icon, label, selected
 * state and listeners from the item's category, and rewrites stored shortcuts it cannot resolve.
 * The built LayoutItem objects are then registered in the service's itemsById and panelItemsById
 * maps.
 */
package com.calbevex.assistivetouch.adapter;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.analytics.sdk.AnalyticsTracker;
import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.bean.ActionItem;
import com.calbevex.assistivetouch.bean.LayoutItem;
import com.calbevex.assistivetouch.device.DeviceController;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.device.PanelConfig;
import com.calbevex.assistivetouch.device.RootChecker;
import com.calbevex.assistivetouch.messagenotification.data.MessageBoxHelper;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.assistivetouch.ui.ViewPager;
import com.calbevex.assistivetouch.helper.BitmapUtils;
import com.calbevex.assistivetouch.helper.NetworkUtils;
import com.calbevex.assistivetouch.helper.ScreenSizeUtils;
import com.calbevex.easytouch.EasyTouchService;
import com.calbevex.simpletools.common.pref.PrefHelper;
import com.statistics.sdk.EventTracker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class MainPanelAdapter extends PagerAdapter {

	/**
	 * The owning service, which supplies the context, the resources, the shared item maps and the
	 * state flags read while pages are built.
	 */
	EasyTouchService service;
	/**
	 * Index 0 holds the first panel page and index 1 the second; both are inflated once and added
	 * to the pager again each time their page is instantiated.
	 */
	private View panelViews[];
	private static final String TAG = MainPanelAdapter.class.getSimpleName();
	private int screenWidth, screenHeight;
	/**
	 * When true, getCount always reports two pages, delete badges appear on filled slots, and
	 * empty slots get a placeholder icon.
	 */
	public boolean editMode = false;
	private int dialogSize;
	
	/**
	 * The same singleton whose defaults may be reset in the constructor; the toggle categories
	 * read it to show the current system state.
	 */
	public DeviceSettings systemSettings;
	
	/**
	 * The view with id top inside each page; the constructor gives each one its own click and
	 * long-click listener.
	 */
	private RelativeLayout firstTopLayout;
	private RelativeLayout secondTopLayout;
	
	/**
	 * Recomputed by refreshEmptyState; true when that panel's list is null or empty, or holds only
	 * category 0 items.
	 */
	public boolean hasEmptyFirstPanel;
	public boolean hasEmptySecondPanel;
	
	/**
	 * Inflates both pages, applies one-time setup guarded by preference flags, reports empty
	 * panels to the two analytics trackers and wires the top-area listeners.
	 */
	public MainPanelAdapter(EasyTouchService service) {
		this.service = service;
		panelViews = new View[2];
		LayoutInflater inflater = LayoutInflater.from(service);
		panelViews[0] = inflater.inflate(R.layout.layout_fragment_panel_main,
				null);
		panelViews[1] = inflater.inflate(R.layout.layout_fragment_panel_second,
				null);

		int screenSize[] = ScreenSizeUtils.getScreenSize(service);
		screenWidth = screenSize[0];
		screenHeight = screenSize[1];

		dialogSize = service.getResources().getDimensionPixelSize(
				R.dimen.size_dialog);
		
		//用于初始化主面板和第二面板的设置
		if (!PrefHelper.getBoolean("first_login_in_panel",
				false)) {
			// The flag reads false only until this block has run once, so panel layouts and device
			// settings are reset to defaults a single time, not on every construction.
			PanelConfig.getInstance().resetDefaults();
			DeviceSettings.getInstance().resetSettingDefaults();
			PrefHelper.putBoolean("first_login_in_panel",
					true);
		}
		//如果是不可获取ROOT权限的设备，就替换面板中原先的ROOT工具箱项目
			if (!PrefHelper.getBoolean(
					"check_replace_rootbox", false)) {

				// The rootbox flag is written whether or not root is available, so this check runs
				// only once; on a device where root is available the item is kept and is not
				// checked again.
				if (!RootChecker.isRootAvailable()) {
					PanelConfig.getInstance().migrateLegacyItem();
				}
				PrefHelper.putBoolean(
						"check_replace_rootbox",
						true);
			}

		// Must run before the analytics checks below, because they read the flags it sets.
		refreshEmptyState();
		// Each empty panel is reported once per adapter construction to both trackers under the
		// same event name, told apart by "panelfirst" or "panelsecond".
		if (hasEmptyFirstPanel) {
			HashMap<String, String> labels = new HashMap<String, String>();
			labels.put("type", "panelfirst");
			AnalyticsTracker.onEvent(service.getApplicationContext(),
					"mainpanel_empty", labels);
			
			EventTracker.onEvent(service.getApplicationContext(),
					"mainpanel_empty" , "panelfirst");
		}

		if (hasEmptySecondPanel) {
			HashMap<String, String> labels = new HashMap<String, String>();
			labels.put("type", "panelsecond");
			AnalyticsTracker.onEvent(service.getApplicationContext(),
					"mainpanel_empty", labels);
			
			EventTracker.onEvent(service.getApplicationContext(),
					"mainpanel_empty" , "panelsecond");
		}	
		
		systemSettings = DeviceSettings.getInstance();

		firstTopLayout = (RelativeLayout) panelViews[0].findViewById(R.id.top);
		secondTopLayout = (RelativeLayout) panelViews[1].findViewById(R.id.top);
		
	    // The first and second panel each get their own click and long-click listener classes,
	    // each built with this adapter and the service.
	    firstTopLayout.setOnLongClickListener(new MainPanelLongClickListener(this, service));
	    secondTopLayout.setOnLongClickListener(new MainPanelSecondLongClickListener(this, service));
	    firstTopLayout.setOnClickListener(new MainPanelClickListener(this, service));
	    secondTopLayout.setOnClickListener(new MainPanelSecondClickListener(this, service));
	}

	/**
	 * Reloads both panels' item lists from PanelConfig on every call, so the flags reflect any
	 * change saved since the last page build, including slots cleared by instantiateItem.
	 */
	private void refreshEmptyState() {
		ArrayList<ActionItem> mainPanelItems = PanelConfig.getInstance()
				.loadPanelItems(0);
		ArrayList<ActionItem> secondPanelItems = PanelConfig.getInstance()
				.loadPanelItems(1);

		hasEmptyFirstPanel = isPanelEmpty(mainPanelItems);
		hasEmptySecondPanel = isPanelEmpty(secondPanelItems);
	}

	// 面板中所有项目都为空（类别为0）时视为空面板
	private static boolean isPanelEmpty(ArrayList<ActionItem> items) {
		// A null or zero-size list counts as empty; otherwise a single item with a non-zero
		// category makes the panel non-empty. Example: categories [0, 0, 7] give false, and [0, 0,
		// 0] give true.
		if (items != null && items.size() > 0) {
			for (ActionItem item : items)
				if (item.category != 0)
					return false;
			return true;
		} else {
			return true;
		}
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removing the view lets the same inflated panel view be added to a container again later,
		// because panelViews is reused rather than inflated for each page.
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		// In edit mode both pages are counted, whatever they hold.
		if (editMode){
			return 2;
		} else {
			// Outside edit mode each empty panel removes one page, and when both are empty the
			// count stays at 1 so that the tip page can be shown. Example: first empty and second
			// filled gives 2 - 1 = 1 page, which instantiateItem fills with the second panel.
			refreshEmptyState();
			int count = panelViews.length;
			if (hasEmptyFirstPanel) {
				count--;
		}
		if (hasEmptySecondPanel) {
				count--;
		}
			return count == 0 ? 1 : count;
		}
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged. Pages
		// are then destroyed and rebuilt, and emptiness, labels and toggle states are worked out
		// again.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(View container, final int position) {
		service.mainPanelView.findViewById(R.id.lay_main_custom);
		// Emptiness is refreshed here as well, so that the mapping from pager position to panel
		// matches the count just reported.
		refreshEmptyState();
		int index = position;
		// Outside edit mode, an empty first panel means the only page shown is the second panel,
		// so index becomes 1. If only the second panel is empty, position 0 maps to the first
		// panel as is. In edit mode the position is used directly as the index.
		if (!editMode) {
		if (hasEmptyFirstPanel)
			index = 1;
		// With both panels empty, a tip page is inflated fresh on each call and returned in place
		// of a panel view. Its panel-setting area gets a reset click listener, and its text color
		// comes from the theme with white as the fallback.
		if (hasEmptyFirstPanel && hasEmptySecondPanel) {
			RelativeLayout emptyPanelTip = (RelativeLayout) View.inflate(
					service, R.layout.easytouch_nullpanel_tip, null);

			emptyPanelTip.findViewById(R.id.layout_2_panelsetting)
					.setOnClickListener(new MainPanelResetClickListener(this));

			TextView tvProceedPanelSetting = (TextView) emptyPanelTip
					.findViewById(R.id.proceed_to_panel_setting);

			tvProceedPanelSetting.setTextColor(ThemeManager.getInstance().readThemeColor(
					service, "values", "stylecolors", "color_hint_title",
					R.color.white)); // 提示文字颜色

			((ViewPager) container).addView(emptyPanelTip);

			return emptyPanelTip;
			}
		}	
		((ViewPager) container).addView(panelViews[index]);

		final View panelView = panelViews[index];

		// The list number passed to PanelConfig and used in shortcut keys; index only takes 0 or 1
		// here.
		final int panelIndex = index == 1 ? 1 : 0;

		ArrayList<ActionItem> panelItems = PanelConfig.getInstance()
				.loadPanelItems(panelIndex);
		ArrayList<LayoutItem> layoutItems = new ArrayList<LayoutItem>();

		Resources res = service.getResources();
		String packageName = service.getPackageName();
		ThemeManager themeManager = ThemeManager.getInstance();
		// Slot position i picks the button view in the page by the resource name idPrefix + i,
		// e.g. btn_second_panel_3 for slot 3 on the second page, and also picks that slot's
		// gravity and alignment.
		for (int i = 0; i < panelItems.size(); i++) {
			final ActionItem item = panelItems.get(i);
			final String idPrefix = index == 0 ? "btn_main_panel_"
					: "btn_second_panel_";
			final LayoutItem button = LayoutItem.createCustom(panelView,
					res.getIdentifier(idPrefix + i, "id", packageName),
					LayoutItem.getGravityFor(i), LayoutItem.getAlignFor(i),
					panelIndex);

			final View buttonView = button.view;

			// labelTime is only made visible and filled by the category 3 branch below.
			final TextView labelTime = (TextView) button.view.findViewById(R.id.label_time);
			final TextView label = (TextView) button.view
					.findViewById(R.id.label);
			final ImageView icon = (ImageView) button.view
					.findViewById(R.id.icon);
			final ImageView btnDelete = (ImageView) button.view
					.findViewById(R.id.btn_delete);
			// The dot starts hidden for every slot; only categories 3 and 16 below may show it.
			final ImageView iv_hongdian = (ImageView) button.view.findViewById(R.id.iv_hongdian);
			iv_hongdian.setVisibility(View.GONE);
			// The category is copied here. The switch and the touch listener below use this copy
			// even if the shortcut branch later resets item.category to 0.
			int cateogory = item.category;
			buttonView.setLongClickable(true);
			// The delete badge and its listener are only updated for filled slots; category 0
			// slots keep whatever visibility the badge already has.
			if (cateogory != 0) {

				// The badge is visible only in edit mode, and its listener is removed outside edit
				// mode.
				btnDelete.setVisibility(editMode ? View.VISIBLE : View.GONE);
				if (editMode) {//删除元素
					btnDelete
							.setOnClickListener(new MainPanelRemoveClickListener(this));

				} else {
					btnDelete.setOnClickListener(null);
				}
			}
			// labelStr stays null for category 16, whose text is set in the switch below instead.
			String labelStr = null;
			if (cateogory == 14) {//电池选项
				// The state value gets a percent sign appended, e.g. 57 becomes "57%".
				labelStr = DeviceController.getInstance()
						.getState() + "%";
			} else if(cateogory == 3) {//通知中心
				// The time is formatted once when the page is built, e.g. "09:05", and only
				// changes when the page is instantiated again.
				SimpleDateFormat tempDate = new SimpleDateFormat("HH:mm");  
				String curDate = tempDate.format(new Date()); 
				labelTime.setVisibility(View.VISIBLE);
				labelTime.setText(curDate);
				labelStr = ActionItem.getLabel(service, cateogory);
				// User themes always supply the time color. Other themes do so only when their
				// version info is above 11 or when the current theme package is this app itself;
				// otherwise the time is white.
				if(ThemeManager.isUserTheme(ThemeManager.getCurrentThemePackage(service))){
					labelTime.setTextColor(ThemeManager.readThemeColor(service, "values","stylecolors", "color_notify_time_color", R.color.color_notify_time_color));
				}else{
					if(ThemeManager.readVersionInfo(ThemeManager.getCurrentThemePackage(service)) > 11 || service.getPackageName().equals(ThemeManager.getCurrentThemePackage(service))){
						labelTime.setTextColor(ThemeManager.readThemeColor(service, "values","stylecolors", "color_notify_time_color", R.color.color_notify_time_color));
					}else{
						labelTime.setTextColor(service.getResources().getColor(R.color.white));
					}
				}
				// The dot shows when EasyTouchService.messages holds at least one entry. Failing
				// that, it is hidden when the unread count is -1 or the message box is free, and
				// shown in every other case.
				int unReadCount = MessageBoxHelper.getUnreadCount(service.getApplicationContext());
				boolean isMsgBoxFree = MessageBoxHelper.isMsgBoxFree(service.getApplicationContext());
                   if (EasyTouchService.messages != null && EasyTouchService.messages.size() > 0) {
                        iv_hongdian.setVisibility(View.VISIBLE);
                        iv_hongdian.setImageResource(R.drawable.redpoint2);
				    } else if (unReadCount == -1 || isMsgBoxFree) {
						iv_hongdian.setVisibility(View.GONE);     
                    } else {
                         iv_hongdian.setVisibility(View.VISIBLE);
                         iv_hongdian.setImageResource(R.drawable.redpoint2);
                 }
			} else if (cateogory == 16) {//主题选项
				// The dot shows only when a new theme exists and the network is available.
				if(ThemeManager.getInstance().isNewThemeExists(service) && NetworkUtils.isNetworkAvailable(service)){
					iv_hongdian.setVisibility(View.VISIBLE);
					iv_hongdian.setImageResource(R.drawable.redpoint2);
				}else{
					iv_hongdian.setVisibility(View.GONE);
				}
			} else {
				// Every remaining category, shortcuts included, starts from the generic label for
				// its category.
				labelStr = ActionItem.getLabel(service, cateogory);
				//配置快捷方式
				if (cateogory == 100) {
					PackageManager pm = service.getApplicationContext()
							.getPackageManager();
					// Stored shortcuts are keyed by panel and slot, e.g. "1_4" for slot 4 of the
					// second panel. The value is split on "_easytouch_" into package name,
					// activity class and a package flag, so it must hold at least three parts.
					String shortcut_value = PanelConfig
							.getInstance().resolveShortcut(service,	 panelIndex + "_"	+ i);
					String packageFlag = null;
					if (shortcut_value != null && !shortcut_value.equals("")) {
						String values[] = shortcut_value
								.split("_easytouch_");//切割分类标识"_easytouch_" 提取packagename activitName等
						item.label = values[0];
						item.key = values[1];
						packageFlag = values[2];
					}
					// The label "appRecommend" marks a fixed entry: it shows the bundled
					// app_recommend drawable, rounded and sized to 48dp, and its own string, with
					// no activity lookup.
					if("appRecommend".equals(item.label)){
						Context context = service.getApplicationContext();
                        Resources resources = context.getResources();
						Drawable neededImage = resources.getDrawable(R.drawable.app_recommend);
						ViewGroup.LayoutParams vl  = icon.getLayoutParams();
						vl.height = ThemeManager.dpToPx(service, 48);
						vl.width = ThemeManager.dpToPx(service, 48);
						Bitmap neededBackground = BitmapUtils.drawableToBitmap(neededImage);
						BitmapFactory.decodeResource(service.getResources(), R.drawable.icon_background);
						Bitmap newBitmap =  BitmapUtils.roundCorners(service, neededBackground);
						icon.setLayoutParams(vl);
						icon.setImageBitmap(newBitmap);
						labelStr = context.getString(R.string.app_recommend);
					}else{
						if (item.label != null && item.label != "") {
							try {
								// The activity lookup both confirms that the shortcut target still
								// exists and supplies the label shown. A failure while loading the
								// themed icon is only printed, and the label is still read.
								ActivityInfo activityInfo = pm.getActivityInfo(
										new ComponentName(item.label,
												item.key), 0);
								ViewGroup.LayoutParams l  = icon.getLayoutParams();
								l.height = ThemeManager.dpToPx(service, 48);
								l.width = ThemeManager.dpToPx(service, 48);
								icon.setLayoutParams(l);
								try {
								    icon.setImageBitmap(ThemeManager.getInstance().getThemeIcon(service, item.label, item.key, packageFlag, 0));
								} catch(Exception e) {
									e.printStackTrace();
								}
								labelStr = activityInfo.loadLabel(pm)
										.toString();
							} catch (PackageManager.NameNotFoundException e) {
								// When the target activity is not found, the slot becomes an empty
								// one: category 0, label and key cleared, and both the shortcut
								// entry (keyed by panelIndex and item.action) and the panel item
								// saved. The next rebuild then treats the slot as empty.
								e.printStackTrace();
								item.category = 0;
								ThemeManager.getInstance().postDelayedAction(item.label + item.key, new Integer(panelIndex).toString() + new Integer(item.action).toString(), 0);
								item.label = "";
								item.key = "";
								PanelConfig.getInstance().saveShortcut(service, panelIndex + "_"+ item.action, "", "");
								PanelConfig.getInstance().savePanelItem(panelIndex, item);
							}
						} else {
							// A shortcut slot with no stored label is also cleared and saved as
							// category 0.
							item.label = "";
							item.key = "";
							item.category = 0;
							PanelConfig.getInstance().saveShortcut(
									service,
									panelIndex + "_" + item.action, "", "");
							PanelConfig.getInstance().savePanelItem(panelIndex,
									item);
						}
					}
				}
			}
			// The generic label and theme color are applied first; many cases in the switch below
			// overwrite the text or color for their category.
			label.setText(labelStr);
			label.setTextColor(ThemeManager.getThemeColorStateList(
					service, "color", "selector_color_icon", 
					"values", "colors", "stylecolors"));
			// This is the default slot background; several categories below clear it, and category
			// 0 reverses the choice.
			if(service.isMainCustomPanelActive()){
				button.view.setBackgroundDrawable(null);
			}else{
				button.view.setBackgroundDrawable(service.getResources().getDrawable(R.drawable.ripple_rectangle));
			}
			
			// Each case sets the icon from a named drawable selector through ThemeManager, and may
			// override the label, label color, background and selected state.
			switch (cateogory) {
			case 0:
				icon.setBackgroundDrawable(null);
				// Empty slot 8 still gets a 36dp icon with no background: selector_ic_center_one
				// on the first page and selector_ic_center_two on the second.
				if (i == 8) {
					ViewGroup.LayoutParams l  = icon.getLayoutParams();
					l.height = ThemeManager.dpToPx(service, 36);
					l.width = ThemeManager.dpToPx(service, 36);
					icon.setLayoutParams(l);
					if (index == 0) {
						themeManager.setImageBackgroundAt(icon, service, 
							"drawable", "selector_ic_center_one", 
							1);
						button.view.setBackgroundDrawable(null);
					} else if(index == 1) {
						themeManager.setImageBackgroundAt(icon, service, 
								"drawable", "selector_ic_center_two", 
								1);
						button.view.setBackgroundDrawable(null);
					}
				}else{
					// Other empty slots get the ripple only when the main custom panel is active,
					// the opposite of the default above. In edit mode they show the
					// selector_ic_favor_null placeholder; otherwise they show no image.
					if(service.isMainCustomPanelActive()){
						button.view.setBackgroundDrawable(service.getResources().getDrawable(R.drawable.ripple_rectangle));
					}else{
						button.view.setBackgroundDrawable(null);
					}
				if (editMode) {
					themeManager.setImageBackgroundAt(icon, service, 
							"drawable", "selector_ic_favor_null", 
							1);
					}else{
						icon.setImageDrawable(null);
					}
				}
				break;
			// Among cases 1 to 17, categories 1, 4, 5, 8, 9, 10 and 11 clear the slot background
			// set above, and the others keep it.
			case 1:
				themeManager.setImageBackgroundAt(icon, service, 
						"drawable", "selector_ic_star", 
						1);
				button.view.setBackgroundDrawable(null);
				break;
			case 2:
				themeManager.setImageBackgroundAt(icon, service, 
						"drawable", "selector_ic_power_down", 
						1);
				break;
			case 3:
				themeManager.setImageBackgroundAt(icon, service, 
						"drawable", "selector_ic_notification", 
						1);
				break;
			case 4:
				themeManager.setImageBackgroundAt(icon, service, 
						"drawable", "selector_ic_mobilephone", 
						1);
				button.view.setBackgroundDrawable(null);
				break;
			case 5:
				themeManager.setImageBackgroundAt(icon, service, 
						"drawable", "selector_ic_camera", 
						1);
				button.view.setBackgroundDrawable(null);
				break;
			case 6:
				themeManager.setImageBackgroundAt(icon, service, 
						"drawable", "selector_ic_back_key", 
						1);
				break;
			case 7:
				themeManager.setImageBackgroundAt(icon, service, 
						"drawable", "selector_ic_home", 
						1);
				break;
			case 8:
				themeManager.setImageBackgroundAt(icon, service, 
						"drawable", "selector_ic_clean_memory", 
						1);
				button.view.setBackgroundDrawable(null);
				break;
			case 9:
				themeManager.setImageBackgroundAt(icon, service, 
						"drawable", "selector_ic_toolbox", 
						1);
				button.view.setBackgroundDrawable(null);
				break;
			case 10:
				themeManager.setImageBackgroundAt(icon, service, 
						"drawable", "selector_ic_phone", 
						1);
				button.view.setBackgroundDrawable(null);
				break;
			case 11:
				themeManager.setImageBackgroundAt(icon, service, 
						"drawable", "selector_ic_rootbox", 
						1);
				button.view.setBackgroundDrawable(null);
				break;
			case 12:
				themeManager.setImageBackgroundAt(icon, service, 
						"drawable", "selector_ic_recent_task", 
						1);
				break;
			case 13:
				themeManager.setImageBackgroundAt(icon, service, 
						"drawable", "selector_ic_apps", 
						1);
				break;
			case 14:
				themeManager.setImageBackgroundAt(icon, service, 
						"drawable", "selector_ic_battery", 
						1);
				break;
			case 15:
				themeManager.setImageBackgroundAt(icon, service, 
						"drawable", "selector_ic_main_program", 
						1);
				// Cases 15, 16, 401 to 404, 501 to 504, 901, 903, 904 and 1101 to 1104 replace the
				// generic label with a fixed string and reapply the icon color list with the
				// application context.
				label.setText(R.string.str_main_program);
				label.setTextColor(ThemeManager.getThemeColorStateList(
												service.getApplicationContext(),
												"color", 
												"selector_color_icon", 
												"values",
												"colors",
												"stylecolors"));
				break;
			case 16:
				themeManager.setImageBackgroundAt(icon, service, 
						"drawable", "selector_ic_themepanel", 
						1);
				label.setText(R.string.theme);
				label.setTextColor(ThemeManager.getThemeColorStateList(
												service.getApplicationContext(),
												"color", 
												"selector_color_icon", 
												"values",
												"colors",
												"stylecolors"));
				break;
			case 17:
				themeManager.setImageBackgroundAt(icon, service, 
						"drawable", "selector_ic_screenshot", 
						1);
				break;
			case 401:
				themeManager.setImageBackgroundAt(icon, service, 
						"drawable", "selector_ic_contacts", 
						1);
				label.setText(R.string.str_telephone_contacts);
				label.setTextColor(ThemeManager.getThemeColorStateList(
												service.getApplicationContext(),
												"color", 
												"selector_color_icon", 
												"values",
												"colors",
												"stylecolors"));
				break;
			case 402:
				themeManager.setImageBackgroundAt(icon, service, 
						"drawable", "selector_ic_dial", 
						1);
				label.setText(R.string.str_telephone_dial);
				label.setTextColor(ThemeManager.getThemeColorStateList(
												service.getApplicationContext(),
												"color", 
												"selector_color_icon", 
												"values",
												"colors",
												"stylecolors"));
				break;
			case 403:
				themeManager.setImageBackgroundAt(icon, service, 
						"drawable", "selector_ic_sms", 
						1);
				label.setText(R.string.str_telephone_sms);
				label.setTextColor(ThemeManager.getThemeColorStateList(
												service.getApplicationContext(),
												"color", 
												"selector_color_icon", 
												"values",
												"colors",
												"stylecolors"));
				break;
			case 404:
				themeManager.setImageBackgroundAt(icon, service, 
						"drawable", "selector_ic_calls", 
						1);
				label.setText(R.string.str_telephone_calls);
				label.setTextColor(ThemeManager.getThemeColorStateList(
												service.getApplicationContext(),
												"color", 
												"selector_color_icon", 
												"values",
												"colors",
												"stylecolors"));
				break;
			case 501:
				themeManager.setImageBackgroundAt(icon, service, 
						"drawable", "selector_ic_album", 
						1);
				label.setText(R.string.str_camera_album);
				label.setTextColor(ThemeManager.getThemeColorStateList(
												service.getApplicationContext(),
												"color", 
												"selector_color_icon", 
												"values",
												"colors",
												"stylecolors"));
				break;
			case 502:
				themeManager.setImageBackgroundAt(icon, service, 
						"drawable", "selector_ic_video", 
						1);
				label.setText(R.string.str_camera_video);
				label.setTextColor(ThemeManager.getThemeColorStateList(
												service.getApplicationContext(),
												"color", 
												"selector_color_icon", 
												"values",
												"colors",
												"stylecolors"));
				break;
			case 503:
				themeManager.setImageBackgroundAt(icon, service, 
						"drawable", "selector_ic_selfile", 
						1);
				label.setText(R.string.str_camera_selfie);
				label.setTextColor(ThemeManager.getThemeColorStateList(
												service.getApplicationContext(),
												"color", 
												"selector_color_icon", 
												"values",
												"colors",
												"stylecolors"));
				break;
			case 504:
				themeManager.setImageBackgroundAt(icon, service, 
						"drawable", "selector_ic_camera", 
						1);
				label.setText(R.string.str_camera_photograph);
				label.setTextColor(ThemeManager.getThemeColorStateList(
												service.getApplicationContext(),
												"color", 
												"selector_color_icon", 
												"values",
												"colors",
												"stylecolors"));
				break;
			case 901:
				themeManager.setImageBackgroundAt(icon, service, 
						"drawable", "selector_ic_alarmclock", 
						1);
				label.setText(R.string.str_toolbox_alarmclock);
				label.setTextColor(ThemeManager.getThemeColorStateList(
												service.getApplicationContext(),
												"color", 
												"selector_color_icon", 
												"values",
												"colors",
												"stylecolors"));
				break;
			case 902:
				// Category 902 and the switch categories 1003 to 1007 and 1009 to 1011 use
				// setImageBackground without the trailing 1 argument. Their labels use the switch
				// color list, which follows the view's selected state.
				themeManager.setImageBackground(icon, service.getApplicationContext(), 
						"drawable", "selector_ic_flashlight");
				label.setText(R.string.str_toolbox_flashlight);
				label.setTextColor(ThemeManager.getSelectedColorStateList(
												service.getApplicationContext(),
												"color", 
												"selector_color_icon_switch", 
												"values",
												"stylecolors",
												"colors"));
				// The selected state mirrors the torch status from DeviceSettings.
				if(systemSettings.isTorchOn()){
					buttonView.setSelected(true);
				}else{
					buttonView.setSelected(false);
				}
				break;
			case 903:
				themeManager.setImageBackgroundAt(icon, service, 
						"drawable", "selector_ic_calendar", 
						1);
				label.setText(R.string.str_toolbox_calendar);
				label.setTextColor(ThemeManager.getThemeColorStateList(
												service.getApplicationContext(),
												"color", 
												"selector_color_icon", 
												"values",
												"colors",
												"stylecolors"));
				break;
			case 904:
				themeManager.setImageBackgroundAt(icon, service, 
						"drawable", "selector_ic_calculator", 
						1);
				label.setText(R.string.str_toolbox_calculator);
				label.setTextColor(ThemeManager.getThemeColorStateList(
												service.getApplicationContext(),
												"color", 
												"selector_color_icon", 
												"values",
												"colors",
												"stylecolors"));
				break;
			case 1001:
				themeManager.setImageBackgroundAt(icon, service.getApplicationContext(), 
						"drawable", "selector_ic_screen_lightness", 1);
				label.setText(R.string.screen_lightness);
				// Categories 1001, 1002 and 1008 are always marked selected, unlike the switch
				// categories, which mirror a system state.
				buttonView.setSelected(true);
				buttonView.setLongClickable(true);
				button.view.setBackgroundDrawable(null);
				break;
			case 1002:
				themeManager.setImageBackgroundAt(icon, service.getApplicationContext(), 
						"drawable", "selector_ic_volume_up", 1);
				label.setText(R.string.volume);
				buttonView.setSelected(true);
				buttonView.setLongClickable(true);
				button.view.setBackgroundDrawable(null);
				break;
			case 1003:
				themeManager.setImageBackground(icon, service.getApplicationContext(), 
						"drawable", "selector_ic_auto_orientation");
				label.setText(R.string.auto_orientation);
				// The selected state mirrors the current auto-rotation setting, and the switch
				// color list makes the label color follow it.
				boolean autoRotation = systemSettings.isAutoRotationOn(service.getApplicationContext());
				buttonView.setSelected(autoRotation);
				label.setTextColor(ThemeManager.getSelectedColorStateList(
												service.getApplicationContext(),
												"color", 
												"selector_color_icon_switch", 
												"values",
												"stylecolors",
												"colors"));
				break;
			case 1004:
				themeManager.setImageBackground(icon, service.getApplicationContext(), 
						"drawable", "selector_ic_bluetooth");
				label.setText(R.string.blue_tooth);
				buttonView.setLongClickable(true);
				boolean blueTooth = systemSettings.isBluetoothEnabled();
				buttonView.setSelected(blueTooth);
				label.setTextColor(ThemeManager.getSelectedColorStateList(
												service.getApplicationContext(),
												"color", 
												"selector_color_icon_switch", 
												"values",
												"stylecolors",
												"colors"));
				break;
			case 1005:
				themeManager.setImageBackground(icon, service.getApplicationContext(), 
						"drawable", "selector_ic_mobile_network");
				label.setText(R.string.moblie_network);
				buttonView.setLongClickable(true);
				boolean mobileNetwork = systemSettings.isMobileDataEnabled(service.getApplicationContext());
				buttonView.setSelected(mobileNetwork);
				label.setTextColor(ThemeManager.getSelectedColorStateList(
												service.getApplicationContext(),
												"color", 
												"selector_color_icon_switch", 
												"values",
												"stylecolors",
												"colors"));
				break;
			case 1006:
				themeManager.setImageBackground(icon, service.getApplicationContext(), 
						"drawable", "selector_ic_wifi");
				buttonView.setLongClickable(true);
				boolean wifi = systemSettings.isWifiEnabled2(service.getApplicationContext());
				buttonView.setSelected(wifi);
				// When Wi-Fi is reported enabled, the label shows the network name from
				// getWifiSsid instead of the generic wifi string.
				if(wifi){
					label.setText(systemSettings.getWifiSsid(service.getApplicationContext()));
				}else{
					label.setText(R.string.wifi);
				}
				label.setTextColor(ThemeManager.getSelectedColorStateList(
												service.getApplicationContext(),
												"color", 
												"selector_color_icon_switch", 
												"values",
												"stylecolors",
												"colors"));
				break;
			case 1007:
				// The icon selector depends on root availability: selector_ic_gps_h when
				// DeviceSettings reports root, selector_ic_gps otherwise.
				if (DeviceSettings.isRootAvailable()) {
					themeManager.setImageBackground(icon, service.getApplicationContext(), 
							"drawable", "selector_ic_gps_h");
				} else {
					themeManager.setImageBackground(icon, service.getApplicationContext(), 
							"drawable", "selector_ic_gps");
				}
				label.setText(R.string.gps);
				boolean gps = systemSettings.isGpsEnabled(service.getApplicationContext());
				buttonView.setSelected(gps);
				label.setTextColor(ThemeManager.getSelectedColorStateList(
												service.getApplicationContext(),
												"color", 
												"selector_color_icon_switch", 
												"values",
												"stylecolors",
												"colors"));
				break;
			case 1008:
				// Each of the three AudioManager ringer modes picks its own icon and label. Any
				// other value leaves the icon untouched and keeps the generic label set earlier.
				int ringerMode = systemSettings.getRingerMode2(service.getApplicationContext());
				switch (ringerMode) {
					case AudioManager.RINGER_MODE_SILENT:
						themeManager.setImageBackgroundAt(icon, service.getApplicationContext(), 
								"drawable", "selector_ic_ringer_silent", 1);
						label.setText(R.string.silent);
						break;
					case AudioManager.RINGER_MODE_VIBRATE:
						themeManager.setImageBackgroundAt(icon, service.getApplicationContext(), 
								"drawable", "selector_ic_ringer_vibration", 1);
						label.setText(R.string.vibration);
						break;
					case AudioManager.RINGER_MODE_NORMAL:
						themeManager.setImageBackgroundAt(icon, service.getApplicationContext(), 
								"drawable", "selector_ic_ringer_normal", 1);
						label.setText(R.string.normal);
						break;
					default:
						break;
				}
				buttonView.setLongClickable(true);
				buttonView.setSelected(true);
				break;
			case 1009:
				themeManager.setImageBackground(icon, service.getApplicationContext(), 
						"drawable", "selector_ic_airplane");
				label.setText(R.string.airplane_mode);
				boolean airplane = systemSettings.isAirplaneModeOn(service.getApplicationContext());
				buttonView.setSelected(airplane);
				label.setTextColor(ThemeManager.getSelectedColorStateList(
												service.getApplicationContext(),
												"color", 
												"selector_color_icon_switch", 
												"values",
												"stylecolors",
												"colors"));
				break;
			case 1010:
				themeManager.setImageBackground(icon, service.getApplicationContext(), 
						"drawable", "selector_ic_screen_light");
				label.setText(R.string.screen_light);
				// This state comes from the service itself, not from DeviceSettings.
				buttonView.setSelected(service.isScreenLightActive());
				label.setTextColor(ThemeManager.getSelectedColorStateList(
												service.getApplicationContext(),
												"color", 
												"selector_color_icon_switch", 
												"values",
												"stylecolors",
												"colors"));
				break;
			case 1011:
				themeManager.setImageBackground(icon, service.getApplicationContext(), 
						"drawable", "selector_ic_sync");
				boolean sync = systemSettings.isMasterSyncEnabled();
				label.setText(R.string.auto_sync);
				buttonView.setLongClickable(true);
				buttonView.setSelected(sync);
				label.setTextColor(ThemeManager.getSelectedColorStateList(
												service.getApplicationContext(),
												"color", 
												"selector_color_icon_switch", 
												"values",
												"stylecolors",
												"colors"));
				break;
			case 1101:
				themeManager.setImageBackgroundAt(icon, service, 
						"drawable", "selector_ic_power", 
						1);
				label.setText(R.string.str_root_power);
				label.setTextColor(ThemeManager.getThemeColorStateList(
												service.getApplicationContext(),
												"color", 
												"selector_color_icon", 
												"values",
												"colors",
												"stylecolors"));
				break;
			case 1102:
				themeManager.setImageBackgroundAt(icon, service, 
						"drawable", "selector_ic_back_key", 
						1);
				label.setText(R.string.str_root_back);
				label.setTextColor(ThemeManager.getThemeColorStateList(
												service.getApplicationContext(),
												"color", 
												"selector_color_icon", 
												"values",
												"colors",
												"stylecolors"));
				break;
			case 1103:
				themeManager.setImageBackgroundAt(icon, service, 
						"drawable", "selector_ic_menu", 
						1);
				label.setText(R.string.str_root_menu);
				label.setTextColor(ThemeManager.getThemeColorStateList(
												service.getApplicationContext(),
												"color", 
												"selector_color_icon", 
												"values",
												"colors",
												"stylecolors"));
				break;
			case 1104:
				themeManager.setImageBackgroundAt(icon, service, 
						"drawable", "selector_ic_screenshot", 
						1);
				label.setText(R.string.str_root_screenshot);
				label.setTextColor(ThemeManager.getThemeColorStateList(
												service.getApplicationContext(),
												"color", 
												"selector_color_icon", 
												"values",
												"colors",
												"stylecolors"));
				break;
			}

			// The touch listener receives the category copied before any shortcut reset, and the
			// item itself is attached as the view's tag.
			buttonView.setOnTouchListener(new MainPanelTouchListener(this, cateogory, buttonView));
			buttonView.setTag(item);
			layoutItems.add(button);
		}

		// Entries are registered by view id in the service-wide map, so a later build of the same
		// page replaces its earlier entries under the same keys.
		for (LayoutItem button : layoutItems) {
			service.itemsById.put(button.id, button);
		}

		// Both pages share the single list stored under R.id.lay_main_custom.
		ArrayList<LayoutItem> panelItemsAdded = service.panelItemsById
				.get(R.id.lay_main_custom);
		if (panelItemsAdded == null) {
			service.panelItemsById.put(R.id.lay_main_custom, layoutItems);
		} else {
			// An entry with the same id is swapped for the new one, which moves it to the end of
			// the list; ids not yet present are appended. Each removal inside the for-each is
			// followed at once by break, so iteration never continues over the changed list.
			for (LayoutItem newItem : layoutItems) {
				boolean replaced = false;
				for (LayoutItem oldItem : panelItemsAdded) {
					if (newItem.id == oldItem.id) {
						panelItemsAdded.remove(oldItem);
						panelItemsAdded.add(newItem);
						replaced = true;
						break;
					}
				}
				if (!replaced) {
					panelItemsAdded.add(newItem);
				}
			}
		}
		// The page view itself is the returned key object, which isViewFromObject and destroyItem
		// rely on.
		return panelViews[index];
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity comparison works because instantiateItem returns the very view it added, either
		// a panel view or the tip page.
		return view == object;
	}
	
}
