/*
 * A click handler that swaps two views, hiding the first and showing the second. It then tells the
 * service to update its setting panel with true.
 */
package com.calbevex.easytouch;

import android.view.View;

final class ViewSwapClickListener implements
        android.view.View.OnClickListener {
    final EasyTouchService service;
    final View firstView;
    final View secondView;
    
    ViewSwapClickListener(EasyTouchService service, View firstView,
            View secondView) {
        this.service = service;
        this.firstView = firstView;
        this.secondView = secondView;
    }
    
    @Override
    public final void onClick(View v) {
        firstView.setVisibility(View.GONE);
        secondView.setVisibility(View.VISIBLE);
        // The update runs after the swap, so the setting panel is refreshed while the second view
        // is already visible.
        service.updateSettingPanel(true);
    }
}
