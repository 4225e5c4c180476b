/*
 * Each test triggers a floating-panel action through Panel and checks what the action leads to,
 * both with and without the system grant it depends on. Lock needs an active LockScreenAdmin;
 * without one, an explanation screen leads on to adding the admin. Back needs
 * EasyTouchAccessibilityService enabled and running; without it, the accessibility setting screen
 * opens. Clean runs through a shadow package manager that records the requested size and reports
 * success, then shows a result dialog that closes on its own.
 */
package com.calbevex.easytouch.actions2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.IPackageDataObserver;
import android.os.RemoteException;
import android.provider.Settings;
import android.widget.TextView;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.broadcastreceiver.LockScreenAdmin;
import com.calbevex.assistivetouch.ui.CleanSuccessDialog;
import com.calbevex.easytouch.DeviceAdminAddActivity;
import com.calbevex.easytouch.EasyTouchAccessibilityService;
import com.calbevex.easytouch.ExplainCantUninstallActivity;
import com.calbevex.easytouch.ServiceTests;
import com.calbevex.easytouch.ui350.AccessibilitySettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** Lock through device admin, back through the accessibility service, and the memory clean. */
@RunWith(RobolectricTestRunner.class)
public class LockBackCleanTest {

    @Test
    public void lockWithAdminLocksTheScreen() throws Exception {
        Context app = ServiceTests.app();
        DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        // With the admin active, the lock action is expected to lock, which is read back through
        // KeyguardManager.
        shadowOf(dpm).setActiveAdmin(new ComponentName(app, LockScreenAdmin.class));

        new Panel(2).tapItem();

        assertTrue(((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardLocked());
    }

    @Test
    public void lockWithoutAdminExplainsThenAsksForIt() throws Exception {
        new Panel(2).tapItem();

        // With no admin, the first activity started is the explanation, and its OK button must
        // lead on to DeviceAdminAddActivity.
        Intent explain = Panel.nextStarted();
        assertEquals(ExplainCantUninstallActivity.class.getName(), explain.getComponent().getClassName());
        ExplainCantUninstallActivity activity = Robolectric.buildActivity(ExplainCantUninstallActivity.class, explain).setup().get();
        activity.findViewById(R.id.btn_explain_ok).performClick();
        assertEquals(DeviceAdminAddActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backGoesThroughTheAccessibilityService() throws Exception {
        Context app = ServiceTests.app();
        // The enabled-services setting lists this app's service as package/class, and setupService
        // creates an instance for the back action to use. Exactly one BACK global action must be
        // recorded.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/" + EasyTouchAccessibilityService.class.getName());
        EasyTouchAccessibilityService accessibility = Robolectric.setupService(EasyTouchAccessibilityService.class);

        new Panel(6).tapItem();

        assertEquals(Collections.singletonList(AccessibilityService.GLOBAL_ACTION_BACK), shadowOf(accessibility).getGlobalActionsPerformed());
    }

    @Test
    public void backWithoutTheServiceOpensItsSetting() throws Exception {
        new Panel(6).tapItem();

        // With the setting empty, the back action opens the accessibility setting screen instead.
        assertEquals(AccessibilitySettingActivity.class.getName(), Panel.nextStarted().getComponent().getClassName());
    }

    /** The package manager's cache freeing, which Robolectric leaves empty: it answers as a phone does. */
    @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
    public static class FreeingPackageManager extends ShadowApplicationPackageManager {
        /**
         * Written by freeStorageAndNotify and polled by the test thread; volatile makes a write
         * from another thread visible to the test.
         */
        volatile long asked;

        @Implementation
        protected void freeStorageAndNotify(long size, IPackageDataObserver observer) {
            // Records the requested size, then reports success to the observer at once. A
            // RemoteException becomes an AssertionError, so it cannot pass unnoticed.
            asked = size;
            try {
                observer.onRemoveCompleted(null, true);
            } catch (RemoteException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    @Config(shadows = FreeingPackageManager.class)
    public void cleanFreesCacheAndShowsItsResult() throws Exception {
        // Shadow.extract returns the FreeingPackageManager installed by @Config, whose asked field
        // the test reads.
        FreeingPackageManager packageManager = Shadow.extract(ServiceTests.app().getPackageManager());
        Panel panel = new Panel(8);
        panel.tapItem();
        // Up to 20 rounds of 100 ms real sleep plus 300 ms of looper time, stopping once both a
        // CleanSuccessDialog is showing and a size has been recorded.
        for (int i = 0; i < 20 && !(ShadowDialog.getLatestDialog() instanceof CleanSuccessDialog && packageManager.asked > 0); i++) {
            Thread.sleep(100);
            ServiceTests.idle(300);
        }

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Robolectric's memory does not change, so nothing counts as freed
        assertEquals(ServiceTests.app().getString(R.string.error_clean_memory_cleanly), ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        // The size the clean passed through to freeStorageAndNotify.
        assertEquals(10240000000L, packageManager.asked);
        // After 2500 ms of looper time, the result dialog must have closed by itself.
        ServiceTests.idle(2500);
        assertTrue(!dialog.isShowing());
    }
}
