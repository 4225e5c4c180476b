package com.calbevex.easytouch;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.support.v4.app.NotificationCompat;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import com.analytics.agent.AnalyticsTracker;
import com.stats.agent.EventTracker;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.calbevex.assistivetouch.adapter.MainPanelAdapter;
import com.calbevex.assistivetouch.bean.ActionItem;
import com.calbevex.assistivetouch.bean.EasyTouchMessage;
import com.calbevex.assistivetouch.bean.LayoutItem;
import com.calbevex.assistivetouch.bean.RecommendedApp;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.device.RootChecker;
import com.calbevex.assistivetouch.helper.RomUtils;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.assistivetouch.ui.FloatTip;
import com.calbevex.assistivetouch.ui.LongPressPanelGuildDialog;
import com.calbevex.assistivetouch.ui.ViewPager;
import com.calbevex.simpletools.common.pref.PrefHelper;
import com.calbevex.assistivetouch.R;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;

/**
 * Floating-touch service: it draws the panel views, answers their clicks and long clicks, and
 * keeps the foreground and download notifications.
 */
public class EasyTouchService extends Service implements SurfaceHolder.Callback, View.OnClickListener, View.OnLongClickListener
{
	public DeviceSettings settingsHelper;
	public static FloatTip customToast;
	public static List<EasyTouchMessage> messages = new ArrayList<EasyTouchMessage>();
	public static final String ACTION_ANIMATION_SETTING_CHANGED = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".ANIMATION_SETTING_CHANGED";
	public static final String ACTION_APP_LAUNCHER_CHANGED = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".APP_LAUNCHER_CHANGED";

	public static final String ACTION_OPEN_TOUCH = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".OPEN_TOUCH";

	public static final String ACTION_ADD_ICON = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".ACTION_ADD_ICON";

	static final String TAG = EasyTouchService.class.getSimpleName();

	public View mainPanelView;
	public ViewPager viewPager;
	public MainPanelAdapter panelAdapter;
	int activeNotificationId;
	ImageLoader imageLoader;
	NotificationManager notificationManager;
	public int status;
	
	public HashMap<Integer, ArrayList<LayoutItem>> panelItemsById = new HashMap<Integer, ArrayList<LayoutItem>>();
	private Method setForegroundMethod = null;
	private Method startForegroundMethod = null;
	private Method stopForegroundMethod = null;
	LinkedHashMap<Integer, NotificationCompat.Builder> downloadNotifications = new LinkedHashMap<Integer, NotificationCompat.Builder>();

	// Enters or leaves the foreground state through the reflected Service methods
	private void postNotification(int id, Notification n)
	{
		// The id is recorded even when leaving the foreground state.
		activeNotificationId = id;
		if (n == null)
		{
			if (stopForegroundMethod != null)
			{
				// The true argument asks stopForeground to remove the notification as well.
				Object[] objectArrayExit = { true };
				try
				{
					stopForegroundMethod.invoke(this, objectArrayExit);
				}
				catch (IllegalArgumentException e)
				{
					e.printStackTrace();
				}
				catch (IllegalAccessException e)
				{
					e.printStackTrace();
				}
				catch (InvocationTargetException e)
				{
					e.printStackTrace();
				}
			}
			else
			{
				// On the setForeground path the notification is not tied to the service, so it is
				// cancelled by id before the flag is cleared.
				NotificationManager notificationManager = (NotificationManager) getSystemService(Service.NOTIFICATION_SERVICE);
				notificationManager.cancel(id);
				Object[] objectArrayEnter = { false };
				try
				{
					setForegroundMethod.invoke(this, objectArrayEnter);
				}
				catch (IllegalArgumentException e)
				{
					e.printStackTrace();
				}
				catch (IllegalAccessException e)
				{
					e.printStackTrace();
				}
				catch (InvocationTargetException e)
				{
					e.printStackTrace();
				}
			}
		}
		else
		{
			if (startForegroundMethod != null)
			{
				// n is always non-null in this branch, so the given notification is passed with
				// the id.
				Object[] objectArrayEnter = { id, n == null ? new Notification() : n };
				try
				{
					startForegroundMethod.invoke(this, objectArrayEnter);
				}
				catch (IllegalArgumentException e)
				{
					e.printStackTrace();
				}
				catch (IllegalAccessException e)
				{
					e.printStackTrace();
				}
				catch (InvocationTargetException e)
				{
					e.printStackTrace();
				}
			}
			else
			{
				// setForeground takes only a flag, so on this path the notification is posted
				// separately below with the same id.
				Object[] objectArrayEnter = { true };
				try
				{
					setForegroundMethod.invoke(this, objectArrayEnter);
				}
				catch (IllegalArgumentException e)
				{
					e.printStackTrace();
				}
				catch (IllegalAccessException e)
				{
					e.printStackTrace();
				}
				catch (InvocationTargetException e)
				{
					e.printStackTrace();
				}

				if (n != null)
				{
					NotificationManager nm = (NotificationManager) getSystemService(Service.NOTIFICATION_SERVICE);
					nm.notify(id, n);
				}
			}
		}
	}

