/*
 * Routes taps on the sixteen panel buttons built by PanelSettingAdapter to
 * MainPanelSelectActivity.start. It passes the adapter's context, 0, the ActionItem the adapter
 * left in the button's tag, and a last argument of 0 for btn_main_panel ids or 1 for
 * btn_second_panel ids. Any other id, such as the setting buttons that share this listener, starts
 * nothing.
 */
package com.calbevex.assistivetouch.adapter350;

import android.view.View;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.bean.ActionItem;
import com.calbevex.easytouch.MainPanelSelectActivity;

final class PanelButtonClickListener implements View.OnClickListener {
    final PanelSettingAdapter adapter;

    PanelButtonClickListener(PanelSettingAdapter panelSettingAdapter) {
        adapter = panelSettingAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_main_panel_0:
            case R.id.btn_main_panel_1:
            case R.id.btn_main_panel_2:
            case R.id.btn_main_panel_3:
            case R.id.btn_main_panel_4:
            case R.id.btn_main_panel_5:
            case R.id.btn_main_panel_6:
            case R.id.btn_main_panel_7:
                // The tag is the ActionItem loadMainPanel stored for this slot, or null if no tag
                // was set on the button.
                ActionItem actionItem = (ActionItem) view.getTag();
                MainPanelSelectActivity.start(adapter.context, 0, actionItem, 0);
                return;
            case R.id.btn_second_panel_0:
            case R.id.btn_second_panel_1:
            case R.id.btn_second_panel_2:
            case R.id.btn_second_panel_3:
            case R.id.btn_second_panel_4:
            case R.id.btn_second_panel_5:
            case R.id.btn_second_panel_6:
            case R.id.btn_second_panel_7:
                MainPanelSelectActivity.start(adapter.context, 0, (ActionItem) view.getTag(), 1);
                return;
            default:
                view.getTag();
                return;
        }
    }
}
