/*
 * Quadratic ease-out: the output rises from 0 to 1 over the first 0.8604651 of the input, then
 * stays at 1, so an input of 0.43 gives 0.75.
 */
package com.calbevex.assistivetouch.helper;

import android.view.animation.Interpolator;

final class EaseOutInterpolator implements Interpolator {
    final ScreenshotOverlay owner;

    EaseOutInterpolator(ScreenshotOverlay overlay) {
        this.owner = overlay;
    }

    @Override
    public final float getInterpolation(float t) {
        return t < 0.8604651f ? (float) (1.0f - Math.pow(1.0f - t / 0.8604651f, 2.0D)) : 1.0f;
    }
}
