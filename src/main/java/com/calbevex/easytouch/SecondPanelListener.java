/*
 * Records in preferences that the user has reached the second panel. Selecting page 1 stores
 * selected_second_panel as true, and other pages change nothing. Nothing here sets the flag back
 * to false.
 */
package com.calbevex.easytouch;

import com.calbevex.assistivetouch.ui.OnPageSelectedListener;
import com.calbevex.simpletools.common.pref.PrefHelper;

final class SecondPanelListener implements OnPageSelectedListener {

    @Override
    public final void onPageSelected(int i) {
        if (i == 1) {
            service.getApplicationContext();
            PrefHelper.putBoolean("selected_second_panel",
                    true);
        }
    }

    SecondPanelListener(EasyTouchService service) {
        this.service = service;
    }

    private final EasyTouchService service;
}
