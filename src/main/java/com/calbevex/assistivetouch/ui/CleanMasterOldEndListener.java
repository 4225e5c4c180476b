package com.calbevex.assistivetouch.ui;

import android.view.animation.Animation;

final class CleanMasterOldEndListener implements Animation.AnimationListener {
    final CleanMasterAnimOldView view;
    CleanMasterOldEndListener(CleanMasterAnimOldView view) {
        this.view = view;
    }
    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Starts P1/P2 (the fan's slow, then fast turn) and reveals the blue circle together once this
        // animation ends.
        CleanMasterAnimOldView.spinFanSlow(view);
        view.revealBlueCircle();

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }
}
