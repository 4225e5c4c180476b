/*
 * When its animation ends, passes the owning view to the static
 * CleanMasterAnimNewView.launchRocket, chaining the rocket launch onto the end of this animation.
 * Start and repeat events are ignored.
 */
package com.calbevex.assistivetouch.ui;

import android.view.animation.Animation;

final class CleanMasterNewRestartListener implements Animation.AnimationListener {
    final CleanMasterAnimNewView view;
    CleanMasterNewRestartListener(CleanMasterAnimNewView view) {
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
