/*
 * Posted by PanelItemsLoader after the lay_root panel is registered, run() finds the btn_back_root
 * ImageView in service.mainPanelView and passes it to resourceHelper.setImageBackgroundAt with the
 * drawable selector_ic_back.
 */
package com.calbevex.easytouch;

import android.widget.ImageView;

import com.calbevex.assistivetouch.R;

final class RootBackIconUpdater implements Runnable {
    final PanelItemsLoader owner;

    RootBackIconUpdater(PanelItemsLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ImageView backIcon = (ImageView) owner.service.mainPanelView.findViewById(R.id.btn_back_root);
        owner.service.resourceHelper.setImageBackgroundAt(
                backIcon, owner.service.getApplicationContext(), "drawable", "selector_ic_back", 0
        );
    }
}
