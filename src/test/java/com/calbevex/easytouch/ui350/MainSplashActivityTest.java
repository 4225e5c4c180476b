/*
 * Tests the launcher splash. waitForTheSplash advances time until the guide is flagged showing or
 * an activity has been started. A first run must fill the app database and show the guide before
 * any screen opens. A run with the guide already marked shown goes straight to the main screen.
 * With overlays denied and the version-name property set, the splash finishes and opens the
 * permission editor, then a tip.
 */
package com.calbevex.easytouch.ui350;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.database.AppRecordDao;
import com.calbevex.assistivetouch.device.DeviceSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSystemProperties;

import java.time.Duration;

/** The launcher: its checks, then the first-run guide or the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainSplashActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void guideGone() {
        // isGuideShowing is static, so it outlives the test's activity; left true, it would end
        // the next test's wait at once.
        BootGuideView.isGuideShowing = false;
    }

    /** Lets the splash's 2 s pass, and its database thread finish, until the splash moves on. */
    private void waitForTheSplash() throws InterruptedException {
        // The 30 s of real time is only a cap; the loop ends as soon as the guide shows or an
        // activity is queued. Each pass sleeps 20 ms of real time for the database thread and
        // advances the looper 100 ms, so the 2 s splash takes about 20 passes. peek leaves the
        // intent queued for the test to read.
        long end = System.currentTimeMillis() + 30000;
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        } while (!BootGuideView.isGuideShowing && shadowOf(app).peekNextStartedActivity() == null
                && System.currentTimeMillis() < end);
    }

    @Test
    public void aFirstRunBuildsTheAppDatabaseThenShowsTheGuideWhichLeadsToTheMainScreen() throws Exception {
        Robolectric.buildActivity(MainSplashActivity.class).setup();
        waitForTheSplash();

        assertTrue(DeviceSettings.isInitDataDone(app));
        assertFalse(new AppRecordDao(app).queryInstalled(null).isEmpty());
        assertTrue(BootGuideView.isGuideShowing);
        assertNull("the guide comes first", shadowOf(app).getNextStartedActivity());

        BootGuideView guide = (BootGuideView) ShadowDialog.getLatestDialog();
        guide.findViewById(R.id.tv_skip_guide).performClick();
        assertFalse(guide.isShowing());
        assertTrue(DeviceSettings.isGuideShown(app));
        assertEquals(ClientMainActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLaterRunGoesStraightToTheMainScreen() throws Exception {
        DeviceSettings.markGuideShown(app);
        MainSplashActivity splash = Robolectric.buildActivity(MainSplashActivity.class).setup().get();
        waitForTheSplash();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ClientMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertFalse(BootGuideView.isGuideShowing);
    }

    @Test
    public void onMiuiWithoutTheOverlayPermissionItOpensThePermissionEditorThenItsTip() {
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V6");
        // No wait is needed here. The editor is started during setup, and only the tip waits for
        // the 100 ms idle.
        ShadowSettings.setCanDrawOverlays(false);
        MainSplashActivity splash = Robolectric.buildActivity(MainSplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());

        Intent editor = shadowOf(app).getNextStartedActivity();
        assertEquals("miui.intent.action.APP_PERM_EDITOR", editor.getAction());
        // The extra must name this app's own package, so the editor opens this app's permissions.
        assertEquals(app.getPackageName(), editor.getStringExtra("extra_pkgname"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent tip = shadowOf(app).getNextStartedActivity();
        assertNotNull(tip);
        assertEquals(ETGuildTipActivity.class.getName(), tip.getComponent().getClassName());
        assertEquals(13, tip.getIntExtra("type", 0));
    }
}
