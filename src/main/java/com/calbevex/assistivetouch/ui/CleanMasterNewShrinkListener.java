/*
 * Links two steps of CleanMasterAnimNewView's animation: the end of the shrink animation this
 * listens to starts the rocket spin. It ignores the start and repeat events.
 */
package com.calbevex.assistivetouch.ui;

import android.view.animation.Animation;

/**
 * Once the background has drawn back, the rocket spins.
 */
final class CleanMasterNewShrinkListener implements Animation.AnimationListener {
    final CleanMasterAnimNewView view;

    CleanMasterNewShrinkListener(CleanMasterAnimNewView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        CleanMasterAnimNewView.spinRocket(view);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
