/*
 * Grid item click handler that fetches the tapped ActionItem and posts GuideMainPanelItemRunnable
 * to open it 230 ms later on the activity's handler.
 */
package com.calbevex.easytouch.ui350;

import android.view.View;
import android.widget.AdapterView;

import com.calbevex.assistivetouch.bean.ActionItem;

final class GuideMainPanelItemClickListener implements AdapterView.OnItemClickListener {
    final GuideMainPanelSelectActivity activity;

    GuideMainPanelItemClickListener(GuideMainPanelSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ActionItem item = (ActionItem) parent.getItemAtPosition(position);
        this.activity.handler.postDelayed(new GuideMainPanelItemRunnable(this, item), 230);
    }
}
