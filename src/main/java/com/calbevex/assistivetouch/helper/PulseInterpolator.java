package com.calbevex.assistivetouch.helper;

import android.view.animation.Interpolator;

/**
 * Drives the zoom and background dimming as a pulse.
 */
final class PulseInterpolator implements Interpolator
{
	final ScreenshotOverlay owner;

	PulseInterpolator(ScreenshotOverlay owner)
	{
		this.owner = owner;
	}

	// Half a sine wave over the first part of the animation, zero afterwards
	@Override
	public final float getInterpolation(float input)
	{
		// Peaks at 1 at input 0.302 and returns to 0 at 0.605; for example input 0.3023 gives
		// sin(pi/2) = 1.
		if (input <= 0.60465115F) {
			return (float)Math.sin(Math.PI * (input / 0.60465115F));
		}
		return 0.0F;
	}
}
