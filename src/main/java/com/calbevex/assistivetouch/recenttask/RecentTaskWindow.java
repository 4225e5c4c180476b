/*
 * Builds and drives a full-screen overlay listing at most eight launchable apps that have running
 * processes. The constructor inflates the view, attaches it to the window manager at once and
 * fills the grid. show2 centres the dialog and plays a reveal; hide and hideAndNotify collapse it
 * toward the floating button and leave the end to RemoveViewAnimatorListener or
 * HideAnimatorListener. isAnimating, flipped by those listeners, makes both close methods ignore
 * calls while a collapse runs. Package listeners reach the fields directly, and several
 * interactions restart the service's 30-second handler message 15.
 */
package com.calbevex.assistivetouch.recenttask;

import android.animation.Animator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.AbsoluteLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.helper.ScreenSizeUtils;
import com.calbevex.assistivetouch.recenttask.adapter.RecentTaskAdapter;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.assistivetouch.ui.WindowView;
import com.calbevex.easytouch.EasyTouchService;
import com.calbevex.simpletools.common.util.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public final class RecentTaskWindow {
	EasyTouchService service;
	private View dialogView;
	/**
	 * Set to null once the plain close has removed it; hide, hideAndNotify and getVisibility check
	 * for that.
	 */
	WindowView windowView;
	/**
	 * When non-null, show2 uses ShowLayoutListener and its tag must hold an ActionItem; when null,
	 * the reveal grows from the floating button.
	 */
	View anchorView;
	/**
	 * Passed back to service.showPanel when hideAndNotify finishes.
	 */
	int triggerId;

	GridView taskGrid;
	LinearLayout animLayout;
	/**
	 * True from a collapse animation's start until its end, since each animator listener flips it
	 * once at each point.
	 */
	boolean isAnimating = false;

	public RecentTaskWindow(EasyTouchService service, int triggerId, View anchorView) {
		this.service = service;
		this.triggerId = triggerId;
		this.anchorView = anchorView;
		LayoutInflater inflater = LayoutInflater.from(service);
		windowView = (WindowView) inflater.inflate(R.layout.layout_winodw_recent_task, null);

		dialogView = windowView.findViewById(R.id.lay_dialog_window);
		animLayout = (LinearLayout) windowView.findViewById(R.id.lay_dialog_window_anim);

		dialogView.setOnClickListener(new DismissClickListener(this));

		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		DeviceSettings.getInstance();
		service.getApplicationContext();
		// With the hide-when-screen-off setting the overlay uses the system error window type,
		// otherwise the system alert type.
		if (DeviceSettings.isHideWhenScreenOff()) {
			layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
		} else {
			layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		}
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.windowAnimations = android.R.style.Animation_Dialog;
		layoutParams.dimAmount = 1f;
		// -3 is PixelFormat.TRANSLUCENT, so transparent areas of the window stay see-through.
		layoutParams.format = -3;

		windowView.setLayoutParams(layoutParams);
		windowView.setKeyListener(new BackKeyListener(this));
		// Attached here in the constructor; show2 only changes visibility, and
		// RemoveViewAnimatorListener detaches it.
		service.windowManager.addView(windowView, layoutParams);
		taskGrid = (GridView) windowView.findViewById(R.id.gv_recent_task);
		taskGrid.setLongClickable(true);
		taskGrid.setOnTouchListener(new RecentTouchListener(this));
		// Taps on the window that no child handles either leave edit mode or close it; see
		// ToggleClickListener.
		windowView.setOnClickListener(new ToggleClickListener(this));

		ThemeManager.getInstance().setViewBackground(animLayout, service, "drawable-hdpi",
				"bg_recent_task");

		TextView recentView = (TextView) windowView.findViewById(R.id.tv_recent);
		recentView.setTextColor(ThemeManager.getInstance().readThemeColor(service, "values",
				"stylecolors", "color_hint_title", R.color.white));
		TextView noRecentView = (TextView) windowView.findViewById(R.id.tv_no_recent);
		noRecentView.setTextColor(ThemeManager.getInstance().readThemeColor(service, "values",
				"stylecolors", "color_hint_title", R.color.white));

		ArrayList<Intent> intents = new ArrayList<Intent>();
		ActivityManager activityManager = (ActivityManager) service
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> procList = activityManager.getRunningAppProcesses();
		PackageManager packageManager = service.getPackageManager();
		// Process names are looked up as package names; this app's own process and any name
		// without a launch intent are skipped.
		for (ActivityManager.RunningAppProcessInfo procInfo : procList) {
			if (procInfo.processName.equals(service.getApplicationContext().getPackageName())) {
				continue;
			}
			Intent launch = packageManager.getLaunchIntentForPackage(procInfo.processName);
			if (launch == null) {
				continue;
			}
			// The cap is checked only after a launch intent is found, so at most 8 entries are
			// kept, in the order the processes are returned.
			if (intents.size() >= 8) {
				break;
			}
			intents.add(launch);
		}

		// The adapter is set only when there are entries; otherwise the grid is hidden, the
		// no-recent text is shown and taskGrid keeps no adapter.
		if (intents.size() > 0) {
			RecentTaskAdapter adapter = new RecentTaskAdapter(this, intents);
			adapter.setOnCloseListener(new ItemKillListener(this));
			taskGrid.setAdapter(adapter);
		} else {
			taskGrid.setVisibility(View.GONE);
			windowView.findViewById(R.id.tv_no_recent).setVisibility(View.VISIBLE);
		}
	}

	public final EasyTouchService getService() {
		return service;
	}

	/**
	 * Starts the tapped app and then closes the window, whether or not the start worked.
	 */
	public final void launchIntent(Intent launch) {
		try {
			// Starting an activity from a service context needs FLAG_ACTIVITY_NEW_TASK.
			launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			service.startActivity(launch);
		} catch (SecurityException e) {
			e.printStackTrace();
			// On a SecurityException it retries with the launch intent of the package the same
			// intent resolves to. If that lookup returns null, addFlags throws and the toast below
			// is shown.
			try {
				PackageManager packageManager = service.getPackageManager();
				ResolveInfo resolveInfo = packageManager.resolveActivity(launch, 0);
				if (resolveInfo != null && resolveInfo.activityInfo != null) {
					Intent intent = packageManager
							.getLaunchIntentForPackage(resolveInfo.activityInfo.packageName);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					service.startActivity(intent);
				}
			} catch (Exception fallbackException) {
				fallbackException.printStackTrace();
				Toast.makeText(
						service.getApplicationContext(),
						service.getString(R.string.error_security_exception),
						Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(service.getApplicationContext(),
					service.getString(R.string.error_security_exception), Toast.LENGTH_LONG)
					.show();
		}
		this.hide();
	}

	/**
	 * Restarts the 30-second handler message and, when the grid has entries, checks access on a
	 * new thread, after which LoadResultRunnable toggles edit mode on success. The very first call
	 * also shows a tip toast.
	 */
	public final void killTasks() {
		service.handler.removeMessages(15);
		service.handler.sendEmptyMessageDelayed(15, 30 * 1000);
		RecentTaskAdapter adapter = (RecentTaskAdapter) taskGrid.getAdapter();
		if (adapter.getCount() > 0) {
			if (DeviceInfo.isFirstRun("kill_task")) {
				Toast.makeText(service, R.string.tips_first_kill_task, Toast.LENGTH_LONG)
						.show();
			}
			new Thread(new LoadTasksRunnable(this, adapter)).start();
		}
	}

	public final void show2() {
		Resources resources = service.getResources();
		int[] screenSize = ScreenSizeUtils.getScreenSize(service);
		int mPopWinWidth = resources.getDimensionPixelSize(R.dimen.width_recent_dialog);
		int mPopWinHeight = resources.getDimensionPixelSize(R.dimen.height_recent_dialog);
		// Centres the dialog: a 1080-pixel screen and a 900-pixel dialog give x = 90.
		int x = (screenSize[0] - mPopWinWidth) / 2;
		int y = (screenSize[1] - mPopWinHeight) / 2;
		AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) dialogView
				.getLayoutParams();
		params.x = x;
		params.y = y;
		dialogView.setLayoutParams(params);
		// The floating button stays hidden while the window is up; RemoveViewAnimatorListener
		// shows it again.
		service.hideFloatButton();
		windowView.setVisibility(View.VISIBLE);

		// The reveal waits for a layout pass so that animLayout has its real width and height.
		if (null != anchorView) {
			animLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ShowLayoutListener(this));
		} else {
			animLayout.getViewTreeObserver()
					.addOnGlobalLayoutListener(new ShowRevealLayoutListener(this, x, params, y));
		}
		service.handler.removeMessages(15);
		service.handler.sendEmptyMessageDelayed(15, 30 * 1000);
	}

	/**
	 * Returns -1 once the plain close has removed the window, otherwise the view's visibility
	 * constant.
	 */
	public final int getVisibility() {
		if (windowView != null) {
			return windowView.getVisibility();
		} else {
			return -1;
		}
	}

	/**
	 * Collapses the dialog into the floating button in 230 ms, then RemoveViewAnimatorListener
	 * detaches the window.
	 */
	public final void hide() {
		if (isAnimating) {
			return;
		}
		if (null == windowView) {
			return;
		}
		WindowManager.LayoutParams buttonLayoutParams = (WindowManager.LayoutParams) service
				.getFloatButton().getLayoutParams();
		int btnx = buttonLayoutParams.x;
		int btny = buttonLayoutParams.y;
		AbsoluteLayout.LayoutParams dialogLayoutParams = (AbsoluteLayout.LayoutParams) dialogView
				.getLayoutParams();

		// This is the button centre in dialog coordinates, clamped to the dialog's layout width:
		// button x 1000, width 100, dialog x 90 and width 900 give 960, which is clamped to 900.
		int cx = btnx - dialogLayoutParams.x + buttonLayoutParams.width / 2;
		if (cx < 0) {
			cx = 0;
		} else if (cx > dialogLayoutParams.width) {
			cx = dialogLayoutParams.width;
		}
		int cy = btny - dialogLayoutParams.y + buttonLayoutParams.height / 2;
		if (cy < 0) {
			cy = 0;
		} else if (cy > dialogLayoutParams.height) {
			cy = dialogLayoutParams.height;
		}
		int width = dialogView.getWidth();
		int height = dialogView.getHeight();

		// The start radius reaches the corner farthest from the centre, so the whole dialog is
		// covered; the end radius is half the button's diagonal.
		float radius = (float) Math.hypot(Math.max(Math.abs(width - cx), cx),
				Math.max(Math.abs(height - cy), cy));
		Animator anim = ViewAnimationUtils.createCircularReveal(dialogView, cx, cy, radius,
				(float) Math.hypot(buttonLayoutParams.width / 2, buttonLayoutParams.height / 2));
		anim.addListener(new RemoveViewAnimatorListener(this));
		anim.setInterpolator(new AccelerateInterpolator(2f));
		anim.setDuration(230);
		anim.start();
	}

	/**
	 * Same collapse as hide, but HideAnimatorListener keeps the window attached, only makes it
	 * GONE and shows the service panel for triggerId.
	 */
	public final void hideAndNotify() {
		if (isAnimating) {
			return;
		}
		if (null == windowView) {
			return;
		}
		WindowManager.LayoutParams buttonLayoutParams = (WindowManager.LayoutParams) service
				.getFloatButton().getLayoutParams();
		int btnx = buttonLayoutParams.x;
		int btny = buttonLayoutParams.y;
		AbsoluteLayout.LayoutParams dialogLayoutParams = (AbsoluteLayout.LayoutParams) dialogView
				.getLayoutParams();

		int cx = btnx - dialogLayoutParams.x + buttonLayoutParams.width / 2;
		if (cx < 0) {
			cx = 0;
		} else if (cx > dialogLayoutParams.width) {
			cx = dialogLayoutParams.width;
		}
		int cy = btny - dialogLayoutParams.y + buttonLayoutParams.height / 2;
		if (cy < 0) {
			cy = 0;
		} else if (cy > dialogLayoutParams.height) {
			cy = dialogLayoutParams.height;
		}
		int width = dialogView.getWidth();
		int height = dialogView.getHeight();

		float radius = (float) Math.hypot(Math.max(Math.abs(width - cx), cx),
				Math.max(Math.abs(height - cy), cy));
		Animator anim = ViewAnimationUtils.createCircularReveal(dialogView, cx, cy, radius,
				(float) Math.hypot(buttonLayoutParams.width / 2, buttonLayoutParams.height / 2));
		anim.addListener(new HideAnimatorListener(this));
		anim.setInterpolator(new AccelerateInterpolator(2f));
		anim.setDuration(230);
		anim.start();
	}
}
