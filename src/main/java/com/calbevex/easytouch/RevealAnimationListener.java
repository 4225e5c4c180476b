/*
 * Plays a circular reveal of the recent-task panel once it has been laid out, starting from a
 * point chosen by the action in the anchor view's ActionItem tag. show4 registers it only when an
 * anchor view exists.
 */
package com.calbevex.easytouch;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.calbevex.assistivetouch.bean.ActionItem;
import com.calbevex.assistivetouch.helper.ViewAnchors;
import com.calbevex.easytouch.material.design.anim.RevealAnimator;
import com.calbevex.easytouch.material.design.anim.RevealAnimatorFactory;

final class RevealAnimationListener implements
        ViewTreeObserver.OnGlobalLayoutListener {
    final AppLauncherPanel dialog;

    RevealAnimationListener(AppLauncherPanel dialog) {
        this.dialog = dialog;
    }

    @Override
	public void onGlobalLayout() {
        // Removed first, so the animation starts on the first layout pass only and not on every
        // later one.
        dialog.animView.getViewTreeObserver().removeGlobalOnLayoutListener(
                this);
        try {
            // Made visible before the steps that can fail, so if the tag cast or animator throws,
            // the panel still shows, just without animation.
            dialog.animView.setVisibility(View.VISIBLE);
            int action = ((ActionItem) dialog.anchorView.getTag()).action;
            int[] center = ViewAnchors.getAnchorPoint(dialog.animView,
                    action);
            float start = 0f;
            // End radius uses five sixths of each side, with integer division first: a 600 by 480
            // panel gives hypot(500, 400), about 640 pixels.
            float end = (float) Math.hypot(
                    dialog.animView.getWidth() * 5 / 6,
                    dialog.animView.getHeight() * 5 / 6);
            RevealAnimator animator = RevealAnimatorFactory.createReveal(
                    dialog.animView, center[0], center[1], start,
                    end);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.prepare();
            animator.start();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
