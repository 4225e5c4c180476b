package com.calbevex.assistivetouch.ui;

import android.view.animation.Animation;

/**
 * Once the rocket has popped in, its background draws back.
 */
final class CleanMasterNewShowListener implements Animation.AnimationListener {
    final CleanMasterAnimNewView view;

    CleanMasterNewShowListener(CleanMasterAnimNewView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        CleanMasterAnimNewView.shrinkRocketBackground(view);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