	ThemeManager resourceHelper;
	
	LongPressPanelGuildDialog longPressGuideDialog;

	/**
	 * Binds icon, label, selected state and text colour of one panel item from its action code;
	 * unknown codes leave the view unchanged.
	 */
	private void bindPanelItem(int action, View homeView)
	{
		TextView tv = (TextView) homeView.findViewById(R.id.label);
		ImageView iv = (ImageView) homeView.findViewById(R.id.icon);
		switch (action)
		{
		case 902:
			resourceHelper.setImageBackground(iv, getApplicationContext(), "drawable", "selector_ic_flashlight");
			tv.setText(R.string.flashlight);
			// Selected state mirrors the current torch state, so the selector drawable shows on or
			// off.
			if (settingsHelper.isTorchOn())
			{
				homeView.setSelected(true);
			}
			else
			{
				homeView.setSelected(false);
			}

			tv.setTextColor(ThemeManager.getSelectedColorStateList(getApplicationContext(), "color", "selector_color_icon_switch", "values", "stylecolors",
					"colors"));
			break;
		case 1007:
			// The icon variant depends on whether root is available.
			if (DeviceSettings.isRootAvailable())
			{
				resourceHelper.setImageBackground(iv, getApplicationContext(), "drawable", "selector_ic_gps_h");
			}
			else
			{
				resourceHelper.setImageBackground(iv, getApplicationContext(), "drawable", "selector_ic_gps");
			}
			tv.setText(R.string.gps);
			homeView.setSelected(DeviceSettings.isGpsEnabled(getApplicationContext()));
			tv.setTextColor(ThemeManager.getSelectedColorStateList(getApplicationContext(), "color", "selector_color_icon_switch", "values", "stylecolors",
					"colors"));
			break;
		case 1011:
			resourceHelper.setImageBackground(iv, getApplicationContext(), "drawable", "selector_ic_sync");
			boolean autoSyncOn = DeviceSettings.isMasterSyncEnabled();
			homeView.setLongClickable(true);
			tv.setText(R.string.auto_sync);
			homeView.setSelected(autoSyncOn);
			tv.setTextColor(ThemeManager.getSelectedColorStateList(getApplicationContext(), "color", "selector_color_icon_switch", "values", "stylecolors",
					"colors"));
			break;
		case 1004:
			resourceHelper.setImageBackground(iv, getApplicationContext(), "drawable", "selector_ic_bluetooth");
			tv.setText(R.string.blue_tooth);
			homeView.setLongClickable(true);
			homeView.setSelected(DeviceSettings.isBluetoothEnabled());
			tv.setTextColor(ThemeManager.getSelectedColorStateList(getApplicationContext(), "color", "selector_color_icon_switch", "values", "stylecolors",
					"colors"));
			break;
		case 1005:
			resourceHelper.setImageBackground(iv, getApplicationContext(), "drawable", "selector_ic_mobile_network");
			tv.setText(R.string.moblie_network);
			homeView.setLongClickable(true);
			boolean mobileDataconnected = DeviceSettings.isMobileDataEnabled(getApplicationContext());
			homeView.setSelected(mobileDataconnected);
			tv.setTextColor(ThemeManager.getSelectedColorStateList(getApplicationContext(), "color", "selector_color_icon_switch", "values", "stylecolors",
					"colors"));
			break;
		case 1003:
			resourceHelper.setImageBackground(iv, getApplicationContext(), "drawable", "selector_ic_auto_orientation");
			tv.setText(R.string.auto_orientation);
			homeView.setSelected(DeviceSettings.isAutoRotationOn(getApplicationContext()));
			tv.setTextColor(ThemeManager.getSelectedColorStateList(getApplicationContext(), "color", "selector_color_icon_switch", "values", "stylecolors",
					"colors"));
			break;
		case 1008:
			// Icon and label follow the current ringer mode; any other mode leaves them unchanged.
			switch (DeviceSettings.getRingerMode2(getApplicationContext()))
			{
			case AudioManager.RINGER_MODE_NORMAL:
				resourceHelper.setImageBackgroundAt(iv, getApplicationContext(), "drawable", "selector_ic_ringer_normal", 1);
				tv.setText(R.string.normal);
				break;
			case AudioManager.RINGER_MODE_SILENT:
				resourceHelper.setImageBackgroundAt(iv, getApplicationContext(), "drawable", "selector_ic_ringer_silent", 1);
				tv.setText(R.string.silent);
				break;
			case AudioManager.RINGER_MODE_VIBRATE:
				resourceHelper.setImageBackgroundAt(iv, getApplicationContext(), "drawable", "selector_ic_ringer_vibration", 1);
				tv.setText(R.string.vibration);
				break;
			}
			homeView.setLongClickable(true);
			// Ringer, volume and brightness items are always marked selected, because they open a
			// control rather than toggle a state.
			homeView.setSelected(true);
			break;
		case 1009:
			resourceHelper.setImageBackground(iv, getApplicationContext(), "drawable", "selector_ic_airplane");
			tv.setText(R.string.airplane_mode);
			homeView.setSelected(DeviceSettings.isAirplaneModeOn(getApplicationContext()));
			tv.setTextColor(ThemeManager.getSelectedColorStateList(getApplicationContext(), "color", "selector_color_icon_switch", "values", "stylecolors",
					"colors"));
			break;
		case 1006:
			resourceHelper.setImageBackground(iv, getApplicationContext(), "drawable", "selector_ic_wifi");
			homeView.setLongClickable(true);
			boolean wifiEnabled = DeviceSettings.isWifiEnabled2(getApplicationContext());
			homeView.setSelected(wifiEnabled);
			// While wifi is on, the label shows the network SSID instead of the generic wifi text.
			if (wifiEnabled)
			{
				tv.setText(DeviceSettings.getWifiSsid(getApplicationContext()));
			}
			else
			{
				tv.setText(R.string.wifi);
			}
			tv.setTextColor(ThemeManager.getSelectedColorStateList(getApplicationContext(), "color", "selector_color_icon_switch", "values", "stylecolors",
					"colors"));
			break;
		case 1002:
			resourceHelper.setImageBackgroundAt(iv, getApplicationContext(), "drawable", "selector_ic_volume_up", 1);
			homeView.setLongClickable(true);
			tv.setText(R.string.volume);
			homeView.setSelected(true);
			break;
		case 1001:
			resourceHelper.setImageBackgroundAt(iv, getApplicationContext(), "drawable", "selector_ic_screen_lightness", 1);
			homeView.setLongClickable(true);
			tv.setText(R.string.screen_lightness);
			homeView.setSelected(true);
			break;
		case 1010:
			resourceHelper.setImageBackground(iv, getApplicationContext(), "drawable", "selector_ic_screen_light");
			tv.setText(R.string.screen_light);
			boolean screenOn = isScreenLightActive();
			homeView.setSelected(screenOn);
			tv.setTextColor(ThemeManager.getSelectedColorStateList(getApplicationContext(), "color", "selector_color_icon_switch", "values", "stylecolors",
					"colors"));
			break;
		
		default:
			break;

		}
	}

