/*
 * When its animation ends, starts the fire circle on the owning CleanMasterAnimOldView and then
 * collapses the view, in that order. Start and repeat events are ignored.
 */
package com.calbevex.assistivetouch.ui;

import android.view.animation.Animation;

final class CleanMasterOldFinishListener implements Animation.AnimationListener {
    final CleanMasterAnimOldView view;
    CleanMasterOldFinishListener(CleanMasterAnimOldView view) {
        this.view = view;
    }
    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        view.startFireCircle();
        view.collapse();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }
}
