/*
 * Runs Application.onCreate as if inside a named process: runIn sets the shadow ActivityManager's
 * process list to a single entry with that name and the current pid. In the main process the
 * service is started and bound only after the guide has been marked shown and while the
 * "assistant_touch_enable" pref is not off. The ".service" process sets serviceUnavailable and
 * copies the old "config" prefs into PrefHelper's store. The before-and-after hook resets the
 * static flag and the PrefFileStore singleton and cache, so no test sees another's prefs.
 */
package com.calbevex.easytouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.simpletools.common.BaseApplication;
import com.calbevex.simpletools.common.pref.PrefFileStore;
import com.calbevex.simpletools.common.pref.PrefHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.Map;

/** The Application tells its two processes apart: the UI one starts the service, the service's one takes over the prefs. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    /**
     * Cast to this package's Application class so that onCreate can be called again under a
     * different process name.
     */
    private Application app;

    @Before
    @After
    public void freshPrefFileInTheMainProcess() {
        app = (Application) RuntimeEnvironment.getApplication();
        // These statics keep their values from one test to the next, so they are reset by
        // reflection before and after each test.
        BaseApplication.serviceUnavailable = false;
        ReflectionHelpers.setStaticField(PrefFileStore.class, "instance", null);
        ((Map<?, ?>) ReflectionHelpers.getStaticField(PrefFileStore.class, "cache")).clear();
    }

    /**
     * The single entry carries the current pid, so it describes this process; onCreate then runs
     * again under that name.
     */
    private void runIn(String processName) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                processName, android.os.Process.myPid(), null);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
        app.onCreate();
    }

    @Test
    public void theMainProcessStartsAndBindsTheServiceOnceTheGuideWasShown() {
        runIn(app.getPackageName());
        assertNull("a fresh install waits for the guide", shadowOf(app).getNextStartedService());

        DeviceSettings.markGuideShown(app);
        // onCreate runs a second time, now with the guide marked shown.
        runIn(app.getPackageName());
        assertFalse(BaseApplication.serviceUnavailable);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(EasyTouchService.class.getName(), started.getComponent().getClassName());
        // The service is both started and bound, and the binding uses the static
        // serviceConnection.
        assertTrue(shadowOf(app).getBoundServiceConnections().contains(BaseApplication.serviceConnection));

        PrefHelper.putBoolean("assistant_touch_enable", false);
        // Clearing the record first makes getNextStartedService reflect only the third run.
        shadowOf(app).clearStartedServices();
        runIn(app.getPackageName());
        assertNull("the button was turned off", shadowOf(app).getNextStartedService());
    }

    @Test
    public void theServiceProcessMovesTheOldPrefsIntoTheSharedFile() {
        // The value is written to the old "config" SharedPreferences file before the service
        // process starts.
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("smart_hide", false).commit();
        runIn(app.getPackageName() + ".service");
        assertTrue(BaseApplication.serviceUnavailable);
        // Reading false back through PrefHelper, where the default is true, shows that the value
        // was copied over.
        assertFalse(PrefHelper.getBoolean("smart_hide", true));
        assertNull("the service process does not start itself", shadowOf(app).getNextStartedService());
    }
}
