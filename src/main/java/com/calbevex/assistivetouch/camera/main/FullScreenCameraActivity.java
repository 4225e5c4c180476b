/*
 * Shows a portrait, full-screen camera preview and leaves the camera work to a CameraController,
 * which onCreate builds first and then hands every view it drives. The surface callbacks pass the
 * preview's SurfaceHolder to the controller and start the preview only once a surface exists and
 * the controller reports an open camera that is not stopped. onResume and onPause mirror each
 * other: the touch controller, the float-button broadcasts, controller resume or pause, and a
 * keep-screen-on timeout that is re-armed on every user interaction. The return and expand buttons
 * leave this screen, and a tap on the preview frame takes a picture.
 */
package com.calbevex.assistivetouch.camera.main;

import android.content.Intent;
import android.content.pm.ActivityInfo;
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
import com.calbevex.assistivetouch.camera.utils.FullScreenPreviewFrameLayout;
import com.calbevex.assistivetouch.camera.utils.RotateImageView;
import com.calbevex.easytouch.Application;
import com.calbevex.easytouch.EasyTouchService;
import com.calbevex.simpletools.common.BaseActivity;

import com.analytics.tracker.AnalyticsTracker;
import com.stats.tracker.EventTracker;

import java.util.HashMap;

@SuppressWarnings("deprecation")
public class FullScreenCameraActivity extends BaseActivity implements
		SurfaceHolder.Callback, View.OnClickListener {
	private static final String TAG = FullScreenCameraActivity.class
			.getSimpleName();

	/**
	 * Package-private and assigned in onCreate before any listener or surface callback is
	 * registered, so later callbacks use it without a null check.
	 */
	CameraController controller;

	private SurfaceView preview;
	private RotateImageView thumbnail;
	private ImageView returnButton;
	private ImageView expandButton;

	private TextView hintView;

	private FullScreenPreviewFrameLayout frameLayout;

	private FocusRectangle focusRectangle;

	private View loadingView;

	/**
	 * Built at field initialisation, so it already exists when onCreate passes it to the
	 * controller and when resetTimeout posts to it.
	 */
	public Handler handler = new CameraHandler(this);

	// Keep the screen on and restart the delayed timeout message
	private void resetTimeout() {
		// Removing any pending message 2 first keeps at most one queued, so each call moves the
		// deadline to 120000 ms (two minutes) from now instead of stacking messages.
		handler.removeMessages(2);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		handler.sendEmptyMessageDelayed(2, 120000L);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Set request camera screen orientation to portrait
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		setContentView(R.layout.activity_fullscreen_camera);

		// Must come before the view lookups below, because each view is handed straight to this
		// controller.
		controller = new CameraController(this, handler,
				(Application) getApplication());

		controller.setFullScreen(true);

		preview = (SurfaceView) findViewById(R.id.fullscreen_camera_preview);

		final SurfaceHolder holder = preview.getHolder();
		holder.addCallback(this);
		// Legacy surface type that older Android releases need for a camera preview; newer
		// releases set it themselves and ignore the call.
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		// Return Button
		returnButton = (ImageView) findViewById(R.id.fullscreen_camera_return);
		returnButton.setOnClickListener(this);
		controller.setReturnButton(returnButton);

		// Expand Button
		expandButton = (ImageView) findViewById(R.id.fullscreen_camera_expand);
		expandButton.setOnClickListener(this);
		controller.setExpandButton(expandButton);

		// Hint TextView
		hintView = (TextView) findViewById(R.id.fullscreen_camera_hint);
		controller.setHintView(hintView);

		// Review Thumbnail
		thumbnail = (RotateImageView) findViewById(R.id.fullscreen_camera_review_thumbnail);
		thumbnail.setOnClickListener(this);
		controller.setThumbnailView(thumbnail);

		// Focus Rectangle
		focusRectangle = (FocusRectangle) findViewById(R.id.fullscreen_camera_focus_rectangle);
		controller.setFocusRectangle(focusRectangle);

		frameLayout = (FullScreenPreviewFrameLayout) findViewById(R.id.fullscreen_frame_camera);
		// Press changes go to the controller, while clicks come back to onClick, where a tap on
		// this frame takes a picture.
		frameLayout.setOnPressedChangeListener(controller);
		frameLayout.setOnClickListener(this);
		controller.setFullScreenPreviewFrame(frameLayout);

		loadingView = findViewById(R.id.fullscreen_cameraloading);
		controller.setLoadingView(loadingView);

		@SuppressWarnings("deprecation")
		Display display = getWindowManager().getDefaultDisplay();
		// Display size in pixels, read once here and not updated if the window later changes size.
		controller.setScreenWidth(display.getWidth());
		controller.setScreenHeight(display.getHeight());

		// Set motion animation
		overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs after super.onDestroy, as the last step of this activity's teardown.
		controller.unregisterMediaReceiver();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Back leaves the camera and broadcasts for the float dialog to reopen, and the event is
		// still passed on to super.onKeyDown afterwards.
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

		// A new intent can arrive while this instance is reused, so the hide broadcast is sent
		// again to keep the float button hidden.
		Intent hideIntent = new Intent();
		hideIntent.setAction(EasyTouchService.HIDE_FLOATBUTTON_ACTION);
		sendBroadcast(hideIntent);
	}

	@Override
	protected void onPause() {
		super.onPause();

		((Application) getApplication()).disableTouchController();
		// Teardown reverses onResume: the camera is paused, the pending timeout is removed and the
		// screen may sleep, then the float button is shown with force_show 1.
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

		// The controller resumes after the hide broadcast, and only then is the timeout armed with
		// the screen kept on.
		controller.resume();

		// Keep the screen on and restart the timeout
		resetTimeout();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.fullscreen_camera_return:
			// Return to previous activity
			finish();
			overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);

			Intent intent = new Intent();
			intent.setAction(EasyTouchService.ACTION_OPEN_FLOAT_DIALOG);
			sendBroadcast(intent);
			break;
		case R.id.fullscreen_camera_expand:
			// End fullscreen activity
			finish();
			overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);

			// Started from the application context, which has no task of its own, hence
			// FLAG_ACTIVITY_NEW_TASK.
			Intent panelintent = new Intent(getApplicationContext(),
					PanelScreenCameraActivity.class);
			panelintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(panelintent);

			Intent resetIntent = new Intent();
			resetIntent
					.setAction(EasyTouchService.RESET_FULLSCREEN_FLAG_ACTION);
			// cleanflag is true when leaving full screen; the panel activity sends false when it
			// expands.
			resetIntent.putExtra("cleanflag", true);
			sendBroadcast(resetIntent);
			break;
		case R.id.fullscreen_camera_review_thumbnail:
			controller.reviewPicture();
			break;
		case R.id.fullscreen_frame_camera:
			// One tap both shoots and logs the capture twice, once per tracker, tagged
			// full_screen.
			controller.takePicture();

			HashMap<String, String> map = new HashMap<String, String>();
			map.put("status", "full_screen");
			AnalyticsTracker.onEvent(
					getApplicationContext(),
					"take_capture",
					map);
			EventTracker.trackEvent(getApplicationContext(),
					"take_capture", "full_screen");
			break;
		}
	}

	@Override
	public void onUserInteraction() {
		super.onUserInteraction();

		// Any touch or key press pushes the timeout back, so the screen stays on while the user is
		// active.
		resetTimeout();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// Without a surface, neither the holder nor a preview start is handed to the controller.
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
		// The controller is told when the surface goes away, because the preview can no longer
		// draw to it.
		controller.onSurfaceDestroyed();
	}
}
