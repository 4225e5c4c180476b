/*
 * Does the same panel-hiding sequence for the property Animator API: destroyed is true while it
 * runs, and the end callback hides the current tab's panel and layout, clears the flag, then shows
 * the floating button.
 */
package com.calbevex.easytouch;

import android.view.View;

final class PanelAnimatorListener implements android.animation.Animator.AnimatorListener {
    final EasyTouchService service;
    
    PanelAnimatorListener(EasyTouchService service) {
        this.service = service;
    }
    
    @Override
    public final void onAnimationCancel(android.animation.Animator animation) {
        // On cancel only the floating button is shown; panel visibility and the destroyed flag are
        // left as they are.
        service.showFloatButton();
    }
    
    @Override
    public final void onAnimationEnd(android.animation.Animator animation) {
        java.lang.Object panelView = service.easyTouchLayout
                .findViewById(service.currentTab);
        ((View) panelView).setVisibility(View.GONE);
        service.easyTouchLayout.setVisibility(View.GONE);
        service.destroyed = false;
        service.showFloatButton();
    }
    
    @Override
    public final void onAnimationRepeat(android.animation.Animator animation) {
    }
    
    @Override
    public final void onAnimationStart(android.animation.Animator animation) {
        service.destroyed = true;
    }
}
