/*
 * Builds a full-screen overlay window that lists recent tasks, lets the user launch one or end it,
 * and animates the panel in and out. The constructor inflates the layout, adds it to the service's
 * window manager and fills the grid. show4 then centers and reveals it, and hide or hideAndNotify
 * play an exit animation whose listener clears the window field. Helper listener and runnable
 * classes in this package read and write the package-private fields directly, above all animating,
 * window and gridView. Several entry points remove and re-post message 15 on the service handler
 * with a 30 second delay.
 */
package com.calbevex.easytouch;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calbevex.assistivetouch.adapter.RecentTaskAdapter;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.device.PanelAnimationHelper;
import com.calbevex.assistivetouch.helper.ScreenSizeUtils;
import com.calbevex.assistivetouch.helper.SystemIntents;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.assistivetouch.ui.WindowView;
import com.calbevex.simpletools.common.util.DeviceInfo;
import com.calbevex.assistivetouch.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 最近列表
public final class AppLauncherPanel {
	/**
	 * Package-private so helper classes such as TaskKillListener and the animation listeners can
	 * reach the service, its handler and its window manager.
	 */
	EasyTouchService service;
	/**
	 * Handed back to service.showPanel when the hideAndNotify animation ends.
	 */
	int position;
	/**
	 * Set to null at the end of either hide animation; after that hide and hideAndNotify return at
	 * once and getVisibility reports -1.
	 */
	WindowView window;
	private View dialogWindow;
	/**
	 * When non-null its tag must hold an ActionItem, whose action picks the reveal center; when
	 * null, show4 animates from the float button instead.
	 */
	View anchorView;
	View animView;
	GridView gridView;
	/**
	 * Flipped by the hide listeners at animation start and end, so it is true while a hide
	 * animation runs and extra hide calls during that time are ignored.
	 */
	boolean animating = false;

