/*
 * On animation end, sets the owning view's mask view to INVISIBLE, which hides it but keeps its
 * layout space. The start and repeat callbacks are empty.
 */
package com.calbevex.assistivetouch.ui;

import android.view.View;
import android.view.animation.Animation;

final class CleanMasterNewSecondHideListener implements Animation.AnimationListener {
    final CleanMasterAnimNewView view;
    CleanMasterNewSecondHideListener(CleanMasterAnimNewView view) {
        this.view = view;
    }
    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }
    @Override
    public final void onAnimationEnd(Animation animation) {
        view.maskView.setVisibility(View.INVISIBLE);
    }
}
