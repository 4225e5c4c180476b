/*
 * On animation end, removes the owning view's blue circle from layout by setting it to GONE. The
 * start and repeat callbacks do nothing.
 */
package com.calbevex.assistivetouch.ui;

import android.view.View;
import android.view.animation.Animation;

final class CleanMasterOldSecondHideListener implements Animation.AnimationListener {
    final CleanMasterAnimOldView view;
    CleanMasterOldSecondHideListener(CleanMasterAnimOldView view) {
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
        view.blueCircle.setVisibility(View.GONE);
    }
}
