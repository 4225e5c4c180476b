/*
 * Records in preferences that the user reached the pager's second page. Selecting position 1
 * stores true under selected_second_panel; other positions write nothing, and this class never
 * resets the flag.
 */
package com.calbevex.assistivetouch.floatui;

import com.calbevex.assistivetouch.ui.OnPageSelectedListener;
import com.calbevex.simpletools.common.pref.PrefHelper;

final class PanelPageListener implements OnPageSelectedListener {
    final GuidePanelController panel;

    PanelPageListener(GuidePanelController panel) {
        super();
        this.panel = panel;
    }

    @Override
    public final void onPageSelected(int position) {
        if (position == 1) {
            PrefHelper.putBoolean("selected_second_panel", true);
        }
    }
}
