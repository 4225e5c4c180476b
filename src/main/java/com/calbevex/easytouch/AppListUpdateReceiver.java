/*
 * Refreshes an activity's ignoredPackages list when the show-app broadcast arrives, then asks the
 * activity's handler to act on it with message 1000. Null intents and other actions are dropped.
 */
package com.calbevex.easytouch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.calbevex.assistivetouch.messagenotification.settings.NotificationSettings;

final class AppListUpdateReceiver extends BroadcastReceiver {
    final AddAppNotificationActivity activity;

    AppListUpdateReceiver(AddAppNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !"com.calbevex.assistivetouch.ACTION_SHOW_APP".equals(intent.getAction())) {
            return;
        }
        activity.ignoredPackages = NotificationSettings.getInstalledAllowedPackages(activity);
        if (activity.ignoredPackages != null && activity.ignoredPackages.size() > 0) {
            // If the list is non-empty and com.android.mms is installed, the three comma-separated
            // packages are taken out of it; empty tokens are skipped.
            if (NotificationSettings.isPackageInstalled(activity, "com.android.mms")) {
                String[] packages = "com.android.contacts,com.android.dialer,com.lewa.PIM".split("\\,");
                for (String packageName : packages) {
                    if (!TextUtils.isEmpty(packageName)) {
                        activity.ignoredPackages.remove(packageName);
                    }
                }
            }
        }
        // The message is sent even when the list came back null or empty.
        Message msg = activity.handler.obtainMessage(1000);
        activity.handler.sendMessage(msg);
    }
}
