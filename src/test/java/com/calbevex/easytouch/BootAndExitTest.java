/*
 * Each test starts from ServiceTests.freshProcess with the guide marked shown, then sends system
 * or app broadcasts and idles the looper for 100 ms so the receivers run. ACTION_BOOT_COMPLETED
 * starts and binds EasyTouchService unless the "assistant_touch_enable" pref is off. A service
 * built from that started intent puts its float button among the overlay views. KILL_MYSELF leaves
 * a message pending on ExitManager's private static handler, which the test reads by reflection
 * and then cancels; EXIT_PROCESS makes the running service stop itself.
 */
package com.calbevex.easytouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;

import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.simpletools.common.pref.PrefHelper;
import com.calbevex.simpletools.common.util.ExitManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** The boot receiver brings the button back after a restart; KILL_MYSELF and EXIT_PROCESS end it. */
@RunWith(RobolectricTestRunner.class)
public class BootAndExitTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        ServiceTests.freshProcess();
        app = (Application) ServiceTests.app();
        // The service is not started on a fresh install until the guide has been shown, so each
        // test marks it shown first.
        DeviceSettings.markGuideShown(app);
    }

    @Test
    public void bootStartsTheServiceWhichShowsTheButtonAgain() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ServiceTests.idle(100);

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(EasyTouchService.class.getName(), started.getComponent().getClassName());
        assertFalse(shadowOf(app).getBoundServiceConnections().isEmpty());
        // The service is built from the very intent the boot receiver started.
        EasyTouchService service = ServiceTests.startService(started).get();
        assertTrue(ServiceTests.overlayViews().contains(service.getFloatButton()));
    }

    @Test
    public void aSwitchedOffButtonStaysOffAfterBoot() {
        // With the button pref off, the boot broadcast starts no service.
        PrefHelper.putBoolean("assistant_touch_enable", false);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ServiceTests.idle(100);
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void killMyselfSchedulesTheExitAndExitProcessStopsTheService() throws Exception {
        // exitHandler is a private static field, so it is read by reflection; the test checks for
        // pending message 100001 on it after the broadcast.
        Field field = ExitManager.class.getDeclaredField("exitHandler");
        field.setAccessible(true);
        Handler exitHandler = (Handler) field.get(null);
        app.sendBroadcast(new Intent("com.calbevex.intent.action.KILL_MYSELF"));
        ServiceTests.idle(100);
        // The result is taken before cancelExitTimer runs, so the assertion sees the state the
        // broadcast left.
        boolean scheduled = exitHandler.hasMessages(100001);
        ExitManager.cancelExitTimer(); // the exit itself would end the test run
        assertTrue(scheduled);

        EasyTouchService service = ServiceTests.startService().get();
        // EXIT_PROCESS is sent from the service's own context; after idling, the service must have
        // stopped itself.
        service.sendBroadcast(new Intent("com.calbevex.assistivetouch.EXIT_PROCESS"));
        ServiceTests.idle(100);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
