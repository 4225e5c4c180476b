/*
 * Runs DeviceAdminAddActivity in Robolectric and answers its device-admin request. When admin is
 * granted before the OK result, the screen locks. When the request is cancelled, it stays
 * unlocked. The activity finishes in both cases.
 */
package com.calbevex.easytouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.calbevex.assistivetouch.broadcastreceiver.LockScreenAdmin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Lock without admin: DeviceAdminAddActivity asks for device admin, and the screen locks once it is granted. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenAdminTest {

    // ExplainCantUninstallActivity (service branch) starts it when the lock action finds no admin
    private DeviceAdminAddActivity askForAdmin() {
        // setup() runs the whole start-up, so the admin request has already been started when this
        // returns.
        return Robolectric.buildActivity(DeviceAdminAddActivity.class).setup().get();
    }

    @Test
    public void grantedAdminLocksTheScreen() {
        Application app = RuntimeEnvironment.getApplication();
        DeviceAdminAddActivity activity = askForAdmin();
        // The request is started for a result, and that result is answered later with
        // receiveResult.
        Intent ask = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, ask.getAction());
        ComponentName admin = ask.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN);
        // The admin component must be LockScreenAdmin within this application.
        assertEquals(new ComponentName(app, LockScreenAdmin.class), admin);

        DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        // Marks the admin as active in the policy manager's shadow before the result comes back,
        // as granting it on a device would.
        shadowOf(dpm).setActiveAdmin(admin);
        // receiveResult delivers RESULT_OK to the activity's result handling with the original
        // request intent.
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, null);

        KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        // The lock is read back as a locked keyguard.
        assertTrue(keyguard.isKeyguardLocked());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedAdminDoesNotLock() {
        Application app = RuntimeEnvironment.getApplication();
        DeviceAdminAddActivity activity = askForAdmin();
        Intent ask = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The admin is never made active here, and the result is a cancellation.
        shadowOf(activity).receiveResult(ask, Activity.RESULT_CANCELED, null);

        KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        assertFalse(keyguard.isKeyguardLocked());
        assertTrue(activity.isFinishing());
    }
}
