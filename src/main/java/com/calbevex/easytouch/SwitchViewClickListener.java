/*
 * On click, hides the first view with GONE, shows the second view, and then refreshes the favor
 * panel with the true flag. The clicked view itself is not used.
 */
package com.calbevex.easytouch;

import android.view.View;

final class SwitchViewClickListener implements View.OnClickListener {
    final EasyTouchService service;
    final View firstView;
    final View secondView;

    SwitchViewClickListener(EasyTouchService service, View view, View secondView) {
        this.service = service;
        this.firstView = view;
        this.secondView = secondView;
    }

    public final void onClick(View view) {
        firstView.setVisibility(View.GONE);
        secondView.setVisibility(View.VISIBLE);
        service.refreshFavorPanel(true);
    }
}
