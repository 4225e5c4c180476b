/*
 * Posted by PanelItemsLoader after the lay_screen_lightness panel is registered, run() styles that
 * panel's views in service.mainPanelView: its back button, two icon ImageViews and two labels.
 * Each view is found by id and cast with no null check, so tv_auto_screen_desc and
 * tv_screen_timeout must exist in mainPanelView before setTextColor is called on them.
 */
package com.calbevex.easytouch;

import android.widget.ImageView;
import android.widget.TextView;

import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.assistivetouch.R;

final class LightnessPanelUpdater implements Runnable {
    final PanelItemsLoader owner;

    LightnessPanelUpdater(PanelItemsLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ImageView backIconld = (ImageView) owner.service.mainPanelView.findViewById(R.id.btn_back_screen_lightness);
        owner.service.resourceHelper.setImageBackgroundAt(
                backIconld, owner.service.getApplicationContext(), "drawable", "selector_ic_back", 0
        );
        // The two panel icons are passed the folder name drawable-hdpi and a last argument of 1,
        // while every back icon in these updaters gets drawable and 0.
        ImageView bgIcon1 = (ImageView) owner.service.mainPanelView.findViewById(R.id.iv_ic_screen_lightness);
        owner.service.resourceHelper.setImageBackgroundAt(
                bgIcon1, owner.service.getApplicationContext(), "drawable-hdpi", "ic_screen_lightness_normal", 1
        );
        TextView lightnessAutoText = (TextView) owner.service.mainPanelView.findViewById(R.id.tv_auto_screen_desc);
        // Both labels take the color_icon_text value from stylecolors through readThemeColor,
        // which is also given R.color.color_show_text; the timeout label below repeats the same
        // call.
        lightnessAutoText.setTextColor(ThemeManager.readThemeColor(owner.service, "values", "stylecolors", "color_icon_text", R.color.color_show_text));
        ImageView bgIcon2 = (ImageView) owner.service.mainPanelView.findViewById(R.id.iv_ic_screen_timeout);
        owner.service.resourceHelper.setImageBackgroundAt(
                bgIcon2, owner.service.getApplicationContext(), "drawable-hdpi", "ic_screen_timeout", 1
        );
        TextView timeoutText = (TextView) owner.service.mainPanelView.findViewById(R.id.tv_screen_timeout);
        timeoutText.setTextColor(ThemeManager.readThemeColor(owner.service, "values", "stylecolors", "color_icon_text", R.color.color_show_text));
    }
}
