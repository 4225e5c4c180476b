/*
 * Drives the second phase of the screenshot animation: on each frame it fades out the background
 * and the screenshot, shrinks the screenshot and slides it toward the given point.
 */
package com.calbevex.assistivetouch.helper;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.animation.Interpolator;

final class ScreenshotUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ScreenshotOverlay owner;
    final PointF translation;
    final Interpolator interpolator;

    ScreenshotUpdateListener(ScreenshotOverlay overlay, Interpolator interpolator, PointF translation) {
        this.owner = overlay;
        this.interpolator = interpolator;
        this.translation = translation;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float)animation.getAnimatedValue();
        // Scale and screenshot alpha follow the eased curve, while background alpha and
        // translation follow the raw value. At 0.43 with the ease-out curve, the scale is 0.519
        // plus owner.scale, screenshot alpha is 0.25 and background alpha is 0.285. At 1, the
        // scale reaches 0.45 plus owner.scale and both alphas are 0.
        float scale = 0.27500004f * this.interpolator.getInterpolation(value);
        float bgAlpha = 0.5f * (1.0f - value);
        float screenshotAlpha = 1.0f - this.interpolator.getInterpolation(value);
        this.owner.backgroundView.setAlpha(bgAlpha);
        this.owner.screenshotView.setAlpha(screenshotAlpha);
        this.owner.screenshotView.setScaleX(0.725f + this.owner.scale - scale);
        this.owner.screenshotView.setScaleY(0.725f + this.owner.scale - scale);
        this.owner.screenshotView.setTranslationX(this.translation.x * value);
        this.owner.screenshotView.setTranslationY(value * this.translation.y);
    }
}
