/*
 * An animation callback for hiding the panel. It raises the service's destroyed flag while the
 * animation runs, then hides the first view and drops both views' backgrounds.
 */
package com.calbevex.easytouch;

import android.view.View;

import com.calbevex.assistivetouch.R;

/** 隐藏面板后还原 **/
final class PanelHideListener implements
        com.calbevex.easytouch.material.design.anim.AnimationCallback {
    final EasyTouchService service;
    final View firstView;
    final View secondView;
    
    PanelHideListener(EasyTouchService service, View firstView,
            View secondView) {
        this.service = service;
        this.firstView = firstView;
        this.secondView = secondView;
    }
    
    @Override
    public final void onAnimationStart() {
        // While this flag is set, both guide listeners skip showing the long-press dialog.
        service.destroyed = true;
    }
    
    @Override
    public final void onAnimationEnd() {
        // The flag is cleared before the view work, so an exception below still leaves it down.
        service.destroyed = false;
        try {
            firstView.setVisibility(View.GONE);
            secondView.setBackgroundDrawable(null);
            firstView.setBackgroundDrawable(null);
        } catch (Exception e) {
            // On any exception both views get a transparent background color instead, so the old
            // backgrounds are no longer drawn.
            secondView.setBackgroundColor(service.getResources().getColor(
                    R.color.transparent));
            firstView.setBackgroundColor(service.getResources().getColor(
                    R.color.transparent));
            e.printStackTrace();
        }
    }
}
