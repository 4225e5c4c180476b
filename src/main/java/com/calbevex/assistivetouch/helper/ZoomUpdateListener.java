/*
 * Sets the overlay views on each animation frame: the animated value is the screenshot's alpha,
 * the scale interpolator shrinks the screenshot and fades in the background, and the fade
 * interpolator sets the flash alpha.
 */
package com.calbevex.assistivetouch.helper;

import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

final class ZoomUpdateListener implements android.animation.ValueAnimator.AnimatorUpdateListener
{
	final ScreenshotOverlay owner;
	final Interpolator scaleInterpolator;
	final Interpolator fadeInterpolator;

	ZoomUpdateListener(ScreenshotOverlay owner, Interpolator scaleInterpolator, Interpolator fadeInterpolator)
	{
		this.owner = owner;
		this.scaleInterpolator = scaleInterpolator;
		this.fadeInterpolator = fadeInterpolator;
	}


	@Override
	public final void onAnimationUpdate(ValueAnimator valueAnimator)
	{
		// The animator must produce Float values; any other type fails this cast.
		float animatorValue = (Float) valueAnimator.getAnimatedValue();
		// With owner.scale 0.1, an interpolated 0 gives 1.1 and an interpolated 1 gives about
		// 0.825.
		float scale = 1.0f + owner.scale - 0.27499998f * scaleInterpolator.getInterpolation(animatorValue);

		owner.backgroundView.setAlpha(0.5f * scaleInterpolator.getInterpolation(animatorValue));
		owner.screenshotView.setAlpha(animatorValue);

		owner.screenshotView.setScaleX(scale);
		owner.screenshotView.setScaleY(scale);

		owner.flashView.setAlpha(fadeInterpolator.getInterpolation(animatorValue));
	}
}
