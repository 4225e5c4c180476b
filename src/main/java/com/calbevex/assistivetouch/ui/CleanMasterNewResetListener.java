/*
 * Ends the animation sequence: when its animation finishes, it removes the whole animation view
 * from layout, shows the anchor view again and then calls the view's callback.onComplete(). The
 * callback runs last, so it sees the restored visibility.
 */
package com.calbevex.assistivetouch.ui;

import android.view.View;
import android.view.animation.Animation;

final class CleanMasterNewResetListener implements Animation.AnimationListener {
    final CleanMasterAnimNewView view;
    CleanMasterNewResetListener(CleanMasterAnimNewView view) {
        this.view = view;
    }
    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE);
        view.anchorView.setVisibility(View.VISIBLE);
        view.callback.onComplete();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }
}
