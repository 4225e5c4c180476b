/*
 * Finishes the plain close of the window. The shared busy flag is flipped at animation start and
 * end. The view is then removed from the window manager and the floating button shown again.
 * windowView is cleared even if removal throws, so later hide calls and getVisibility see no
 * window.
 */
package com.calbevex.assistivetouch.recenttask;

import android.animation.Animator;
import android.view.View;

final class RemoveViewAnimatorListener implements Animator.AnimatorListener {
    final RecentTaskWindow dialog;

	RemoveViewAnimatorListener(RecentTaskWindow recentTaskWindow) {
		dialog = recentTaskWindow;
	}

	@Override
	public final void onAnimationCancel(Animator animator) {
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		dialog.isAnimating = !dialog.isAnimating;
		try {
			dialog.service.windowManager.removeView(dialog.windowView);
			dialog.windowView.setVisibility(View.GONE);
			dialog.service.showFloatButton();
		} catch (Exception e) {
			e.printStackTrace();
		}
		dialog.windowView = null;
	}

	@Override
	public final void onAnimationRepeat(Animator animator) {
	}

	@Override
	public final void onAnimationStart(Animator animator) {
		dialog.isAnimating = !dialog.isAnimating;
	}
}
