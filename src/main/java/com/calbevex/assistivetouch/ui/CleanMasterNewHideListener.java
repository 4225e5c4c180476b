/*
 * On animation end, makes the anchor view invisible while it keeps its layout space (INVISIBLE,
 * not GONE), then starts the fire circle on the owning CleanMasterAnimNewView. Start and repeat
 * events do nothing.
 */
package com.calbevex.assistivetouch.ui;

import android.view.View;
import android.view.animation.Animation;

final class CleanMasterNewHideListener implements Animation.AnimationListener {
    final CleanMasterAnimNewView view;
    CleanMasterNewHideListener(CleanMasterAnimNewView view) {
        this.view = view;
    }
    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        view.anchorView.setVisibility(View.INVISIBLE);
        view.startFireCircle();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }
}
