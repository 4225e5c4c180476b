/*
 * Builds the state the action tests share: a fresh process, the given action stored under
 * main_panel_0_0, the service started, and its float button tapped so the main panel is open.
 * Tests then tap slot 0, look up views in the panel, or read the next activity the app started,
 * which removes it from Robolectric's queue.
 */
package com.calbevex.easytouch.actions2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.calbevex.easytouch.EasyTouchService;
import com.calbevex.easytouch.ServiceTests;
import com.calbevex.simpletools.common.pref.PrefHelper;

/** The service started with one action on the panel's first slot, the panel open. */
final class Panel {

    final EasyTouchService service;

    Panel(int action) throws Exception {
        ServiceTests.freshProcess();
        PrefHelper.putInt("main_panel_0_0", action);
        service = ServiceTests.startService().get();
        ServiceTests.tap(service.getFloatButton());
    }

    /** Taps the action's slot. */
    void tapItem() {
        ServiceTests.tap(ServiceTests.mainSlot(service, 0));
    }

    View find(int id) {
        return service.mainPanelView.findViewById(id);
    }

    static Intent nextStarted() {
        return shadowOf((Application) ServiceTests.app()).getNextStartedActivity();
    }
}
