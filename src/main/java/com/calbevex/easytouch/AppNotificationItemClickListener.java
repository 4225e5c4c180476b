/*
 * Handles taps on the app-notification list, where only row 0 reacts. With the notification switch
 * on and edit mode off, row 0 opens the launcher picker. In edit mode, row 0 leaves edit mode
 * instead.
 */
package com.calbevex.easytouch;

import android.view.View;
import android.widget.AdapterView;

/** 启动应用选择 **/
final class AppNotificationItemClickListener implements
        AdapterView.OnItemClickListener {
    final AddAppNotificationActivity activity;
    
    AppNotificationItemClickListener(AddAppNotificationActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        // The picker opens with request code 1013. Any other row does nothing in this branch.
        if (com.calbevex.assistivetouch.messagenotification.apps.NotifyAppHelper.isNotificationSwitchOn(activity.getApplicationContext())
                && !activity.editMode) {
            if (position == 0) {
                AppLauncherSelectActivity.showDialog(activity, 1013);
            }
        } else if (activity.editMode) {
            // Row 0 ends editing whatever the switch says. This is the same reset the back-key
            // filter does: remove controls are hidden, the list is redrawn and the switch is
            // enabled again.
            if (position == 0) {
                // 退出编辑模式
                activity.editMode = false;
                activity.adapter.setRemovable(activity.editMode);
                activity.adapter.notifyDataSetChanged();
                activity.notifySwitch.setEnabled(true);
            }
        }
    }
}
