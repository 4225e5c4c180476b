/*
 * The list of listeners is the shared state. Both the real reveal's listener and the pre-Lollipop
 * path walk a copy of it, so a callback may add listeners while being told. The interpolator may
 * be set before or after prepare(). Listeners should be added before start(), because the
 * pre-Lollipop path tells them at once.
 */
package com.calbevex.easytouch.material.design.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.Interpolator;

import java.util.ArrayList;

/**
 * A circular reveal of a view: prepare() builds it, start() runs it and commit() lets it run on a
 * hardware layer until it ends. Before Lollipop there is no reveal: the listeners hear the start
 * and the end at once.
 */
public final class RevealAnimator {

    private final View target;
    private final int centerX;
    private final int centerY;
    private final float startRadius;
    private final float endRadius;
    private final ArrayList<AnimationCallback> callbacks = new ArrayList<AnimationCallback>();
    private Interpolator interpolator;
    /**
     * Stays null until prepare() runs, and stays null for good below Lollipop.
     */
    private Animator animator;

    RevealAnimator(View target, int centerX, int centerY, float startRadius, float endRadius) {
        this.target = target;
        this.centerX = centerX;
        this.centerY = centerY;
        this.startRadius = startRadius;
        this.endRadius = endRadius;
    }

    public final void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        if (animator != null) {
            animator.setInterpolator(interpolator);
        }
    }

    public final void addListener(AnimationCallback callback) {
        callbacks.add(callback);
    }

    public final void prepare() {
        // A second call changes nothing, so one Animator is built and reused.
        if (animator != null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        animator = ViewAnimationUtils.createCircularReveal(target, centerX, centerY, startRadius, endRadius);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                for (AnimationCallback callback : new ArrayList<AnimationCallback>(callbacks)) {
                    callback.onAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // This undoes commit(). Only a hardware layer is cleared; any other layer type is
                // left as it is.
                if (target.getLayerType() == View.LAYER_TYPE_HARDWARE) {
                    target.setLayerType(View.LAYER_TYPE_NONE, null);
                }
                for (AnimationCallback callback : new ArrayList<AnimationCallback>(callbacks)) {
                    callback.onAnimationEnd();
                }
            }
        });
    }

    public final void start() {
        prepare();
        if (animator != null) {
            animator.start();
        } else {
            // Each listener hears its start and then its end before the next listener hears
            // anything.
            for (AnimationCallback callback : new ArrayList<AnimationCallback>(callbacks)) {
                callback.onAnimationStart();
                callback.onAnimationEnd();
            }
        }
    }

    public final void commit() {
        // Before start(), or after the reveal has ended, the animator is not running, so no layer
        // is set.
        if (animator != null && animator.isRunning()) {
            target.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }
}
