/*
 * Deferred device-admin lock posted by lockScreen 50 ms after it disables the keyguard. It calls
 * lockNow; on SecurityException with API 8+, it removes the admin and launches the explanation
 * activity, and launch failures go to both trackers and a toast. If the removal itself throws, it
 * shows an error, opens the system admin settings and retries removal plus lockNow. It then
 * re-enables the keyguard lock held by the controller.
 */
package com.calbevex.assistivetouch.device;

import android.app.admin.DevicePolicyManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.analytics.core.AnalyticsTracker;
import com.events.core.EventTracker;
import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.broadcastreceiver.LockScreenAdmin;
import com.calbevex.assistivetouch.helper.ResourceHelper;
import com.calbevex.easytouch.EasyTouchService;
import com.calbevex.easytouch.ExplainCantUninstallActivity;

final class LockScreenFallbackTask
    implements Runnable {

    /**
     * Used only at the end, to reach the keyguardLock that lockScreen disabled.
     */
    final DeviceController controller;

    final DevicePolicyManager policyManager;

    final EasyTouchService service;

    LockScreenFallbackTask(DeviceController deviceController, DevicePolicyManager devicePolicyManager, EasyTouchService easyTouchService) {
        super();
        controller = deviceController;
        policyManager = devicePolicyManager;
        service = easyTouchService;
    }

    public final void run() {
        try {
            policyManager.lockNow();
        } catch (SecurityException securityexception) {
            if (Build.VERSION.SDK_INT >= 8) {
                try {
                    policyManager.removeActiveAdmin(new ComponentName(service, LockScreenAdmin.class));
                    try {
                        // Runs after the admin was removed; if launching fails, the error is
                        // reported and a short toast is shown, and no further lock is attempted.
                        ExplainCantUninstallActivity.launch(service.getApplicationContext());
                        EventTracker.trackScreen(service, "activity_lock_screen");
                    } catch (Exception e) {
                        e.printStackTrace();
                        AnalyticsTracker.reportError(service, e);
                        EventTracker.trackError(service, e.getMessage());
                        Toast.makeText(
                                service,
                                service.getString(ResourceHelper.getIdentifier(service, "string",
                                        "error_open_device_admin")), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception exception) {
                    // Reached when removeActiveAdmin, or the toast in the inner handler, throws;
                    // only SecurityException is caught around the retry below.
                    Toast.makeText(service, service.getString(R.string.str_lock_error_active_again), Toast.LENGTH_LONG).show();
                    try {
                        try {
                            Intent intent = new Intent();
                            intent.setClassName("com.android.settings", "com.android.settings.DeviceAdminSettings");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            service.startActivity(intent);
                        } catch (ActivityNotFoundException activitynotfoundexception) {
                            activitynotfoundexception.printStackTrace();
                            Toast.makeText(service, service.getString(R.string.str_lock_error_active_again), Toast.LENGTH_LONG).show();
                        }
                        if (Build.VERSION.SDK_INT >= 8) {
                            policyManager.removeActiveAdmin(new ComponentName(service, LockScreenAdmin.class));
                            policyManager.lockNow();
                        }

                    } catch (SecurityException securityexception1) {
                        securityexception1.printStackTrace();
                        Toast.makeText(service, service.getString(R.string.str_lock_error_active_again), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
        // Restores the keyguard that lockScreen disabled before posting this task; it is skipped
        // if newKeyguardLock gave null.
        if (controller.keyguardLock != null) {
            controller.keyguardLock.reenableKeyguard();
        }
    }
}
