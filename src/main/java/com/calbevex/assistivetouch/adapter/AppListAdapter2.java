/*
 * Adapter for an alphabetical app list: each row stands for one key in letters and shows a grid of
 * the apps stored under that key in itemsByLetter. A "*" key at position 0 gets its own layout.
 * Every grid gets a fresh AppGridAdapter on each bind and sends taps to onItemClick, long presses
 * to AppItemLongClickListener2 and touches to AppGridCallback. onItemClick picks its action from
 * actionType: it saves the app through DeviceSettings or PanelConfig, saves a notification item,
 * toggles a selection mark, or launches the app. It reports the result to the handler given to
 * setHandler.
 */
package com.calbevex.assistivetouch.adapter;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.bean.NotificationItem;
import com.calbevex.assistivetouch.bean.ResolvedApp;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.device.PanelConfig;
import com.calbevex.assistivetouch.notification.NotificationController;
import com.calbevex.assistivetouch.settings.NotificationPanel;
import com.calbevex.assistivetouch.ui.FullShowGridView;
import com.calbevex.easytouch.EasyTouchService;
import com.analytics.agent.AnalyticsTracker;
import com.stats.agent.EventTracker;

import java.util.ArrayList;
import java.util.HashMap;

public final class AppListAdapter2 extends BaseAdapter implements AdapterView.OnItemClickListener {

	/** key/ArrayList<ResolvedApp> */
	public HashMap<String, ArrayList<ResolvedApp>> itemsByLetter;
	/**
	 * Replaced on every getView call, so it holds the list of whichever row was bound last, not a
	 * fixed row.
	 */
	public ArrayList<ResolvedApp> currentItems;
	public Context context;
	private ArrayList<String> letters;
	private String storeKey;
	
	int actionType;
	/**
	 * Static, so all instances share it; the second constructor and setMode both overwrite it, and
	 * only action type 1013 passes it to new grid adapters.
	 */
	public static int currentMode;

	/**
	 * Set only through setHandler; onItemClick uses it without a null check, so it must be set
	 * before the first tap.
	 */
	Handler handler;
	private ArrayList<String> extraItems;
	/**
	 * Maps a row position to the last cell getView returned for it; getItem reads from this map.
	 */
	private HashMap<Integer,View> viewCache=new HashMap<>();

	public AppListAdapter2(HashMap<String, ArrayList<ResolvedApp>> items,
			ArrayList<String> letters, Context context, int actionType,
			String storeKey) {
		super();
		this.itemsByLetter = items;
		this.context = context;
		this.letters = letters;
		this.actionType = actionType;
		this.storeKey = storeKey;
	}

	public AppListAdapter2(HashMap<String, ArrayList<ResolvedApp>> items,
			ArrayList<String> letters, Context context, int actionType,
			String storeKey, ArrayList<String> mDisabledApps, int mode) {
		super();
		this.itemsByLetter = items;
		this.context = context;
		this.letters = letters;
		this.actionType = actionType;
		this.storeKey = storeKey;
		this.extraItems = mDisabledApps;
		currentMode = mode;
	}

	/**
	 * Changes the mode handed to AppGridAdapter on later binds of type 1013 rows, for every
	 * instance at once.
	 */
	public static void setMode(int mode) {
		currentMode = mode;
	}

