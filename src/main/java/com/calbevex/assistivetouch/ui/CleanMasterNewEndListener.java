package com.calbevex.assistivetouch.ui;

import android.view.animation.Animation;

final class CleanMasterNewEndListener implements Animation.AnimationListener {
    final CleanMasterAnimNewView view;
    CleanMasterNewEndListener(CleanMasterAnimNewView view) {
        this.view = view;
    }
    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Chains the P1/P2 animation (the background draws back, then the rocket spins) onto the end
        // of this one.
        CleanMasterAnimNewView.shrinkRocketBackground(view);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }
}
