/*
 * Animation listener for CleanMasterAnimOldView whose three callbacks are all empty, so attaching
 * it to an animation adds no follow-up step; the view reference it stores is not read here.
 */
package com.calbevex.assistivetouch.ui;

import android.view.animation.Animation;

/**
 * Do nothing when callback.
 */
final class CleanMasterOldNoopListener implements Animation.AnimationListener {
    final CleanMasterAnimOldView view;
    CleanMasterOldNoopListener(CleanMasterAnimOldView view) {
        this.view = view;
    }
    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationEnd(Animation animation) {

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }
}