	// Opens the system app-details screen for the given package
	static void showSysSettingsAppDetail(Context context, String packageName) {
		Intent intent = new Intent();
		int sdk = Build.VERSION.SDK_INT;
		// API 9 and up use the details-settings action with a package: URI. Older releases target
		// InstalledAppDetails directly, passing the name under "pkg" on API 8 and under the longer
		// key below that.
		if (sdk >= 9) {
			intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
			intent.setData(Uri.fromParts("package", packageName, null));
		} else {
			String extraKey = sdk == 8 ? "pkg" : "com.android.settings.ApplicationPkgName";
			intent.setAction("android.intent.action.VIEW");
			intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
			intent.putExtra(extraKey, packageName);
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		context.startActivity(intent);
		// overridePendingTransition is an Activity method, so the fade is applied only when
		// context is an Activity.
		if (context instanceof Activity) {
			((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		}
	}

	public final void setHandler(Handler handler){
		// A null argument is ignored, and any earlier handler stays in place.
		if(handler!=null){
			this.handler = handler;
		}
	}
	public final void setExtraItems(ArrayList<String> mDisabledApps){
		this.extraItems = mDisabledApps;
	}
	/**
	 * One row per letter key, not per app; the apps are counted by each row's own grid.
	 */
	public final int getCount() {
		return letters.size();
	}

	/**
	 * Returns the cached row View for the position, not a ResolvedApp. It returns null when no row
	 * has been bound yet or when that position was never bound.
	 */
	public final Object getItem(int position) {
		if(viewCache.size()==0)
			return null;
		else 
			return viewCache.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final int getViewTypeCount() {
		return 2;
	}

	/**
	 * Type 0 only for a "*" key at position 0 and type 1 for all others, matching the layout
	 * getView inflates, so a recycled cell always has the right layout.
	 */
	public final int getItemViewType(int position) {
		return (position == 0 && "*".equals(letters.get(position))) ? 0 : 1;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		String letter = letters.get(position);

		View cell;
		AppListViewHolder holder;

		// The layout, listeners and holder are set up only on inflation; a recycled cell keeps
		// them and is only rebound below.
		if (convertView == null) {
			if (position == 0 && "*".equals(letter)) {
				cell = View.inflate(context, R.layout.all_apps_list_view_item,
						null);
			} else {
				cell = View.inflate(context,
						R.layout.all_apps_list_view_item_other, null);
			}
			holder = new AppListViewHolder(this);
			holder.gridView = (FullShowGridView) cell.findViewById(R.id.gv);
			holder.gridView.setOnItemClickListener(this);
			holder.gridView
					.setOnItemLongClickListener(new AppItemLongClickListener2(
							this));
			holder.gridView.setTouchInterceptor(new AppGridCallback(this));
			holder.letterButton = (Button) cell
					.findViewById(R.id.iv_all_apps_first_letter);
			holder.letter = letter;
			cell.setTag(holder);
		} else {
			cell = convertView;
			holder = (AppListViewHolder) cell.getTag();
		}
		// Example: letters ["*","A","B","C"] gives row 1 the first background, row 3 the last and
		// row 2 the center. Without "*", ["A","B"] gives row 0 the first background and row 1 the
		// last. With a single lettered row, the first background wins because it is tested before
		// the last.
		if (!(position == 0 && "*".equals(letter))) {
			if (letters.get(0).equals("*")) {
				if (position == 1) {
					cell.setBackgroundResource(R.drawable.search_app_first_background);
				} else if (position == letters.size() - 1) {
					cell.setBackgroundResource(R.drawable.search_app_last_background);
				} else {
					cell.setBackgroundResource(R.drawable.search_app_center_background);
				}
			} else {
				if (position == 0) {
					cell.setBackgroundResource(R.drawable.search_app_first_background);
				} else if (position == letters.size() - 1) {
					cell.setBackgroundResource(R.drawable.search_app_last_background);
				} else {
					cell.setBackgroundResource(R.drawable.search_app_center_background);
				}
			}
		}

		if ("*".equals(letter)) {
			holder.letterButton.setBackgroundResource(R.drawable.recent_background_big);
			holder.letterButton.setText("");
		} else {
			holder.letterButton.setText(letter);
			holder.letterButton
					.setBackgroundResource(R.drawable.first_letter_background);
		}

		// A letter with no entry in itemsByLetter yields null here, and that null is passed
		// straight to the grid adapter.
		currentItems = itemsByLetter.get(letters.get(position));

		// Only type 1013 gives the grid extraItems and currentMode; other types use the
		// two-argument constructor.
		if (actionType == 1013) {
			holder.gridView.setAdapter(new AppGridAdapter(currentItems,
					context, extraItems, currentMode, actionType));
		} else {
			holder.gridView
					.setAdapter(new AppGridAdapter(currentItems, context));
		}
		// Overwrites this position's entry on each bind, so one recycled cell can be stored under
		// more than one position.
		viewCache.put(position , cell);
		return cell;
	}

	/**
	 * Registered on each row's grid, so parent is that grid and position indexes apps within one
	 * letter, not rows.
	 */
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		if(actionType == 1010){
			ResolvedApp info = (ResolvedApp) parent.getItemAtPosition(position);
			DeviceSettings.getInstance().saveFavorByKey(
					context.getApplicationContext(), storeKey,
					info.resolveInfo.activityInfo.packageName,
					info.resolveInfo.activityInfo.name);
			handler.sendEmptyMessage(1002);
			Intent i = new Intent(EasyTouchService.ACTION_OPEN_TOUCH);
			i.putExtra("panel_id", R.id.lay_favor);
			context.sendBroadcast(i);
		}else if(actionType == 1014){
			ResolvedApp info = (ResolvedApp) parent.getItemAtPosition(position);
			PanelConfig.getInstance().saveShortcut(
					context.getApplicationContext(), storeKey,
					info.resolveInfo.activityInfo.packageName,
					info.resolveInfo.activityInfo.name);
			handler.sendEmptyMessage(1014);
			
			// Message 10000 is sent 500 ms after message 1014; unlike the same branch in
			// AppItemClickListener, this path sends no icon-change broadcast.
			handler.sendEmptyMessageDelayed(10000, 500);
		}else if (actionType == 1012) {
			
			ResolveInfo info = ((ResolvedApp) parent.getAdapter().getItem(
					position)).resolveInfo;

			// Requires context to be an Activity; the slot id comes from its launch intent extra
			// "position", defaulting to 0.
			Intent intent = ((Activity) context).getIntent();

			NotificationItem item = new NotificationItem();
			item.id = intent.getIntExtra("position", 0);
			item.kind = 100;
			item.packageName = info.activityInfo.packageName;
			item.activityName = info.activityInfo.name;

			NotificationPanel.saveItemConfig(context.getApplicationContext(),
					item);
			NotificationController.getInstance(context).setNotificationType(3);
			// The change broadcast is posted 100 ms later, after the save and the notification
			// type change.
			handler.postDelayed(new AppListBroadcastTask(this), 100);
			AnalyticsTracker.logEvent(context, "change_advanced");
			EventTracker.logEvent(context, "change_advanced");
			handler.sendEmptyMessage(1002);
		
		}else if(actionType == 1013){
			ResolvedApp resolvedApp=	(ResolvedApp) parent.getAdapter().getItem(position);
			AppGridViewHolder holder=(AppGridViewHolder) view.getTag();
			String packageName=resolvedApp.resolveInfo.activityInfo.packageName;
			boolean isShown;
			// Visibility is flipped from what the icon shows now: a hidden icon becomes visible
			// and arg1 becomes 1, and a visible icon is hidden and arg1 becomes 0.
			if(holder.selectIcon.isShown()){
				holder.selectIcon.setVisibility(View.GONE);
				isShown=false;
			}else{
				holder.selectIcon.setVisibility(View.VISIBLE);
				isShown=true;
			}
			// arg1 carries the new selection state of the package
			Message msg=handler.obtainMessage(1013);
			msg.arg1=isShown?1:0;
			msg.obj=packageName;
			handler.sendMessage(msg);
		}
		else {
			// Launch failures, including SecurityException, are only logged, and message 1002 is
			// then not sent.
			try {
				ResolvedApp info = (ResolvedApp) parent
						.getItemAtPosition(position);

				Intent intent = new Intent();
				intent.setComponent(new ComponentName(
						info.resolveInfo.activityInfo.packageName,
						info.resolveInfo.activityInfo.name));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				context.startActivity(intent);
				
				handler.sendEmptyMessage(1002);
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
}
