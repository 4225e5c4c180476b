/*
 * Last stage of a guide move: when the point's fade-in after the move ends, it hides the point
 * again and runs the move's callback, reaching the overlay through the move listener that created
 * it.
 */
package com.calbevex.assistivetouch.floatui;

import android.view.View;

import com.nineoldandroids.animation.Animator;

final class GuideFadeListener implements
        com.nineoldandroids.animation.Animator.AnimatorListener {
    final GuideMoveListener outer;

    GuideFadeListener(GuideMoveListener m) {
        outer = m;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // outer.outer is the GuideOverlay whose point was faded in.
        outer.outer.pointView.setVisibility(View.GONE);

        outer.callback.onDone();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {

    }

    @Override
    public final void onAnimationStart(Animator animator) {

    }
}
