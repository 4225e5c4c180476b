/*
 * Runs the first-run guide dialog under Robolectric and follows how it hands over to its screens.
 * Each guide screen is built and destroyed by the test. Main-looper time is then idled so the
 * guide's delayed reaction starts the next screen, which is read back from the started-activity
 * queue. The second test checks that a broadcast makes the guide's touch panel visible. Because
 * the guide's showing flag is static, it is cleared after every test.
 */
package com.calbevex.easytouch.ui350;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.calbevex.assistivetouch.device.DeviceSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The first-run guide hands over to its screens, and each screen's end moves the guide on. */
@RunWith(RobolectricTestRunner.class)
public class BootGuideViewTest {

    /**
     * The guide, its screens and the broadcast all use this one application, so started activities
     * are recorded on its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void guideGone() {
        // The flag is static and outlives a test, so leaving it set would make the next test's
        // guide look already open.
        BootGuideView.isGuideShowing = false;
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void theGuideWalksThroughTheGestureScreensAndCloses() {
        // A one-element array, so the anonymous callback can record that it ran.
        final boolean[] done = new boolean[1];
        BootGuideView.show(app, new GuideStepCallback() {
            @Override
            public void onGuideStep() {
                done[0] = true;
            }
        });
        // show() opens the guide as a dialog, so the newest dialog is the guide.
        BootGuideView guide = (BootGuideView) ShadowDialog.getLatestDialog();
        assertTrue(BootGuideView.isGuideShowing);

        // The settings step's end moves the guide to the gesture settings.
        Intent settings = new Intent(app, GuideSettingAcitivity.class).putExtra("from_where", 1);
        // Destroying the settings screen is what ends that step; the guide starts the gesture
        // screen after a delay that 1.2 s of looper time covers.
        Robolectric.buildActivity(GuideSettingAcitivity.class, settings).setup().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        Intent gestures = next();
        assertEquals(GuideGestureSettingActivity.class.getName(), gestures.getComponent().getClassName());
        // from_where stays 1 through every handover, down to the picker below.
        assertEquals(1, gestures.getIntExtra("from_where", 0));

        // The gesture screen's end tells the guide, which opens the gesture picker on long press.
        Robolectric.buildActivity(GuideGestureSettingActivity.class, gestures).setup().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent picker = next();
        assertEquals(GestureSelectActivity350.class.getName(), picker.getComponent().getClassName());
        assertEquals(3, picker.getIntExtra("type", 0));
        assertEquals(1, picker.getIntExtra("from_where", 0));

        // Back closes the guide, calls the callback, and records in DeviceSettings that the guide
        // has been shown.
        guide.onBackPressed();
        assertTrue(done[0]);
        assertTrue(DeviceSettings.isGuideShown(app));
        assertTrue(!guide.isShowing());
    }

    @Test
    public void theTouchPanelShowsWhenTheNotifyItemIsPlaced() {
        BootGuideView.show(app, new GuideStepCallback() {
            @Override
            public void onGuideStep() {
            }
        });
        BootGuideView guide = (BootGuideView) ShadowDialog.getLatestDialog();
        app.sendBroadcast(new Intent("com.calbevex.easytouch.guide.edit.notify.complete"));
        // The guide reacts to the broadcast on the main looper; 600 ms lets the panel's showing
        // complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.VISIBLE, guide.touchController.panelView.getVisibility());
        assertEquals(View.VISIBLE, guide.touchController.panelLayout.getVisibility());
        guide.onBackPressed();
        // the guide's animations run out, so none is left running into later tests
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }
}
