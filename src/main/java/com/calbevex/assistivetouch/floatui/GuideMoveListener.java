/*
 * Completion handler for GuideOverlay.moveTo(). When the hand's slide ends, it removes the overlay
 * if the guide has been closed in the meantime. Otherwise it moves the overlay window to the
 * target, fades the point in over 800 ms, and chains a GuideFadeListener that runs the callback.
 * The target and callback are captured at construction because the overlay's layout params keep
 * the old position until this runs.
 */
package com.calbevex.assistivetouch.floatui;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.calbevex.easytouch.ui350.BootGuideView;

final class GuideMoveListener implements
        com.nineoldandroids.animation.Animator.AnimatorListener {
    final int targetX;
    final int targetY;
    final DoneCallback callback;

    GuideMoveListener(GuideOverlay m, int x, int y, DoneCallback cb) {
        outer = m;
        targetX = x;
        targetY = y;
        callback = cb;
    }

    final GuideOverlay outer;

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // If the guide closes during the slide, the window is removed and the callback is never
        // run.
        if (!BootGuideView.isGuideShowing) {
            outer.hide();
        } else {
            // The static params are updated so a later moveTo() starts its slide from this target.
            GuideOverlay.layoutParams.x = targetX;
            GuideOverlay.layoutParams.y = targetY;
            // Needs rootView still attached; after hide() has nulled it this update cannot
            // succeed.
            GuideOverlay.windowManager.updateViewLayout(
                    GuideOverlay.rootView, GuideOverlay.layoutParams);

            outer.pointView.setVisibility(View.VISIBLE);

            ObjectAnimator oa = ObjectAnimator.ofFloat(outer.pointView,
                    "alpha", 0.1f, 1.0f);
            oa.setDuration(800);
            oa.setInterpolator(new AccelerateDecelerateInterpolator());
            oa.start();
            oa.addListener(new GuideFadeListener(this));
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
