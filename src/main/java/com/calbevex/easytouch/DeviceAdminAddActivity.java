/*
 * Asks the system to make LockScreenAdmin a device administrator and, when the user returns, locks
 * the screen if the admin is active. onCreate prepares a keyguard lock and opens the activation
 * screen with an explanation, using request code 1. onActivityResult checks activation, calls
 * lockNow with per-device handling, and always finishes. If locking throws SecurityException, the
 * user is told, the system device-admin settings are opened, the admin is removed and one more
 * lock is attempted.
 */
package com.calbevex.easytouch;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.calbevex.assistivetouch.broadcastreceiver.LockScreenAdmin;
import com.calbevex.assistivetouch.R;

public class DeviceAdminAddActivity extends Activity {
    private final static String TAG = DeviceAdminAddActivity.class.getSimpleName();
    private KeyguardManager keyguardManager;
    private KeyguardManager.KeyguardLock keyguardLock;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result codes are not checked; activation status alone decides whether to
        // lock.
        DevicePolicyManager dpm = (DevicePolicyManager) getSystemService(DEVICE_POLICY_SERVICE);
        ComponentName cpName = new ComponentName(getPackageName(), LockScreenAdmin.class.getName());
        if (dpm.isAdminActive(cpName)) {
            if (dpm.isAdminActive(cpName)) {
                try {
                    String model = Build.MODEL;
                    String brand = Build.BRAND;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        // On the brand matched here, models with NOTE in their name lock directly.
                        // Other models have the keyguard lock disabled around lockNow and
                        // re-enabled right after.
                        if (brand != null && brand.contains("Xiaomi")) {
                            if (model != null && model.contains("NOTE")) {
                                dpm.lockNow();
                            } else {
                                if (keyguardLock != null)
                                    keyguardLock.disableKeyguard();

                                dpm.lockNow();

                                if (keyguardLock != null)
                                    keyguardLock.reenableKeyguard();
                            }
                        } else {
                            dpm.lockNow();
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                        dpm.lockNow();
                    }
                } catch (SecurityException se) {
                    // Reached when any lockNow above throws SecurityException.
                    se.printStackTrace();
                    Toast.makeText(this, getString(R.string.str_lock_error_active_again), Toast.LENGTH_LONG).show();
                    try {
                        try {
                            Intent intent = new Intent();
                            intent.setClassName("com.android.settings", "com.android.settings.DeviceAdminSettings");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } catch (ActivityNotFoundException anf) {
                            se.printStackTrace();
                            Toast.makeText(this, getString(R.string.str_lock_error_active_again), Toast.LENGTH_LONG).show();
                        }
                        // A SecurityException from removeActiveAdmin or this second lockNow is
                        // caught by the outer handler, which shows the same toast.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                            dpm.removeActiveAdmin(new ComponentName(this, LockScreenAdmin.class));
                            dpm.lockNow();
                        }
                    } catch (SecurityException e) {
                        e.printStackTrace();
                        Toast.makeText(this, getString(R.string.str_lock_error_active_again), Toast.LENGTH_LONG).show();
                    }
                }
            }
            finish();
        }
        // Runs whether or not activation succeeded, so this screen closes once the system screen
        // returns.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentName cpName = new ComponentName(getPackageName(), LockScreenAdmin.class.getName());
        keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        // Created up front so onActivityResult can disable and re-enable the keyguard around
        // lockNow on the devices that need it.
        keyguardLock = keyguardManager.newKeyguardLock(getPackageName());
        try {
            // A failure to open the activation screen is reported with a toast.
            Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN).putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, cpName);
            intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, getString(R.string.explain_cant_uninstall_4));
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), getString(R.string.error_open_device_admin), Toast.LENGTH_LONG).show();
        }
    }
}
