package com.calbevex.assistivetouch.ui;

import android.view.animation.Animation;

/**
 * After the fast turn the blue circle shows and the fan closes.
 */
final class CleanMasterOldFastSpinListener implements Animation.AnimationListener {
    final CleanMasterAnimOldView view;

    CleanMasterOldFastSpinListener(CleanMasterAnimOldView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        view.revealBlueCircle();
        view.collapse();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
