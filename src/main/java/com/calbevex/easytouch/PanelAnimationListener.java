/*
 * Ends a panel-hiding view animation: the destroyed flag stays true while it runs, and at the end
 * the open tab's panel and the whole touch layout are hidden before the floating button returns.
 */
package com.calbevex.easytouch;

import android.view.View;
import android.view.animation.Animation;

/** 面板消失后还原 **/
final class PanelAnimationListener implements Animation.AnimationListener {
    final EasyTouchService service;
    
    PanelAnimationListener(EasyTouchService service) {
        this.service = service;
    }
    
    @Override
    public final void onAnimationEnd(Animation arg0) {
        java.lang.Object panelView = service.easyTouchLayout
                .findViewById(service.currentTab);
        ((View) panelView).setVisibility(View.GONE);
        service.easyTouchLayout.setVisibility(View.GONE);
        service.destroyed = false;
        service.showFloatButton();
    }
    
    @Override
    public final void onAnimationRepeat(Animation arg0) {
    }
    
    @Override
    public final void onAnimationStart(Animation arg0) {
        // Set at start so the flag covers the whole animation.
        service.destroyed = true;
    }
}
