/*
 * Shows the camera in a smaller portrait panel that closes when the user touches outside it, with
 * a CameraController doing the camera work. onCreate builds the controller first and then hands it
 * every view it drives; the surface callbacks pass the preview's SurfaceHolder along and start the
 * preview only when a surface exists and the controller reports an open camera that is not
 * stopped. onResume and onPause mirror each other through the touch controller, float-button
 * broadcasts, controller resume or pause and a two-minute keep-screen-on timeout. The expand
 * button swaps this panel for the full-screen activity, and a tap on the preview frame takes a
 * picture.
 */
package com.calbevex.assistivetouch.camera.main;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.camera.utils.FocusRectangle;
import com.calbevex.assistivetouch.camera.utils.PreviewFrameLayout;
import com.calbevex.assistivetouch.camera.utils.RotateImageView;
import com.calbevex.easytouch.Application;
import com.calbevex.easytouch.EasyTouchService;
import com.calbevex.simpletools.common.BaseActivity;

import com.analytics.tracker.AnalyticsTracker;
import com.stats.tracker.EventTracker;

import java.util.HashMap;

public class PanelScreenCameraActivity extends BaseActivity implements
		SurfaceHolder.Callback, View.OnClickListener {
	private static final String TAG = PanelScreenCameraActivity.class
			.getSimpleName();

	/**
	 * Package-private and set in onCreate before any listener or surface callback is registered,
	 * so each later callback can rely on it.
	 */
	CameraController controller;

	private SurfaceView preview;
	private RotateImageView thumbnail;
	private ImageView returnButton;
	private ImageView expandButton;

	private TextView hintView;

	private PreviewFrameLayout frameLayout;

	private FocusRectangle focusRectangle;

	private View loadingView;

	/**
	 * Exists from field initialisation, so it is ready when onCreate hands it to the controller
	 * and when resetTimeout posts to it.
	 */
	public Handler handler = new PanelCameraHandler(this);

	// Keep the screen on and restart the delayed timeout message
	private void resetTimeout() {
		// Clearing pending message 2 before posting keeps a single timeout queued; each call
		// restarts the 120000 ms (two-minute) countdown.
		handler.removeMessages(2);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		handler.sendEmptyMessageDelayed(2, 120000L);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Touch outside the view, exit current activity
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// setFinishOnTouchOutside exists only from Honeycomb on, so older releases skip it and
			// the panel stays open on outside touches.
			setFinishOnTouchOutside(true);
		}

		// Set request camera screen orientation to portrait
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		setContentView(R.layout.activity_panel_camera);

		controller = new CameraController(this, handler,
				(Application) getApplication());

		// false puts the controller in panel mode; the full-screen activity passes true.
		controller.setFullScreen(false);

		preview = (SurfaceView) findViewById(R.id.panel_camera_preview);

		final SurfaceHolder holder = preview.getHolder();
		holder.addCallback(this);
		// Older Android releases need this legacy surface type for a camera preview; newer ones
		// set it themselves.
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		// Return Button
		returnButton = (ImageView) findViewById(R.id.panel_camera_return);
		returnButton.setOnClickListener(this);
		controller.setReturnButton(returnButton);

		// Expand Button
		expandButton = (ImageView) findViewById(R.id.panel_camera_expand);
		expandButton.setOnClickListener(this);
		controller.setExpandButton(expandButton);

		// Hint TextView
		hintView = (TextView) findViewById(R.id.panel_tv_floatbutton_camerahint);
		controller.setHintView(hintView);

		// Review Thumbnail
		thumbnail = (RotateImageView) findViewById(R.id.panel_camera_review_thumbnail);
		thumbnail.setOnClickListener(this);
		controller.setThumbnailView(thumbnail);

		// Focus Rectangle
		focusRectangle = (FocusRectangle) findViewById(R.id.panel_camera_focus_rectangle);
		controller.setFocusRectangle(focusRectangle);

		frameLayout = (PreviewFrameLayout) findViewById(R.id.panel_lay_frame_camera);
		// The frame reports to the controller through its listener and sends clicks to onClick,
		// where a tap shoots a picture.
		frameLayout.setListener(controller);
		frameLayout.setOnClickListener(this);
		controller.setPreviewFrame(frameLayout);

		loadingView = findViewById(R.id.panel_cameraloading);
		controller.setLoadingView(loadingView);

		@SuppressWarnings("deprecation")
		Display display = getWindowManager().getDefaultDisplay();
		// Read once at creation, in pixels; later window size changes are not passed on.
		controller.setScreenWidth(display.getWidth());
		controller.setScreenHeight(display.getHeight());

		// Set motion animation
		overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The controller's media receiver is released after super.onDestroy, ending this
		// activity's teardown.
		controller.unregisterMediaReceiver();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Back closes the panel and asks for the float dialog to reopen, then still forwards the
		// event to super.onKeyDown.
		case KeyEvent.KEYCODE_BACK:
			finish();
			overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);

			Intent intent = new Intent();
			intent.setAction(EasyTouchService.ACTION_OPEN_FLOAT_DIALOG);
			sendBroadcast(intent);
			break;
		default:
			break;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Sent again when an existing instance receives a new intent, so the float button stays
		// hidden while the panel is showing.
		Intent hideIntent = new Intent();
		hideIntent.setAction(EasyTouchService.HIDE_FLOATBUTTON_ACTION);
		sendBroadcast(hideIntent);
	}

	@Override
	protected void onPause() {
		super.onPause();

		((Application) getApplication()).disableTouchController();
		// Mirrors onResume in reverse: camera paused, timeout message dropped, screen allowed to
		// sleep, then the float button forced visible with force_show 1.
		controller.pause();

		handler.removeMessages(2);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Show floatbutton
		Intent intent = new Intent();
		intent.setAction(EasyTouchService.ACTION_SHOW_FLOATBUTTON);
		intent.putExtra("force_show", 1);
		sendBroadcast(intent);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onResume() {
		super.onResume();

		((Application) getApplication()).enableTouchController();

		Intent hideIntent = new Intent();
		hideIntent.setAction(EasyTouchService.HIDE_FLOATBUTTON_ACTION);
		sendBroadcast(hideIntent);

		// Resumes after the hide broadcast, then resetTimeout keeps the screen on and arms the
		// timeout.
		controller.resume();

		// Keep the screen on and restart the timeout
		resetTimeout();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.panel_camera_return:
			// Return to previous activity
			finish();
			overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);

			Intent intent = new Intent();
			intent.setAction(EasyTouchService.ACTION_OPEN_FLOAT_DIALOG);
			sendBroadcast(intent);
			break;
		case R.id.panel_camera_expand:
			// End panel activity
			finish();
			overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);

			// Start fullscreen activity
			Intent fullintent = new Intent(getApplicationContext(),
					FullScreenCameraActivity.class);
			fullintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(fullintent);

			Intent resetIntent = new Intent();
			resetIntent
					.setAction(EasyTouchService.RESET_FULLSCREEN_FLAG_ACTION);
			// The panel sends cleanflag false on expanding, the full-screen activity sends true
			// when returning to the panel.
			resetIntent.putExtra("cleanflag", false);
			sendBroadcast(resetIntent);
			break;
		case R.id.panel_camera_review_thumbnail:
			Intent showIntent = new Intent();
			showIntent.setAction(EasyTouchService.ACTION_SHOW_FLOATBUTTON);
			// Unlike onPause, this shows the float button with force_show 0 before the controller
			// opens the picture review.
			showIntent.putExtra("force_show", 0);
			sendBroadcast(showIntent);
			controller.reviewPicture();
			break;
		case R.id.panel_lay_frame_camera:
			// Each tap shoots and then records the capture with both trackers, tagged
			// panel_screen.
			controller.takePicture();

			HashMap<String, String> map = new HashMap<String, String>();
			map.put("status", "panel_screen");
			AnalyticsTracker.onEvent(
					getApplicationContext(),
					"take_capture",
					map);
			EventTracker.trackEvent(getApplicationContext(),
					"take_capture", "panel_screen");
			break;
		}
	}

	@Override
	public void onUserInteraction() {
		super.onUserInteraction();

		// Every touch or key press restarts the timeout while the user is active.
		resetTimeout();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// Returns early when there is no surface, so neither the holder nor a preview start
		// reaches the controller.
		if (holder.getSurface() == null)
			return;

		controller.setSurfaceHolder(holder);

		// Start the preview when the camera is open and not previewing yet
		if (controller.camera != null && !controller.stopped) {
			controller.startPreview(holder);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Lets the controller react when the preview surface is gone and can no longer be drawn
		// to.
		controller.onSurfaceDestroyed();
	}
}
