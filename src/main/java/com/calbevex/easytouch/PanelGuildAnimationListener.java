/*
 * When a panel animation ends and the service is not flagged destroyed, shows the long-press guide
 * dialog at the main panel's position. It does this only while firstRun holds and the
 * selected_second_panel_v450 preference is below 3. Otherwise it clears firstRun, so later ends
 * skip the guide.
 */
package com.calbevex.easytouch;

import android.view.animation.Animation;
import android.widget.AbsoluteLayout;

import com.calbevex.assistivetouch.ui.LongPressPanelGuildDialog;
import com.calbevex.simpletools.common.pref.PrefHelper;

final class PanelGuildAnimationListener implements Animation.AnimationListener {
    final EasyTouchService service;
    
    PanelGuildAnimationListener(EasyTouchService service) {
        this.service = service;
    }
    
    public final void onAnimationEnd(Animation arg0) {
        // PanelHideListener sets destroyed while a hide animation runs, so an end that lands
        // during hiding shows nothing.
        if (!service.destroyed) {
            if (service.firstRun
                    && PrefHelper
                            .getInt("selected_second_panel_v450",
                                    0) < 3) {
                java.lang.Object layoutParams = service.mainPanelView
                        .getLayoutParams();
                // The panel's absolute-layout x and y, plus the service offsets, give the dialog's
                // anchor. For example, x 100 with offsetX 20 places it at 120.
                int[] coords = new int[] { ((AbsoluteLayout.LayoutParams) layoutParams).x,
                        ((AbsoluteLayout.LayoutParams) layoutParams).y };
                // The new dialog replaces the service's longPressGuideDialog reference, so the
                // service always holds the latest one.
                service.longPressGuideDialog = new LongPressPanelGuildDialog(
                        service.handler, service.getApplicationContext(),
                        coords[0] + service.offsetX, coords[1]
                                + service.offsetY);
                service.longPressGuideDialog.show();
            } else {
                service.firstRun = false;
            }
        }
    }
    
    public final void onAnimationRepeat(Animation arg0) {
    }
    
    public final void onAnimationStart(Animation arg0) {
    }
}
