/*
 * Posted by PanelItemsLoader as its final step, after lay_show_root is registered, run() finds the
 * bt_main_panel_close ImageView in service.mainPanelView and passes it to
 * resourceHelper.setImageBackgroundAt with the drawable selector_ic_back.
 */
package com.calbevex.easytouch;

import android.widget.ImageView;

import com.calbevex.assistivetouch.R;

final class PanelCloseIconUpdater implements Runnable {
    final PanelItemsLoader owner;

    PanelCloseIconUpdater(PanelItemsLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ImageView backIcon = (ImageView) owner.service.mainPanelView.findViewById(R.id.bt_main_panel_close);
        owner.service.resourceHelper.setImageBackgroundAt(
                backIcon, owner.service.getApplicationContext(), "drawable", "selector_ic_back", 0
        );
    }
}
