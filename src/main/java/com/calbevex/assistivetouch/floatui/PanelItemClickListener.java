/*
 * show() installs this on the panel layout each time it opens; its empty body still makes the
 * panel consume taps.
 */
package com.calbevex.assistivetouch.floatui;

import android.view.View;

final class PanelItemClickListener implements View.OnClickListener {
    final GuidePanelController panel;

    PanelItemClickListener(GuidePanelController panel) {
        super();
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
    }
}
