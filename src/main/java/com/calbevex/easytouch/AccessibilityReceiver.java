/*
 * Handles three broadcast actions on behalf of the accessibility service it is built with. A back
 * request runs the service's back action and shows a toast when that returns 0, then posts
 * ListenBroadcastTask on the service handler 120 ms later. An app-change notice acts only before
 * API 18: it either appends the added package to the shared static allowed list or rebuilds that
 * list, then reconfigures the service. A switch-change notice copies its flag into the shared
 * static notificationsEnabled.
 */
package com.calbevex.easytouch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.calbevex.assistivetouch.messagenotification.settings.NotificationSettings;
import com.calbevex.assistivetouch.R;

import java.util.ArrayList;

final class AccessibilityReceiver extends BroadcastReceiver {

    final EasyTouchAccessibilityService service;

    @Override
    public final void onReceive(Context c, Intent i) {
        // A null intent carries no action, so it is ignored.
        if (i == null) {
            return;
        }
        String action = i.getAction();
        if ("com.calbevex.assistivetouch.EASYTOUCH_ACCESSIBILITY_BACK".equals(action)) {
            int result = service.performBack();
            if (result == 0) {
                Toast.makeText(service.getApplicationContext(),
                        R.string.toast_error_back_key, Toast.LENGTH_SHORT)
                        .show();
            }
            service.handler.postDelayed(new ListenBroadcastTask(this), 120);
        } else if ("com.calbevex.assistivetouch.NOTIFY_APP_CHANGED"
                .equals(action)) {
            // Both branches end in configureServiceInfo, so the service info is rebuilt after the
            // list changes.
            if (Build.VERSION.SDK_INT < 18) {
                if (i.getBooleanExtra(
                        "ACTION_PACKAGE_ADDED",
                        false)) {
                    // The list is created on first use. The add does not check for an existing
                    // entry, so a package announced twice appears twice.
                    if (NotificationSettings.allowedPackages == null) {
                        NotificationSettings.allowedPackages = new ArrayList<String>();
                    }
                    NotificationSettings.allowedPackages.add(i
                            .getStringExtra("pkgName"));
                } else {
                    // A false or absent extra rebuilds the whole list.
                    service.refreshPackageList();
                }
                service.configureServiceInfo();
            }
        } else if ("com.calbevex.assistivetouch.ACTION_NOTIFICATION_SWITCH_CHANGED"
                .equals(action)) {
            // A missing extra counts as enabled.
            NotificationSettings.notificationsEnabled = i.getBooleanExtra(
                    "isOpen", true);
        }
    }

    AccessibilityReceiver(EasyTouchAccessibilityService service) {
        this.service = service;
    }
}
