/*
 * Posted by PanelItemsLoader after the lay_toolbox panel is registered, run() finds the
 * btn_back_toolbox ImageView in service.mainPanelView and passes it to
 * resourceHelper.setImageBackgroundAt with the drawable selector_ic_back.
 */
package com.calbevex.easytouch;

import android.widget.ImageView;

import com.calbevex.assistivetouch.R;

final class ToolboxBackIconUpdater implements Runnable {
    final PanelItemsLoader owner;

    ToolboxBackIconUpdater(PanelItemsLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ImageView backIcon = (ImageView) owner.service.mainPanelView.findViewById(R.id.btn_back_toolbox);
        owner.service.resourceHelper.setImageBackgroundAt(
                backIcon, owner.service.getApplicationContext(), "drawable", "selector_ic_back", 0
        );
    }
}
