/*
 * Returns zero for progress below a fixed threshold, and otherwise a linear value that reaches 1
 * when progress reaches 1.
 */
package com.calbevex.assistivetouch.helper;

import android.view.animation.Interpolator;

final class DelayedFadeInterpolator implements Interpolator
{

	final ScreenshotOverlay owner;

	DelayedFadeInterpolator(ScreenshotOverlay owner)
	{
		this.owner = owner;
	}

	@Override
	public final float getInterpolation(float input)
	{
		if (input < 0.30232558F)
			return 0.0F;

		return (input - 0.60465115F) / 0.39534885F;
	}

}
