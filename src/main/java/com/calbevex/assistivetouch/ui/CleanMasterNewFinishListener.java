/*
 * When its animation ends, resets the owning view's animations and then starts the fire circle, in
 * that order. Start and repeat events are ignored, so only the end of the animation moves the
 * sequence on.
 */
package com.calbevex.assistivetouch.ui;

import android.view.animation.Animation;

final class CleanMasterNewFinishListener implements Animation.AnimationListener {
    final CleanMasterAnimNewView view;

    CleanMasterNewFinishListener(CleanMasterAnimNewView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        view.resetAnimations();
        view.startFireCircle();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }
}
