package com.calbevex.easytouch.material.design.anim;

/**
 * Told when a reveal starts and when it has ended.
 */
public interface AnimationCallback {
    void onAnimationStart();

    /**
     * Before Lollipop this follows onAnimationStart at once.
     */
    void onAnimationEnd();
}
