/*
 * Ends the animation sequence: when its animation finishes, it removes the whole animation view
 * from layout, shows the anchor view again and then calls the view's callback.onAction(). The
 * callback runs last, so it sees the restored visibility.
 */
package com.calbevex.assistivetouch.ui;

import android.view.View;
import android.view.animation.Animation;

final class CleanMasterOldResetListener implements Animation.AnimationListener {
    final CleanMasterAnimOldView view;
    CleanMasterOldResetListener(CleanMasterAnimOldView view) {
        this.view = view;
    }
    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE);
        view.anchorView.setVisibility(View.VISIBLE);
        view.callback.onAction();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }
}
