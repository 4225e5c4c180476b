/*
 * Tests the panel the floating button opens, with slot prefs seeded before the service starts.
 * Tapping a filled slot switches to its page. A long press turns on the adapter's edit mode, and
 * tapping an empty slot then starts MainPanelSelectActivity. Whatever that activity picks is
 * stored for the slot and shown in it.
 */
package com.calbevex.easytouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.bean.ActionItem;
import com.calbevex.simpletools.common.pref.PrefHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The main panel: its items open their pages, a long press edits it, and an empty slot gets an
 * action from MainPanelSelectActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class MainPanelTest {

    private EasyTouchService service;

    @Before
    public void setUp() throws Exception {
        ServiceTests.freshProcess();
        // Slot prefs must be written before startService, because the panel is built from them.
        PrefHelper.putInt("main_panel_0_0", 9); // the toolbox
        PrefHelper.putInt("main_panel_0_1", 0); // empty
        service = ServiceTests.startService().get();
        // Every test begins with the panel already open, from a tap on the floating button.
        ServiceTests.tap(service.getFloatButton());
    }

    private View slot(int index) {
        return ServiceTests.mainSlot(service, index);
    }

    @Test
    public void anItemOpensItsPage() {
        assertEquals(View.VISIBLE, service.viewPager.getVisibility());

        ServiceTests.tap(slot(0));

        assertEquals(View.VISIBLE, service.mainPanelView.findViewById(R.id.lay_toolbox).getVisibility());
        // currentTab records which page is showing.
        assertEquals(R.id.lay_toolbox, service.currentTab);
    }

    @Test
    public void longPressEditsAndAnEmptySlotGetsAnAction() {
        ServiceTests.longPress(slot(0));
        assertTrue(service.panelAdapter.editMode);

        ServiceTests.tap(slot(1));
        // In edit mode, the empty slot starts the selection activity instead of doing nothing.
        Intent select = shadowOf((Application) ServiceTests.app()).getNextStartedActivity();
        assertEquals(MainPanelSelectActivity.class.getName(), select.getComponent().getClassName());

        // The activity is built from the exact intent the service started, so it gets whatever
        // that intent holds.
        MainPanelSelectActivity activity = Robolectric.buildActivity(MainPanelSelectActivity.class, select).setup().get();
        activity.findViewById(R.id.ll_toolbox).performClick();
        ServiceTests.idle(500);

        assertTrue(activity.isFinishing());
        // The pick is stored under the empty slot's key. The slot view's tag follows as well,
        // without restarting the service.
        assertEquals(9, PrefHelper.getInt("main_panel_0_1", -1));
        assertEquals(9, ((ActionItem) slot(1).getTag()).category);
    }
}
