/*
 * Posted by PanelItemsLoader after the lay_favor panel is registered, run() finds the
 * btn_back_favor ImageView in service.mainPanelView and passes it to
 * resourceHelper.setImageBackgroundAt with the drawable selector_ic_back.
 */
package com.calbevex.easytouch;

import android.widget.ImageView;

import com.calbevex.assistivetouch.R;

final class FavorBackIconUpdater implements Runnable {
    final PanelItemsLoader owner;

    FavorBackIconUpdater(PanelItemsLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ImageView backIcon = (ImageView) owner.service.mainPanelView.findViewById(R.id.btn_back_favor);
        owner.service.resourceHelper.setImageBackgroundAt(
                backIcon, owner.service.getApplicationContext(), "drawable", "selector_ic_back", 0
        );
    }
}
