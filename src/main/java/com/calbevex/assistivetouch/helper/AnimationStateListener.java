/*
 * Resets the screenshot overlay's background, screenshot and flash views to a transparent, visible
 * starting state when an animation starts, and hides only the flash when it ends.
 */
package com.calbevex.assistivetouch.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class AnimationStateListener extends AnimatorListenerAdapter
{
	final ScreenshotOverlay owner;

	AnimationStateListener(ScreenshotOverlay scrshot)
	{
		owner = scrshot;
	}

	@Override
	public final void onAnimationEnd(final Animator animation)
	{
		owner.flashView.setVisibility(View.GONE);
	}

	@Override
	public final void onAnimationStart(final Animator animation)
	{
		owner.backgroundView.setAlpha(0.0F);
		owner.backgroundView.setVisibility(View.VISIBLE);
		owner.screenshotView.setAlpha(0.0F);
		owner.screenshotView.setTranslationX(0.0F);
		owner.screenshotView.setTranslationY(0.0F);
		// This matches the scale ZoomUpdateListener computes when its scale interpolator returns
		// zero, so the zoom can begin without a jump.
		owner.screenshotView.setScaleX(1.0F + owner.scale);
		owner.screenshotView.setScaleY(1.0F + owner.scale);
		owner.screenshotView.setVisibility(View.VISIBLE);
		owner.flashView.setAlpha(0.0F);
		owner.flashView.setVisibility(View.VISIBLE);
	}

}
