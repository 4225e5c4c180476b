/*
 * Plays the opening animation when the window has an anchor view. Once the animated layout is laid
 * out, it reveals that layout in a circle from a point that ViewAnchors picks for the anchor's
 * ActionItem action. Any exception or throwable is only printed.
 */
package com.calbevex.assistivetouch.recenttask;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.calbevex.assistivetouch.bean.ActionItem;
import com.calbevex.assistivetouch.helper.ViewAnchors;
import com.calbevex.easytouch.material.design.anim.RevealAnimator;
import com.calbevex.easytouch.material.design.anim.RevealAnimatorFactory;

final class ShowLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final RecentTaskWindow dialog;

	ShowLayoutListener(RecentTaskWindow recentTaskWindow) {
		dialog = recentTaskWindow;
	}

	@Override
	public final void onGlobalLayout() {
		// Global layout fires on every pass, so the listener removes itself first and the reveal
		// runs only once.
		dialog.animLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		try {
			dialog.animLayout.setVisibility(View.VISIBLE);
			ActionItem actionItem = (ActionItem) dialog.anchorView.getTag();
			int action = actionItem.action;
			int[] floatpoint = ViewAnchors.getAnchorPoint(dialog.animLayout, action);
			// Integer arithmetic: a 600 by 480 layout gives hypot(500, 400), about 640.
			float radius = (float) Math.hypot(dialog.animLayout.getWidth() * 5 / 6,
					dialog.animLayout.getHeight() * 5 / 6);
			RevealAnimator revealAnimator = RevealAnimatorFactory.createAnimator(dialog.animLayout,
					floatpoint[0], floatpoint[1], 0, radius);
			revealAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
			revealAnimator.prepare();
			revealAnimator.start();
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
