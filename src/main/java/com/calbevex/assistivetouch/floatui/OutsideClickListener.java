/*
 * Handles taps on the full-screen outer window around the panel. While the panel layout is the
 * focused view and the pager is on screen with edit mode on or a delete button visible, a tap only
 * turns edit mode off for the current page. In every other case it hides the panel.
 */
package com.calbevex.assistivetouch.floatui;

import android.view.View;

import com.calbevex.assistivetouch.R;

final class OutsideClickListener implements View.OnClickListener {
    final GuidePanelController panel;

    OutsideClickListener(GuidePanelController panel) {
        super();
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        if (this.panel.focusedViewId == R.id.lay_guidepanel) {
            View pagerView = this.panel.panelLayout.findViewById(R.id.lay_guidepager);
            // isShown is true only if the pager and all of its ancestors are visible.
            if (pagerView != null && pagerView.isShown()
                    && (this.panel.adapter.hasVisibleDeleteButton() || this.panel.adapter.editMode)) {
                this.panel.adapter.setEditMode(this.panel.pager.getCurrentItem(), false);
                return;
            }
        }
        this.panel.hide();
    }
}
