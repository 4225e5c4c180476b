/*
 * The body is empty, but registering it makes the inner panel consume taps, so they never reach
 * the outer hide-on-tap listener.
 */
package com.calbevex.assistivetouch.floatui;

import android.view.View;

final class PanelClickListener implements View.OnClickListener {
    final GuidePanelController panel;

    PanelClickListener(GuidePanelController panel) {
        super();
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
    }
}
