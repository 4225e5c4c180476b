package com.calbevex.easytouch.material.design.anim;

import android.view.View;

/**
 * Makes circular reveals of a view around a point in its own coordinates, from one radius to
 * another.
 */
public final class RevealAnimatorFactory {

    private RevealAnimatorFactory() {
    }

    /**
     * Nothing is built or run until prepare() or start() is called.
     */
    public static RevealAnimator createReveal(View view, int centerX, int centerY, float startRadius, float endRadius) {
        return new RevealAnimator(view, centerX, centerY, startRadius, endRadius);
    }

    /**
     * Same as createReveal; the result still has to be started.
     */
    public static RevealAnimator createAnimator(View view, int centerX, int centerY, float startRadius, float endRadius) {
        return createReveal(view, centerX, centerY, startRadius, endRadius);
    }
}
