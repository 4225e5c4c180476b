/*
 * Links two steps of CleanMasterAnimNewView's animation: the end of the spin animation this
 * listens to starts the mask. It ignores the start and repeat events.
 */
package com.calbevex.assistivetouch.ui;

import android.view.animation.Animation;

/**
 * Once the rocket has spun, the mask grows over it.
 */
final class CleanMasterNewSpinListener implements Animation.AnimationListener {
    final CleanMasterAnimNewView view;

    CleanMasterNewSpinListener(CleanMasterAnimNewView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        CleanMasterAnimNewView.showMask(view);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
