/*
 * Links two steps of CleanMasterAnimOldView's animation: the end of the slow spin this listens to
 * starts the fast spin. It ignores the start and repeat events.
 */
package com.calbevex.assistivetouch.ui;

import android.view.animation.Animation;

/**
 * After the slow turn the fan speeds up.
 */
final class CleanMasterOldSlowSpinListener implements Animation.AnimationListener {
    final CleanMasterAnimOldView view;

    CleanMasterOldSlowSpinListener(CleanMasterAnimOldView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        CleanMasterAnimOldView.spinFanFast(view);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
