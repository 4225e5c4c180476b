/*
 * Click listener whose onClick does nothing. Setting it makes a view consume clicks without
 * triggering any action.
 */
package com.calbevex.easytouch;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    final EasyTouchService service;

    NoOpClickListener(EasyTouchService service) {
        this.service = service;
    }

    public final void onClick(View view) {
    }
}
