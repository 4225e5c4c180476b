/*
 * Attached to the second animator of ScreenshotOverlay.show, the one that shrinks, fades and
 * slides the screenshot: when it ends, this hides the background and screenshot views and sets the
 * screenshot view's layer type back to none.
 */
package com.calbevex.assistivetouch.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class ScreenshotEndListener extends AnimatorListenerAdapter {
    final ScreenshotOverlay owner;

    ScreenshotEndListener(ScreenshotOverlay overlay) {
        super();
        this.owner = overlay;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.owner.backgroundView.setVisibility(View.GONE);
        this.owner.screenshotView.setVisibility(View.GONE);
        this.owner.screenshotView.setLayerType(View.LAYER_TYPE_NONE, null);
    }
}
