/*
 * The Animator counterpart of the Animation-based guide listener, with the same end logic. On end,
 * if the service is not flagged destroyed, firstRun is set and the selected_second_panel_v450
 * preference is under 3, it shows the long-press guide at the main panel's position. Otherwise it
 * clears firstRun.
 */
package com.calbevex.easytouch;

import android.animation.Animator;
import android.widget.AbsoluteLayout;

import com.calbevex.assistivetouch.ui.LongPressPanelGuildDialog;
import com.calbevex.simpletools.common.pref.PrefHelper;

/** 动画完成后显示长按提示 **/
final class PanelGuildAnimatorListener implements Animator.AnimatorListener {
    final EasyTouchService service;
    
    PanelGuildAnimatorListener(EasyTouchService service) {
        this.service = service;
    }
    
    @Override
    public final void onAnimationCancel(Animator arg0) {
    }
    
    @Override
    public final void onAnimationEnd(Animator arg0) {
        // destroyed is true while PanelHideListener's hide animation runs, so no guide appears
        // over a hiding panel.
        if (!service.destroyed) {
            if (service.firstRun
                    && PrefHelper
                            .getInt("selected_second_panel_v450",
                                    0) < 3) {
                java.lang.Object layoutParams = service.mainPanelView
                        .getLayoutParams();
                // The anchor is the panel's layout x and y plus offsetX and offsetY. For example,
                // y 300 with offsetY -10 puts the dialog at 290.
                int[] coords = new int[] { ((AbsoluteLayout.LayoutParams) layoutParams).x,
                        ((AbsoluteLayout.LayoutParams) layoutParams).y };
                service.longPressGuideDialog = new LongPressPanelGuildDialog(
                        service.handler, service.getApplicationContext(),
                        coords[0] + service.offsetX, coords[1]
                                + service.offsetY);
                // The dialog's reference is kept on the service, replacing any earlier one, before
                // the dialog is shown.
                service.longPressGuideDialog.show();
            } else {
                // Once firstRun is false, this listener shows no guide until something else sets
                // firstRun again.
                service.firstRun = false;
            }
        }
    }
    
    @Override
    public final void onAnimationRepeat(Animator arg0) {
    }
    
    @Override
    public final void onAnimationStart(Animator arg0) {
    }
}
