/*
 * Checks that building UninstallActivity finishes it, removes the active LockScreenAdmin and
 * starts the app-details settings screen for this package.
 */
package com.calbevex.easytouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.calbevex.assistivetouch.broadcastreceiver.LockScreenAdmin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Uninstall (the main menu calls the same UninstallActivity.uninstall) gives up the lock-screen
 * admin, then opens the app's details.
 */
@RunWith(RobolectricTestRunner.class)
public class UninstallTest {

    @Test
    public void uninstallRevokesTheAdminAndOpensAppDetails() {
        Application app = RuntimeEnvironment.getApplication();
        DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        ComponentName admin = new ComponentName(app, LockScreenAdmin.class);
        shadowOf(dpm).setActiveAdmin(admin);
        // setup() runs create through resume, and the activity has already called finish by the
        // time it returns.
        UninstallActivity activity = Robolectric.buildActivity(UninstallActivity.class).setup().get();

        assertTrue(activity.isFinishing());
        assertFalse(dpm.isAdminActive(admin));
        Intent details;
        // Other activities may start first, so started intents are drained until the app-details
        // one appears. If the queue runs out, getNextStartedActivity gives null and getAction()
        // fails.
        do {
            details = shadowOf(app).getNextStartedActivity();
        } while (!Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(details.getAction()));
        // The data URI uses the package scheme with this app's own package name.
        assertEquals("package:" + app.getPackageName(), details.getDataString());
    }
}
