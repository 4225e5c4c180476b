/*
 * Posted by PanelItemsLoader after the lay_app_recommand panel is registered, run() finds the
 * app_recommand_back ImageView in service.mainPanelView and passes it to
 * resourceHelper.setImageBackgroundAt with the drawable selector_ic_back.
 */
package com.calbevex.easytouch;

import android.widget.ImageView;

import com.calbevex.assistivetouch.R;

final class AppRecommandBackIconUpdater implements Runnable {
    final PanelItemsLoader owner;

    AppRecommandBackIconUpdater(PanelItemsLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ImageView backIcon = (ImageView) owner.service.mainPanelView.findViewById(R.id.app_recommand_back);
        owner.service.resourceHelper.setImageBackgroundAt(
                backIcon, owner.service.getApplicationContext(), "drawable", "selector_ic_back", 0
        );
    }
}
