/*
 * A key filter that lets key code 1 end the activity's edit mode and restore the adapter and
 * switch. Its return value reports whether the key was consumed.
 */
package com.calbevex.easytouch;

/** 返回键回复正常模式 **/
final class AppNotificationKeyListener implements
        com.calbevex.assistivetouch.ui.KeyCodeFilter {
    final AddAppNotificationActivity activity;
    
    AppNotificationKeyListener(AddAppNotificationActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final boolean accept(int keyCode) {
        // It returns true only when it consumes the key. With edit mode off, or for any other
        // code, it returns false so the key passes on.
        if ((keyCode == 1) && (activity.editMode)) {
            // 在编辑模式返回键恢复
            activity.editMode = false;
            activity.adapter.setRemovable(activity.editMode);
            activity.adapter.notifyDataSetChanged();
            activity.notifySwitch.setEnabled(true);
            return true;
        } else {
            return false;
        }
    }
}
