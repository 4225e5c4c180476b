/*
 * Runs when show()'s point fade-in ends: the point stays visible if the overlay was shown with
 * fill and is hidden otherwise, then the caller's callback runs.
 */
package com.calbevex.assistivetouch.floatui;

import android.view.View;

import com.nineoldandroids.animation.Animator;

final class GuideShowListener implements
        com.nineoldandroids.animation.Animator.AnimatorListener {
    final boolean visible;
    final DoneCallback callback;

    GuideShowListener(GuideOverlay m, boolean flag, DoneCallback cb) {
        outer = m;
        visible = flag;
        callback = cb;
    }

    final GuideOverlay outer;

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (visible) {
            outer.pointView.setVisibility(View.VISIBLE);
        } else {
            outer.pointView.setVisibility(View.GONE);
        }
        // The callback is run without a null check, so show() must be given a non-null callback.
        callback.onDone();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
