package com.calbevex.assistivetouch.ui;

import android.view.animation.Animation;

/**
 * After the fast turn the fan closes (the blue circle showed as the turns began).
 */
final class CleanMasterOldFastSpinListener implements Animation.AnimationListener {
    /**
     * The view runs each stage; this listener only starts the closing.
     */
    final CleanMasterAnimOldView view;

    CleanMasterOldFastSpinListener(CleanMasterAnimOldView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Called on end, so the fan closes only after the fast turn has finished.
        view.collapse();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
