/*
 * Floating overlay button shown in a WindowManager window. It is an ImageButton filling the
 * layout, inset by dotMargin, plus an 11 dp dot pinned to the top-right corner and hidden at
 * first. Each position change goes out two ways: a Message to handler with x in arg1 and y in
 * arg2, and an ACTION_BUTTON_LOCATION broadcast whose coordinates are clamped to the screen.
 * Touches pass through onTouchEvent to a GestureDetector, and an ACTION_UP after enableOpenPanel
 * starts an EdgeSnapThread with the raw touch point. Several methods cast getLayoutParams() to
 * WindowManager.LayoutParams, so the view must be attached through a WindowManager before they
 * run.
 */
package com.calbevex.assistivetouch.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.jj.helpdesk.request.HelpdeskRequest;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.helper.DisplayUtils;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.easytouch.EasyTouchService;
import com.calbevex.simpletools.common.pref.PrefHelper;

public class FloatImageButton extends RelativeLayout {

	private ImageButton button;
	private int topOffset, edgeMargin, dotMargin;
	private int orientation;
	private GestureDetector gestureDetector;
	ActionCallback homeListener;
	SingleTapListener moveListener;
	public float dragX, dragY;
	DoubleTapListener dragListener;
	Handler handler;
	private ImageView redDot;
	boolean shouldOpenPanel = false, optionalPosition = false, animationEnabled = true;
	int screenWidth, screenHeight;
	private int tolerance;
	long lastEventTime;
	Context context;
	WindowManager windowManager;
	private LongPressListener touchCallback;
	RequestQueue requestQueue;