	/**
	 * The window is added to the window manager inside the constructor, so this must run on a
	 * thread that may touch views, and show4 is still needed to position and reveal the dialog.
	 */
	public AppLauncherPanel(EasyTouchService service, int position,
							View anchorView) {
		this.service = service;
		this.position = position;
		this.anchorView = anchorView;
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		DisplayMetrics dm = new DisplayMetrics();
		dm = this.service.getResources().getDisplayMetrics();
		float density = dm.density;
		LayoutInflater inflater = LayoutInflater.from(service);
		window = (WindowView) inflater.inflate(
				R.layout.layout_winodw_recent_task, null);
		dialogWindow = window.findViewById(R.id.lay_dialog_window);

		dialogWindow = window.findViewById(R.id.lay_dialog_window);
		// animView carries the themed background and is the view the reveal grows; dialogWindow is
		// the box that show4 positions and the hide animation moves.
		animView = (LinearLayout) window.findViewById(R.id.lay_dialog_window_anim);
		// swallow clicks inside the dialog so they don't dismiss it
		dialogWindow.setOnClickListener(new NoOpClickListener2(this));
		DeviceSettings.getInstance();
		service.getApplicationContext();
		// The window type follows the hide-when-screen-off setting: TYPE_SYSTEM_ERROR when it is
		// on, TYPE_SYSTEM_ALERT otherwise.
		if(DeviceSettings.isHideWhenScreenOff()){
			params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
		}else{
			params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		}
		// -1 is MATCH_PARENT for both sides, so the overlay covers the screen and taps outside the
		// dialog reach the window's click listener.
		params.width = -1;
		 params.height = -1;
		 params.windowAnimations = android.R.style.Animation_Dialog;
		params.dimAmount = 1.0f; // dim level
		params.format = PixelFormat.TRANSLUCENT;
		window.setLayoutParams(params);
		// dismiss window on key back
		window.setKeyListener(new BackKeyListener2(this));
		this.service.windowManager.addView(window, params);
		gridView = (GridView) window.findViewById(R.id.gv_recent_task);
		gridView.setLongClickable(true);
		// touching the grid resets the dismiss timeout
		gridView.setOnTouchListener(new TouchKeepAliveListener(this));
		window.setOnClickListener(new ToggleEditClickListener(this));
		ThemeManager.getInstance().setViewBackground(animView,
				service, "drawable-hdpi", "bg_recent_task");

		TextView textRecent = (TextView) window.findViewById(R.id.tv_recent);
		ThemeManager.getInstance();
		textRecent.setTextColor(ThemeManager.readThemeColor(service,
				"values", "stylecolors",
				"color_hint_title", R.color.white));

		TextView textNo = (TextView) window.findViewById(R.id.tv_no_recent);
		ThemeManager.getInstance();
		textNo.setTextColor(ThemeManager.readThemeColor(service,
				"values", "stylecolors",
				"color_hint_title", R.color.white));

		// getTasks
		ActivityManager mActivityManager = (ActivityManager) service
				.getSystemService(Context.ACTIVITY_SERVICE);

		// Processes are keyed by process name, so a task is kept only when a process named exactly
		// like its package is alive; a package running only in a process with a ":" suffix is not
		// matched.
		Map<String, ActivityManager.RunningAppProcessInfo> runningKillableMap = new HashMap<String, ActivityManager.RunningAppProcessInfo>();
		List<ActivityManager.RunningAppProcessInfo> listRunningProcesses = mActivityManager
				.getRunningAppProcesses();
		for (ActivityManager.RunningAppProcessInfo appProcess : listRunningProcesses) {
			runningKillableMap.put(appProcess.processName, appProcess);
		}
		// Asks for at most 20 recent tasks, leaving out the ones the system marks unavailable.
		List<ActivityManager.RecentTaskInfo> listTasks = mActivityManager
				.getRecentTasks(20, ActivityManager.RECENT_IGNORE_UNAVAILABLE);
		ArrayList<ActivityManager.RecentTaskInfo> listFiltered = new ArrayList<ActivityManager.RecentTaskInfo>();
		// A task is kept only if it has a base intent, is not a home launcher, has a component
		// from a package other than this app, has a running process and resolves to an activity.
		for (ActivityManager.RecentTaskInfo info : listTasks) {
			Intent intent = info.baseIntent;
			if (intent == null) {
				continue;
			}
			if (SystemIntents.isHomeLauncherPackage(service, intent)) {
				continue;
			}
			ComponentName name = intent.getComponent();
			String strPackageName = name == null ? null : name.getPackageName();
			// skip tasks without a component and tasks of this app
			if (name == null
					|| strPackageName.equals(service.getApplicationContext()
							.getPackageName())) {
				continue;
			}
			if (runningKillableMap.get(strPackageName) == null) {
				continue;
			}
			if (!SystemIntents.isActivityResolvable(service, name)) {
				continue;
			}

			// The check comes before add, so once eight tasks are kept the loop stops and later
			// tasks are not examined.
			if (listFiltered.size() >= 8) {
				break;
			}
			listFiltered.add(info);
		}

		// With no tasks the grid gets no adapter at all; killAllTasks and ToggleEditClickListener
		// check for that null adapter.
		if (listFiltered.size() > 0) {
			RecentTaskAdapter adapter = new RecentTaskAdapter(this,
					listFiltered);
			adapter.setCloseListener(new TaskKillListener(this));
			gridView.setAdapter(adapter);
		} else {
			gridView.setVisibility(View.GONE);
			window.findViewById(R.id.tv_no_recent).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Acts only when the grid holds at least one task. It shows a one-time tip, then starts
	 * RootKillAllRunnable on a new thread, which on success flips the adapter's close buttons
	 * through ToggleEditRunnable.
	 */
	public final void killAllTasks() {
		// reset service dismiss timeout
		service.handler.removeMessages(15);
		// Removing first leaves only one pending message 15, so each call moves it to 30 seconds
		// from now.
		service.handler.sendEmptyMessageDelayed(15, 30000L);

		final RecentTaskAdapter adapter = (RecentTaskAdapter) gridView.getAdapter();
		if (adapter != null && adapter.getCount() > 0) {
			// first run
			if (DeviceInfo.isFirstRun("kill_task")) {
				Toast.makeText(service, R.string.tips_first_kill_task,
						Toast.LENGTH_LONG).show();
			}
			Thread thread = new Thread(new RootKillAllRunnable(this, adapter));
			thread.start();
		}
	}

	/** launch the recent task */
	public final void launchTask(ActivityManager.RecentTaskInfo info) {
		// NEW_TASK is needed because the start comes from a service, not an activity. On a
		// SecurityException the intent is resolved and the package's launch intent is started
		// instead. A failure there, including a null launch intent, or any other exception ends in
		// an error toast, and the panel is hidden in every case.
		final Intent intent = info.baseIntent;
		try {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			service.startActivity(intent);
		} catch (SecurityException e) {
			e.printStackTrace();
			try {
				PackageManager pm = service.getPackageManager();
				// If resolveActivity finds nothing, no activity is started and no toast is shown.
				ResolveInfo activityInfo = pm.resolveActivity(intent, 0);
				if (activityInfo != null && activityInfo.activityInfo != null) {
					final Intent launchIntent = pm
							.getLaunchIntentForPackage(activityInfo.activityInfo.packageName);
					launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					service.startActivity(launchIntent);
				}
			} catch (Exception fallbackError) {
				fallbackError.printStackTrace();
				Toast.makeText(service.getApplicationContext(),
						service.getString(R.string.error_security_exception),
						Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(service.getApplicationContext(),
					service.getString(R.string.error_security_exception),
					Toast.LENGTH_LONG).show();
		}
		hide();
	}

	/**
	 * Centers the dialog: on a 1080x1920 screen with an 800x600 dialog, left is (1080-800)/2 = 140
	 * and top is (1920-600)/2 = 660. The dialog's layout params must be AbsoluteLayout params for
	 * the cast to succeed.
	 */
	public final void show4() {
		// show dialog on center of the screen
		int[] size = ScreenSizeUtils.getScreenSize(service);
		Resources resources = service.getResources();
		int width = resources.getDimensionPixelSize(R.dimen.width_recent_dialog);
		int height = resources.getDimensionPixelSize(R.dimen.height_recent_dialog);
		int left = (size[0] - width) / 2;
		int top = (size[1] - height) / 2;
		android.widget.AbsoluteLayout.LayoutParams params = (android.widget.AbsoluteLayout.LayoutParams) dialogWindow
				.getLayoutParams();
		params.x = left;
		params.y = top;
		dialogWindow.setLayoutParams(params);
		// The float button stays hidden while the panel shows; HideAnimationListener brings it
		// back. The anchored reveal below waits for a layout pass because it needs animView's
		// measured size.
		service.hideFloatButton();
		window.setVisibility(View.VISIBLE);
		// show with animator
		if (anchorView != null) {
			// we have tag info in view
			animView.getViewTreeObserver().addOnGlobalLayoutListener(
					new RevealAnimationListener(this));
		} else {
			// no anchor: animate from the float button
			animView.setVisibility(View.VISIBLE);
			WindowManager.LayoutParams batParams = (WindowManager.LayoutParams) service
					.getFloatButton().getLayoutParams();
			// Float button coordinates are made relative to the dialog so the show animation
			// starts at the button: with the button at (0, 500) and the dialog at (140, 660), they
			// are -140 and -160.
			int relativeX = batParams.x - left;
			int relativeY = batParams.y - top;
			PanelAnimationHelper.playShowAnimation(dialogWindow, relativeX,
					relativeY, null);
		}
		// reset service dismiss timeout
		service.handler.removeMessages(15);
		service.handler.sendEmptyMessageDelayed(15, 30000L);
	}

	/**
	 * Returns a View visibility constant, or -1 once a finished hide has cleared the window.
	 */
	public final int getVisibility() {
		return this.window != null ? this.window.getVisibility() : -1;
	}

	public final EasyTouchService getService() {
		return service;
	}

	/**
	 * The exit animation shrinks toward the float button, and HideAnimationListener then removes
	 * the window and shows the button again.
	 */
	public final void hide() {
		if (animating || window == null) {
			return;
		}
		// hide with animator
		WindowManager.LayoutParams batParams = (WindowManager.LayoutParams) service
				.getFloatButton().getLayoutParams();
		int centerX = batParams.x;
		int centerY = batParams.y;
		int dialogLeft = dialogWindow.getLeft();
		int dialogTop = dialogWindow.getTop();
		// Target is the button's center in dialog coordinates: with the button at (0, 500), 100 by
		// 100, and the dialog at (140, 660), relativeX = 0-140+50 = -90 and relativeY = 500-660+50
		// = -110.
		int relativeX = batParams.x - dialogLeft + batParams.width / 2;
		int relativeY = batParams.y - dialogTop + batParams.height / 2;
		PanelAnimationHelper.playHideAnimation(dialogWindow, relativeX,
				relativeY, new HideAnimationListener(this));
	}

	/**
	 * Same exit animation as hide, but HideAndLaunchListener makes the window GONE and asks the
	 * service to show the panel at position instead of restoring the float button.
	 */
	public final void hideAndNotify() {
		if (animating || window == null) {
			return;
		}
		// hide with animator
		WindowManager.LayoutParams batParams = (WindowManager.LayoutParams) service
				.getFloatButton().getLayoutParams();
		int centerX = batParams.x;
		int centerY = batParams.y;
		int dialogLeft = dialogWindow.getLeft();
		int dialogTop = dialogWindow.getTop();
		int relativeX = batParams.x - dialogLeft + batParams.width / 2;
		int relativeY = batParams.y - dialogTop + batParams.height / 2;
		PanelAnimationHelper.playHideAnimation(dialogWindow, relativeX,
				relativeY, new HideAndLaunchListener(this));
	}
}
