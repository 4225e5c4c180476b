package com.calbevex.assistivetouch.ui;

import android.view.animation.Animation;

/**
 * Once the mask is in place, the rocket takes off.
 */
final class CleanMasterNewMaskListener implements Animation.AnimationListener {
    final CleanMasterAnimNewView view;

    CleanMasterNewMaskListener(CleanMasterAnimNewView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        CleanMasterAnimNewView.launchRocket(view);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