	public FloatImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		handler = new FloatButtonPositionHandler(this);
		init(context);
	}

	public FloatImageButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		handler = new FloatButtonPositionHandler(this);
		init(context);
	}

	/**
	 * This constructor takes windowManager from the caller; the other two obtain it from the
	 * context before init().
	 */
	public FloatImageButton(Context context, WindowManager w) {
		super(context);
		windowManager = w;
		handler = new FloatButtonPositionHandler(this);
		init(context);
	}

	/**
	 * Clamps both coordinates with clampX and clampY before broadcasting them as location_x and
	 * location_y. Callers that also post a handler Message give it the unclamped values.
	 */
	final void sendPositionBroadcast(int left, int top) {
		int x = clampX(left);
		int y = clampY(top);

		Intent i = new Intent(EasyTouchService.ACTION_BUTTON_LOCATION);
		i.putExtra("location_x", x);
		i.putExtra("location_y", y);
		context.sendBroadcast(i);
	}

	private void init(Context context) {
		this.context = context;
		DeviceSettings.getInstance();

		// Read once here, so a later change to the optional_position preference does not affect
		// this instance.
		optionalPosition = PrefHelper.getBoolean("optional_position", false);

		orientation = context.getResources().getConfiguration().orientation;
		gestureDetector = new GestureDetector(context, new FloatButtonGestureListener(this));
		topOffset = 0;
		edgeMargin = DisplayUtils.dpToPx(this.context, 0.0F);
		tolerance = DisplayUtils.dpToPx(this.context, 6.0F);
		dotMargin = DisplayUtils.dpToPx(this.context, 2.0F);

		// Cached screen size used by clampX, clampY, isOnLeft, getSnapDistance and the last step
		// of animateToEdge. Only snapToEdge refreshes it.
		DisplayMetrics dm = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		button = new ImageButton(context);
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		lp.addRule(ALIGN_PARENT_LEFT);
		lp.addRule(ALIGN_PARENT_BOTTOM);
		// Insetting the button by dotMargin on every side lets the dot, aligned to the parent's
		// top-right corner, overlap the button's corner.
		lp.leftMargin = dotMargin;
		lp.rightMargin = dotMargin;
		lp.topMargin = dotMargin;
		lp.bottomMargin = dotMargin;
		// Not clickable, so the child does not consume touches and they reach this layout's
		// onTouchEvent.
		button.setClickable(false);
		addView(button, lp);
		button.setFocusable(false);

		redDot = new ImageView(context);
		ThemeManager mThemeManager = ThemeManager.getInstance();
		mThemeManager.setImageBackgroundAt(redDot, this.context.getApplicationContext(), "drawable-hdpi", "helpdesk_red_dot", 1);
		LayoutParams redDotLp = new LayoutParams(DisplayUtils.dpToPx(this.context, 11.0F), DisplayUtils.dpToPx(this.context, 11.0F));
		redDotLp.addRule(ALIGN_PARENT_RIGHT);
		redDotLp.addRule(ALIGN_PARENT_TOP);
		redDot.setClickable(false);
		addView(redDot, redDotLp);
		redDot.setFocusable(false);
		redDot.setVisibility(View.GONE);
	}

	/**
	 * Moves the button step by step towards an edge. Direction 0 is up, 1 is
	 * down, 2 is left and 3 is right; with optional positioning the button is
	 * placed at the touch point instead.
	 */
	static void animateToEdge(FloatImageButton button, int size, int leftDistance, int rightDistance,
			int topDistance, int bottomDistance, int touchX, int touchY, int direction) {
		// Makes a single placement that centres the button horizontally on the touch with its
		// bottom edge at touchY, followed by the same 20 ms pause as an animation step.
		if (button.optionalPosition) {
			int x = touchX - size / 2;
			int y = touchY - size;
			Message msg = button.handler.obtainMessage();
			msg.arg1 = x;
			msg.arg2 = y;
			button.sendPositionBroadcast(x, y);
			msg.sendToTarget();
			try {
				Thread.sleep(20L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		} else {
			switch (direction) {
			case 0: {
				int steps;
				// steps is the ceiling of topDistance / 30. For 75 that is 2 plus 1 for the
				// remainder 15, giving 3; 60 gives exactly 2; 0 gives 0. The loop runs steps + 1
				// times, so even a distance of 0 posts one message.
				if (topDistance / 30 > 0) {
					steps = topDistance / 30;
				} else {
					steps = 0;
				}
				if (topDistance % 30 > 0) {
					steps++;
				}
				// Each pass moves 30 px further and sleeps 20 ms, blocking the calling thread
				// about 20 ms per step. For 75 px the y values are touchY - size, then 30 and 60
				// less, and the last pass forces 0.
				for (int step = 0; step <= steps; step++) {
					int x = touchX - size / 2;
					Message msg = button.handler.obtainMessage();
					msg.arg1 = x;
					msg.arg2 = touchY - step * 30 - size;
					// Only the final step snaps exactly to the edge and is broadcast, so listeners
					// see only the end position.
					if (steps == step) {
						msg.arg2 = 0;
						button.sendPositionBroadcast(x, 0);
					}
					msg.sendToTarget();
					try {
						Thread.sleep(20L);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				break;
			}
			case 1: {
				int steps;
				if (bottomDistance / 30 > 0) {
					steps = bottomDistance / 30;
				} else {
					steps = 0;
				}
				if (bottomDistance % 30 > 0) {
					steps++;
				}
				for (int step = 0; step <= steps; step++) {
					int x = touchX - size / 2;
					Message msg = button.handler.obtainMessage();
					msg.arg1 = x;
					// Downward steps are measured from touchY. The final step sets the top to
					// screenHeight - size, so the bottom edge meets the screen.
					msg.arg2 = step * 30 + touchY;
					if (steps == step) {
						msg.arg2 = button.screenHeight - size;
						button.sendPositionBroadcast(x, button.screenHeight - size);
					}
					msg.sendToTarget();
					try {
						Thread.sleep(20L);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				break;
			}
			case 2: {
				int steps;
				if (leftDistance / 30 > 0) {
					steps = leftDistance / 30;
				} else {
					steps = 0;
				}
				if (leftDistance % 30 > 0) {
					steps++;
				}
				for (int step = 0; step <= steps; step++) {
					// Horizontal moves keep y at touchY - size and shift x 30 px per step. The
					// last step pins x to 0 here and to screenWidth - size in the rightward case.
					int x = touchX - size / 2 - step * 30;
					int y = touchY - size;
					Message msg = button.handler.obtainMessage();
					msg.arg1 = x;
					msg.arg2 = y;
					if (steps == step) {
						msg.arg1 = 0;
						button.sendPositionBroadcast(0, y);
					}
					msg.sendToTarget();
					try {
						Thread.sleep(20L);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				break;
			}
			case 3: {
				int steps;
				if (rightDistance / 30 > 0) {
					steps = rightDistance / 30;
				} else {
					steps = 0;
				}
				if (rightDistance % 30 > 0) {
					steps++;
				}
				for (int step = 0; step <= steps; step++) {
					int x = touchX - size / 2 + step * 30;
					int y = touchY - size;
					Message msg = button.handler.obtainMessage();
					msg.arg1 = x;
					msg.arg2 = y;
					if (steps == step) {
						msg.arg1 = button.screenWidth - size;
						button.sendPositionBroadcast(button.screenWidth - size, y);
					}
					msg.sendToTarget();
					try {
						Thread.sleep(20L);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				break;
			}
			default:
				break;
			}
		}
	}

	/**
	 * Keeps x between edgeMargin and screenWidth - edgeMargin - width. With screenWidth 1080,
	 * edgeMargin 0 and width 150, 1000 becomes 930, -20 becomes 0 and 500 stays 500.
	 */
	final int clampX(int x) {
		int clampedX = x;
		int rightBound = screenWidth - edgeMargin - getLayoutParams().width;
		if (x < edgeMargin) {
			clampedX = edgeMargin;
		} else if (x > rightBound) {
			clampedX = rightBound;
		}

		return clampedX;
	}

	/**
	 * The lower bound is edgeMargin, but the upper bound subtracts topOffset (0 from init). With
	 * screenHeight 1920 and height 150 the upper bound is 1770.
	 */
	final int clampY(int y) {
		int clampedY = y;
		int bottomBound = screenHeight - topOffset - getLayoutParams().height;
		if (y < edgeMargin) {
			clampedY = edgeMargin;
		} else if (y > bottomBound) {
			clampedY = bottomBound;
		}

		return clampedY;
	}

	/**
	 * Builds a new Volley RequestQueue on each call and keeps only the latest one in requestQueue.
	 * The response goes to a ChatIdResponseListener bound to this button.
	 */
	static void requestLogin(FloatImageButton button) {
		button.requestQueue = Volley.newRequestQueue(button.context);
		ChatIdResponseListener listener = new ChatIdResponseListener(button);
		HelpdeskRequest request = new HelpdeskRequest("http://helpdesk.example/api/user/login", button.context,
				listener, null);
		button.requestQueue.add(request);
	}

	static boolean enableOpenPanel(FloatImageButton button) {
		button.shouldOpenPanel = true;
		return true;
	}

	public final ImageButton getButton() {
		return button;
	}

	public final void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	public final void setHomeListener(ActionCallback l) {
		homeListener = l;
	}

	public final void setDragListener(DoubleTapListener l) {
		dragListener = l;
	}

	public final void setMoveListener(SingleTapListener l) {
		moveListener = l;
	}

	public final void setTouchCallback(LongPressListener c) {
		touchCallback = c;
	}

	/**
	 * isShown() also reflects ancestors and attachment, so while the button itself is not shown, a
	 * request to show still sets the dot VISIBLE.
	 */
	public final void setRedDotVisible(boolean show) {
		if (show != redDot.isShown()) {
			redDot.setVisibility(show ? View.VISIBLE : View.GONE);
		}
	}

	public final int getOrientation() {
		return orientation;
	}

	/**
	 * Shifts x by the given pixels from the current window x and leaves y unchanged. The handler
	 * receives the raw sum, while the broadcast is clamped.
	 */
	public final void moveBy(int x) {
		WindowManager.LayoutParams lp = (WindowManager.LayoutParams) getLayoutParams();
		Message msg = handler.obtainMessage();
		msg.arg1 = lp.x + x;
		msg.arg2 = lp.y;
		sendPositionBroadcast(lp.x + x, lp.y);
		msg.sendToTarget();
	}

	public final void snapToEdge() {
		DisplayMetrics dm = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		final WindowManager.LayoutParams lp = (WindowManager.LayoutParams) getLayoutParams();
		int w = lp.width;

		// the position is still relative to the previous orientation
		if (optionalPosition) {
			// Scales the far corner (x + w) by the new width-to-height ratio and subtracts w
			// again, multiplying before dividing to keep integer precision. Going from 1080x1920
			// to 1920x1080 with w 150 and x 300: 450 * 1920 / 1080 = 800, and 800 - 150 + 1 = 651.
			lp.x = (lp.x + w) * screenWidth / screenHeight - w + 1;
			lp.y = (lp.y + w) * screenHeight / screenWidth - w;
		} else {
			boolean left = lp.x <= edgeMargin;
			boolean up = lp.y <= edgeMargin;
			// Uses screenHeight because after rotation the new height equals the old width. With
			// old width 1080, w 150 and x 930 the gap is 0, so the button counts as being on the
			// right edge.
			boolean right = screenHeight - w - lp.x <= edgeMargin;
			if (left || right) {
				lp.x = left ? edgeMargin : screenWidth - w - edgeMargin;
				lp.y = lp.y * screenHeight / screenWidth;
			} else {
				lp.y = up ? edgeMargin : screenHeight - w - edgeMargin;
				lp.x = lp.x * screenWidth / screenHeight;
			}
		}

		windowManager.updateViewLayout(this, lp);
		sendPositionBroadcast(lp.x, lp.y);
	}

	public final int getEdgeMargin() {
		return edgeMargin;
	}

	public final int getTopOffset() {
		return topOffset;
	}

	/**
	 * True when the gap to the right edge is at least the gap to the left edge, so a centred
	 * button counts as left.
	 */
	public final boolean isOnLeft() {
		WindowManager.LayoutParams lp = (WindowManager.LayoutParams) getLayoutParams();
		return (screenWidth - (lp.x + this.getWidth()) >= (lp.x));
	}

	/**
	 * Measures the gap to the opposite edge. If that gap is below the shorter screen side minus
	 * two button widths plus tolerance, it returns the shortfall: negative on the left, positive
	 * on the right, otherwise 0.
	 */
	public final int getSnapDistance() {
		final WindowManager.LayoutParams lp = (WindowManager.LayoutParams) getLayoutParams();
		boolean isOnLeft = isOnLeft();
		int distance = (screenWidth - (lp.x + this.getWidth()));
		if (!isOnLeft) {
			distance = lp.x;
		}
		int snapDistance = 0;
		// With a short side of 1080, width 150 and tolerance 18 the limit is 798. A left button at
		// x 200 leaves a gap of 730, so the result is -68.
		int buttonWidth = (screenHeight > screenWidth ? screenWidth : screenHeight) - this.getWidth() * 2 + tolerance;
		if (distance < buttonWidth) {
			snapDistance = isOnLeft ? distance - buttonWidth : buttonWidth - distance;
		}
		return snapDistance;
	}

	public final int getDotMargin() {
		return dotMargin;
	}

	public final void disableAnimation() {
		animationEnabled = false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Runs on every event, including ACTION_MOVE, so setTouchCallback must be called before
		// the first touch.
		touchCallback.onLongPress();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			setSelected(true);
			break;
		case MotionEvent.ACTION_UP:
			setSelected(false);
			if (shouldOpenPanel) {
				shouldOpenPanel = false;
				// Raw coordinates are screen-relative, matching the window position.
				// EdgeSnapThread takes y before x.
				int touchX = (int) event.getRawX();
				int touchY = (int) event.getRawY();
				if (animationEnabled) {
					(new EdgeSnapThread(this, touchY, touchX)).start();
				}
			}
			break;
		}
		return gestureDetector.onTouchEvent(event);
	}
}
