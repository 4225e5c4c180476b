/*
 * Reads, and never writes, two values from the private "sp_notifyguide" preferences: the unread
 * message count and whether the message box switch is off.
 */
package com.calbevex.assistivetouch.messagenotification.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * State of the message box (the panel of other apps' notifications) behind the main panel's red
 * dot. It shares the "sp_notifyguide" preferences with NotifyAppHelper.
 */
public final class MessageBoxHelper {

    /**
     * Messages that arrived since the box was last opened; -1, the default, when there are none
     * (opening the box stores -1 again).
     */
    public static int getUnreadCount(Context context) {
        // A missing key yields the -1 default, so a fresh install reports no unread messages.
        return context.getSharedPreferences("sp_notifyguide", Context.MODE_PRIVATE).getInt("unread_count", -1);
    }

    /**
     * True when the box has nothing to show because the user switched it off (the switch that
     * NotifyAppHelper.setNotificationSwitch stores, on by default).
     */
    public static boolean isMsgBoxFree(Context context) {
        SharedPreferences sp = context.getSharedPreferences("sp_notifyguide", Context.MODE_PRIVATE);
        // Negated, so a missing key (switch on) makes this false.
        return !sp.getBoolean("notification_switch_isOpen", true);
    }
}
