package com.calbevex.assistivetouch.ui;

import android.view.animation.Animation;

/**
 * Once the fan has popped in, it starts turning slowly.
 */
final class CleanMasterOldShowListener implements Animation.AnimationListener {
    final CleanMasterAnimOldView view;

    CleanMasterOldShowListener(CleanMasterAnimOldView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        CleanMasterAnimOldView.spinFanSlow(view);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