	public static void showToast(Context context, int textId)
	{
		// On MIUI the shared customToast is used, so it must be set before this is called.
		if (RomUtils.isMiui())
		{
			customToast.showText(context.getString(textId)).show();
		}
		else
		{
			Toast.makeText(context, context.getString(textId), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 设置空面板上的前往面板设置提示文字
	 * 
	 * @param panelView
	 */
	public static void showNullPanelHint(View panelView)
	{
		// panelView must contain rl_nullpanel with a proceed_to_panel_setting child, otherwise
		// this lookup fails.
		View proceedToPanel = panelView.findViewById(R.id.rl_nullpanel);
		TextView tvProceedToPanelSetting = (TextView) proceedToPanel.findViewById(R.id.proceed_to_panel_setting);
		tvProceedToPanelSetting.setText(R.string.proceed_to_panel_setting);
		tvProceedToPanelSetting.invalidate();
	}

	static void showDownloadNotification(EasyTouchService service, String title, int id)
	{
		// Stores the manager on the service so later download updates can use the same reference.
		service.notificationManager = (NotificationManager) service.getSystemService(Service.NOTIFICATION_SERVICE);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(service);
		builder.setContentTitle(title).setContentText("Download in progress").setSmallIcon(R.drawable.ic_notification)
				.setTicker(title + service.getString(R.string.app_recommend_downloading));
		// Determinate progress from 0 out of 100. The ongoing flag keeps it from being swiped away
		// while downloading.
		builder.setProgress(100, 0, false);
		builder.setOngoing(true);
		service.notificationManager.notify(id, builder.build());
		// The builder is kept under its notification id so later progress updates can reuse it;
		// LinkedHashMap preserves insertion order.
		service.downloadNotifications.put(id, builder);
	}

	// Fills up to eight recommendation slots with randomly picked apps
	static void showRecommendedApps(EasyTouchService service, ArrayList list)
	{
		// Does nothing unless the recommendation area is visible and the list holds at least one
		// app.
		if (service.mainPanelView.findViewById(R.id.lay_app_recommand).getVisibility() == View.VISIBLE && list != null && list.size() != 0)
		{
			int size = list.size();
			ArrayList<LayoutItem> items = service.panelItemsById.get(R.id.lay_app_recommand);
			String tag = TAG;
			String message = "apps size:" + size;
			// Clears all eight slots first so apps from an earlier call never stay visible. This
			// needs at least eight LayoutItems registered under lay_app_recommand.
			for (int i = 0; i < 8; i++)
			{
				TextView tv = (TextView) items.get(i).view;
				tv.setText("");
				tv.setTag("");
				Drawable drawable = service.getResources().getDrawable(R.drawable.ic_loading);
				int width = ThemeManager.dip2px(service.getApplicationContext(), 48.0F);
				drawable.setBounds(0, 0, width, ThemeManager.dip2px(service.getApplicationContext(), 48.0F));
				tv.setCompoundDrawables(null, drawable, null, null);
			}
			// Stops at eight slots or when every app has been used. With 3 apps, slots 0-2 are
			// filled and slots 3-7 keep the loading icon set by the loop above.
			for (int i = 0; i < 8 && i != size; i++)
			{
				Random random = new Random();
				TextView tv = (TextView) items.get(i).view;
				// Each pick is removed from the caller's list, so the bound size - i always equals
				// the number of apps left and no app is shown twice. With 10 apps, the first pick
				// draws from 0..9 and the second from 0..8. The passed list is shortened by one
				// entry per filled slot.
				RecommendedApp app = (RecommendedApp) list.remove(random.nextInt(size - i));
				tv.setText(app.getName());
				tv.setTag(app);
				// The icon loads asynchronously; AppIconLoader gets the TextView so the result
				// lands in the slot that was picked.
				service.imageLoader.a("http://res.appstore.example:8087/" + app.getIconPath(), new AppIconLoader(service, tv));
			}
		}
	}

	/**
	 * Sends the same event to both trackers; the value goes under the "type" key for
	 * AnalyticsTracker.
	 */
	private void logEvent(String tag, String value)
	{
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("type", value);

		AnalyticsTracker.trackEvent(getApplicationContext(), tag, param);
		EventTracker.trackEvent(getApplicationContext(), tag, value);

	}

	/**
	 * These statics carry which panel and slot started a root action across the switch to
	 * lay_show_root; -1 means unset.
	 */
	public static int currentMode = -1;
	public static int favorPosition = -1;
	public static int favorType = -1;

	/**
	 * 显示或隐藏面板上的删除图标
	 * 
	 * @param show
	 */
	private void refreshFavorItems(ArrayList<LayoutItem> layoutItems, boolean show)
	{
		for (LayoutItem item : layoutItems)
		{
			// Every panel item view must carry an ActionItem tag.
			ActionItem action = (ActionItem) item.view.getTag();
			int scope = action.action;
			int category = action.category;

			item.view.findViewById(R.id.label);
			ImageView iv = (ImageView) item.view.findViewById(R.id.icon);
			ImageView btnDelete = (ImageView) item.view.findViewById(R.id.btn_delete);
			// Category 0 items get the ripple background only while show is true; other items get
			// the opposite, so the backgrounds flip together.
			if (category == 0)
			{
				if (show)
				{
					item.view.setBackgroundDrawable(getResources().getDrawable(R.drawable.ripple_rectangle));
				}
				else
				{
					item.view.setBackgroundDrawable(null);
				}

				// Items with action 8 keep their icon and delete button untouched.
				if (scope != 8)
				{
					if (show)
					{
						resourceHelper.setImageBackgroundAt(iv, this, "drawable", "selector_ic_favor_null", 1);
					}
					else
					{
						iv.setImageDrawable(null);
					}
					btnDelete.setVisibility(View.GONE);
				}

			}
			else
			{
				if (show)
				{
					item.view.setBackgroundDrawable(null);
				}
				else
				{
					item.view.setBackgroundDrawable(getResources().getDrawable(R.drawable.ripple_rectangle));
				}

				// The delete listener is attached only while the delete icon is visible and
				// removed again on hide.
				if (show)
				{
					btnDelete.setOnClickListener(new ParentRemoveClickListener(this));
				}
				else
				{
					btnDelete.setOnClickListener(null);
				}
				btnDelete.setVisibility(show ? View.VISIBLE : View.GONE);
			}
		}
		// Redraws the pages so the changed item views are shown.
		panelAdapter.notifyDataSetChanged();
	}

	/**
	 * Without root, either opens the root explanation panel or shows a toast. With root, the check
	 * runs on a background thread.
	 */
	private void checkRootAndStart(boolean fromMainPanel, int i)
	{
		if (!RootChecker.isRooted())
		{
			// The explanation panel is shown until this preference is set to false.
			boolean showDatail = PrefHelper.getBoolean("show_root_datail_explain", true);
			if (showDatail)
			{
				if (fromMainPanel)
				{
					// favorType 1 marks a request from the main panel; favorPosition is reset
					// because only currentMode applies here.
					favorType = 1;
					currentMode = i;
					favorPosition = -1;
					switchPanel(R.id.lay_main_custom, R.id.lay_show_root, false);
				}
				else
				{
					// favorType 2 marks a request from the root panel, with the slot kept in
					// favorPosition.
					favorType = 2;
					favorPosition = i;
					switchPanel(R.id.lay_root, R.id.lay_show_root, false);
				}
			}
			else
			{
				showToast(getApplicationContext(), R.string.toast_error_root_not_has_root);
			}
		}
		else
		{
			RootPowerCheckThread rootPowerCheckThread = new RootPowerCheckThread(this, fromMainPanel);
			rootPowerCheckThread.start();
			// The panel is hidden while the root check thread runs.
			hidePanel(true);
		}
	}
}
