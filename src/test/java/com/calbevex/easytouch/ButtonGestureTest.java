/*
 * Starts EasyTouchService in a fresh process and drives its float button with the ServiceTests
 * tap, double-tap and long-press helpers. Each test checks the result on the panel layout, the
 * activities started on the application, or the service's foreground notification. The double-tap
 * tests store their action in the "click_action_2" pref before starting the service.
 */
package com.calbevex.easytouch;

import com.calbevex.assistivetouch.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.calbevex.assistivetouch.bean.ActionType;
import com.calbevex.assistivetouch.ui.FloatImageButton;
import com.calbevex.simpletools.common.pref.PrefHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** A single, double or long press on the button runs the action set for it. */
@RunWith(RobolectricTestRunner.class)
public class ButtonGestureTest {

    @Before
    public void setUp() throws Exception {
        ServiceTests.freshProcess();
    }

    @Test
    public void singleTapOpensThePanelByDefault() {
        EasyTouchService service = ServiceTests.startService().get();
        FloatImageButton button = service.getFloatButton();

        // With no action stored, a single tap shows the panel layout and hides the button.
        ServiceTests.tap(button);

        assertEquals(View.VISIBLE, service.easyTouchLayout.getVisibility());
        assertEquals(View.GONE, button.getVisibility());
    }

    @Test
    public void doubleTapRunsItsSetAction() {
        // With ACTIONTYPE_HOME_SCREEN as the double-tap action, the result is a MAIN intent with
        // CATEGORY_HOME started on the application, and the panel stays hidden.
        PrefHelper.putInt("click_action_2", ActionType.ACTIONTYPE_HOME_SCREEN);
        EasyTouchService service = ServiceTests.startService().get();

        ServiceTests.doubleTap(service.getFloatButton());

        Intent started = shadowOf((Application) ServiceTests.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, started.getAction());
        assertTrue(started.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(View.GONE, service.easyTouchLayout.getVisibility());
    }

    @Test
    public void menuKeyWithoutRootOpensTheRootExplanation() {
        // Without root, the menu-key action opens the panel with its root explanation view
        // visible.
        PrefHelper.putInt("click_action_2", ActionType.ACTIONTYPE_ROOT_MENU);
        EasyTouchService service = ServiceTests.startService().get();

        ServiceTests.doubleTap(service.getFloatButton());

        assertEquals(View.VISIBLE, service.easyTouchLayout.getVisibility());
        assertEquals(View.VISIBLE, service.easyTouchLayout.findViewById(R.id.lay_show_root).getVisibility());
    }

    @Test
    public void longPressHidesTheButtonToTheNotificationBarByDefault() {
        ServiceController<EasyTouchService> controller = ServiceTests.startService();
        EasyTouchService service = controller.get();

        ServiceTests.longPress(service.getFloatButton());

        // With default settings, a long press puts the service in the foreground with notification
        // id 10002, hides the button and stores "hide_to_notification_bar" as true.
        assertEquals(10002, shadowOf(service).getLastForegroundNotificationId());
        assertEquals(View.GONE, service.getFloatButton().getVisibility());
        assertTrue(PrefHelper.getBoolean("hide_to_notification_bar", false));
    }
}
