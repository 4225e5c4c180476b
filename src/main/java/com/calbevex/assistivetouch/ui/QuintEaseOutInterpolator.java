/*
 * Quintic ease-out curve 1 + (t - 1)^5, fast at first and slowing at the end; t = 0.5 gives
 * 0.96875.
 */
package com.calbevex.assistivetouch.ui;

import android.view.animation.Interpolator;

final class QuintEaseOutInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(final float t) {
        float f = t - 1.0F;
        return 1.0F + f * (f * (f * (f * f)));
    }
}
