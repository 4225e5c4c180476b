/*
 * Posted by PanelItemsLoader after the lay_volumn panel is registered, run() styles that panel in
 * service.mainPanelView. It sets the btn_back_volumn back icon and colors the tv_volumn_media,
 * alarm, ringer and voice_call labels.
 */
package com.calbevex.easytouch;

import android.widget.ImageView;
import android.widget.TextView;

import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.assistivetouch.R;

final class VolumnPanelUpdater implements Runnable {
    final PanelItemsLoader owner;

    VolumnPanelUpdater(PanelItemsLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ImageView backIcon = (ImageView) owner.service.mainPanelView.findViewById(R.id.btn_back_volumn);
        owner.service.resourceHelper.setImageBackgroundAt(
                backIcon, owner.service.getApplicationContext(), "drawable", "selector_ic_back", 0
        );
        // The local names do not follow the ids; going by the ids, the four views are the media,
        // alarm, ringer and voice_call labels.
        TextView mPlusText, mFixText, mMiniText, mMaxText;
        mPlusText = (TextView) owner.service.mainPanelView.findViewById(R.id.tv_volumn_media);
        mFixText = (TextView) owner.service.mainPanelView.findViewById(R.id.tv_volumn_alarm);
        mMiniText = (TextView) owner.service.mainPanelView.findViewById(R.id.tv_volumn_ringer);
        mMaxText = (TextView) owner.service.mainPanelView.findViewById(R.id.tv_volumn_voice_call);
        // All four labels are colored in one setTextColors call that uses the selector_color_icon
        // lookup also given to the favor items, not the readThemeColor call that
        // LightnessPanelUpdater uses.
        ThemeManager.setTextColors(owner.service, "color", "selector_color_icon", "values", "colors", "stylecolors", mPlusText, mFixText, mMiniText, mMaxText);
    }
}
