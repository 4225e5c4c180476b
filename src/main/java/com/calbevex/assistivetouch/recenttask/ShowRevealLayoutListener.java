/*
 * Plays the opening animation when no anchor view was given. After the first layout pass it grows
 * a circle on the animated layout, centred on the floating button, from the button's half-diagonal
 * out to the farthest corner over 400 ms.
 */
package com.calbevex.assistivetouch.recenttask;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsoluteLayout;

final class ShowRevealLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final RecentTaskWindow dialog;
    final int x;
    final AbsoluteLayout.LayoutParams params;
    final int y;

	ShowRevealLayoutListener(RecentTaskWindow recentTaskWindow, int x, AbsoluteLayout.LayoutParams params, int y) {
		this.dialog = recentTaskWindow;
		this.x = x;
		this.params = params;
		this.y = y;
	}

	@Override
	public final void onGlobalLayout() {
		// Removed first so that later layout passes do not restart this one-shot animation.
		dialog.animLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		WindowManager.LayoutParams buttonLayoutParams = (WindowManager.LayoutParams) dialog.service
				.getFloatButton().getLayoutParams();
		// x and y are the dialog position computed in show2, so this is the button centre in
		// dialog coordinates, clamped to the dialog's layout size: button x 1000, width 100,
		// dialog x 90 and width 900 give 960, clamped to 900.
		int cx = buttonLayoutParams.x - x + buttonLayoutParams.width / 2;
		if (cx < 0) {
			cx = 0;
		} else if (cx > params.width) {
			cx = params.width;
		}
		int cy = buttonLayoutParams.y - y + buttonLayoutParams.height / 2;
		if (cy < 0) {
			cy = 0;
		} else if (cy > params.height) {
			cy = params.height;
		}
		int width = dialog.animLayout.getWidth();
		int height = dialog.animLayout.getHeight();
		// The end radius reaches the corner farthest from the centre, so the reveal covers the
		// whole layout.
		float radius = (float) Math.hypot(Math.max(Math.abs(width - cx), cx),
				Math.max(Math.abs(height - cy), cy));
		dialog.animLayout.setVisibility(View.VISIBLE);
		Animator anim = ViewAnimationUtils.createCircularReveal(dialog.animLayout, cx, cy,
				(float) Math.hypot(buttonLayoutParams.width / 2, buttonLayoutParams.height / 2),
				radius);
		anim.setInterpolator(new DecelerateInterpolator(4f));
		anim.setDuration(400);
		anim.start();
	}
}
