/*
 * Animation listener that acts only on end: it removes the rocket icon from layout (GONE) and then
 * asks the owning CleanMasterAnimNewView to collapse. Start and repeat events are ignored.
 */
package com.calbevex.assistivetouch.ui;

import android.view.View;
import android.view.animation.Animation;

final class CleanMasterNewCHideListener implements Animation.AnimationListener {
    final CleanMasterAnimNewView view;
    CleanMasterNewCHideListener(CleanMasterAnimNewView view) {
        this.view = view;
    }
    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        view.rocketIcon.setVisibility(View.GONE);
        view.collapse();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }
}
