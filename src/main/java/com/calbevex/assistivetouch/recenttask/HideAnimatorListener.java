/*
 * Ends the notify-style close of the recent-task window. It flips the shared busy flag at the
 * start and at the end of the collapse animation. It then hides the window without detaching it
 * and asks the service to show its panel for the stored trigger id.
 */
package com.calbevex.assistivetouch.recenttask;

import android.animation.Animator;
import android.view.View;

final class HideAnimatorListener implements Animator.AnimatorListener {
    final RecentTaskWindow dialog;

	HideAnimatorListener(RecentTaskWindow recentTaskWindow) {
		dialog = recentTaskWindow;
	}

	@Override
	public final void onAnimationCancel(Animator animator) {
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		dialog.isAnimating = !dialog.isAnimating;
		try {
			dialog.windowView.setVisibility(View.GONE);
			dialog.service.showPanel(dialog.triggerId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onAnimationRepeat(Animator animator) {
	}

	@Override
	public final void onAnimationStart(Animator animator) {
		dialog.isAnimating = !dialog.isAnimating;
	}
}
