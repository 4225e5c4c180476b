/*
 * ViewGroup that needs one FrameLayout child with id fullscreen_frame. onFinishInflate looks the
 * child up and stores it, and onLayout measures it to exactly this view's size and centres it.
 * Pressed-state changes are caught in drawableStateChanged and reported to an optional
 * OnPressedChangeListener. A press is reported at once, while a release is posted to the view's
 * message queue through PressedChangeRunnable. The pressed field remembers the last reported
 * state, so only real changes reach the listener.
 */
package com.calbevex.assistivetouch.camera.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.calbevex.assistivetouch.R;

public class FullScreenPreviewFrameLayout
		extends ViewGroup {
	private double aspectRatio;
	private final DisplayMetrics displayMetrics;
	private FrameLayout frame;
	private FrameLayoutListener callback;
	private OnPressedChangeListener pressedListener;
	private boolean pressed;

	public FullScreenPreviewFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		aspectRatio = (4.0D / 3.0D);
		displayMetrics = new DisplayMetrics();
		if (!isInEditMode()) {
			WindowManager wm = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			display.getMetrics(displayMetrics);
		}
	}

	void notifyPressed(boolean pressed) {
		if (pressedListener != null) {
			pressedListener.onPressedChanged(this, pressed);
		}
	}

	/**
	 * Zero and negative ratios are rejected. requestLayout runs even when the ratio is unchanged.
	 */
	public final void setAspectRatio(double ratio) {
		if (ratio <= 0.0D) {
			throw new IllegalArgumentException();
		}
		if (aspectRatio != ratio) {
			aspectRatio = ratio;
		}
		requestLayout();
	}

	public final void setOnPressedChangeListener(OnPressedChangeListener listener) {
		pressedListener = listener;
	}

	protected void drawableStateChanged() {
		super.drawableStateChanged();
		boolean isPressed = isPressed();
		// Only real changes are reported; repeated drawable-state refreshes with the same pressed
		// value do nothing.
		if (isPressed != pressed) {
			if (!isPressed) {
				PressedChangeRunnable runnable = new PressedChangeRunnable(this,
						isPressed);
				// A release is posted rather than called directly, so the listener hears it on a
				// later pass of the UI thread's message loop.
				post(runnable);
			} else {
				notifyPressed(isPressed);
			}

			// Updated right away, even when the release is only posted, so a second refresh before
			// the post runs does not queue another one.
			pressed = isPressed;
		}
	}

	protected void onFinishInflate() {
		frame = ((FrameLayout) findViewById(R.id.fullscreen_frame));
		// Inflation fails at once if the layout XML lacks the required child.
		if (frame == null) {
			throw new IllegalStateException(
					"must provide child with id as \"fullscreen_frame\"");
		}
	}

	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = getWidth();
		int height = getHeight();
		FrameLayout frameTemp = frame;
		if (frame != null) {
			int padding = frameTemp.getPaddingLeft()
					+ frame.getPaddingRight();
			int verticalPadding = frameTemp.getPaddingBottom()
					+ frameTemp.getPaddingTop();

			// Both specs are EXACTLY, so the child is forced to exactly this size.
			int scaledWidth = width - padding + padding;
			int scaledHeight = height - verticalPadding + verticalPadding;
			// r - l is this view's width, and the child has the same width, so both margins are 0;
			// for example, (1080 - 1080) / 2 = 0.
			int hMargin = (r - l - scaledWidth) / 2;
			int vMargin = (b - t - scaledHeight) / 2;
			frame.measure(
					MeasureSpec.makeMeasureSpec(scaledWidth, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(scaledHeight, MeasureSpec.EXACTLY));
			frame.layout(hMargin, vMargin, r - l - hMargin, b - t
					- vMargin);
		}
	}

	public boolean performClick() {
		return super.performClick();
	}
}
