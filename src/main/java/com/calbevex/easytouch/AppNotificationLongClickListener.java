/*
 * Long-pressing an app row puts AddAppNotificationActivity into edit mode, but only while the
 * notification switch setting is on. In edit mode the adapter shows items as removable and the
 * notification switch is disabled.
 */
package com.calbevex.easytouch;

import android.view.View;
import android.widget.AdapterView;

import com.calbevex.assistivetouch.messagenotification.apps.NotifyAppHelper;

final class AppNotificationLongClickListener implements AdapterView.OnItemLongClickListener {
    final AddAppNotificationActivity activity;

    AppNotificationLongClickListener(AddAppNotificationActivity activity) {
        this.activity = activity;
    }

    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (NotifyAppHelper.isNotificationSwitchOn(activity.getApplicationContext())) {
            // Row 0 never enters edit mode.
            if (position == 0) {
                return false;
            }
            activity.editMode = true;
            activity.adapter.setRemovable(activity.editMode);
            activity.adapter.notifyDataSetChanged();
            activity.notifySwitch.setEnabled(false);
        }
        // Returning false in every case leaves the long click unconsumed, so the AdapterView may
        // still deliver a regular click.
        return false;
    }
}
