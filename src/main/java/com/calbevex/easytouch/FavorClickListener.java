/*
 * Click handler that sets favorType to 1 and favorPosition to -1. It then calls the service's
 * switchPanel with lay_favor, lay_main_custom and the true flag.
 */
package com.calbevex.easytouch;

import android.view.View;

import com.calbevex.assistivetouch.R;

final class FavorClickListener implements View.OnClickListener {
    final EasyTouchService service;

    FavorClickListener(EasyTouchService service) {
        this.service = service;
    }

    public final void onClick(View view) {
        service.favorType = 1;
        service.favorPosition = -1;
        service.switchPanel(R.id.lay_favor, R.id.lay_main_custom, true);
    }
}
