/*
 * Tests the recent-task window opened from a panel slot, and the switch-app action bound to a
 * double tap. Both run against running apps that running() registers. Each test calls running()
 * before the service starts.
 */
package com.calbevex.easytouch.actions2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.GridView;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.bean.ActionType;
import com.calbevex.assistivetouch.recenttask.adapter.RecentTaskAdapter;
import com.calbevex.easytouch.EasyTouchService;
import com.calbevex.easytouch.ServiceTests;
import com.calbevex.simpletools.common.pref.PrefHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The recent-task window and the switch to the last app, over running apps that can be launched. */
@RunWith(RobolectricTestRunner.class)
public class RecentsTest {

    /**
     * Each package gets a component named package + ".Main" with a MAIN/LAUNCHER filter, so it can
     * be resolved as launchable. Process ids follow argument order: ("a", "b") gives pids 1 and 2.
     */
    private static void running(String... packages) {
        Context app = ServiceTests.app();
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        for (String pkg : packages) {
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
            processes.add(new ActivityManager.RunningAppProcessInfo(pkg, processes.size() + 1, null));
        }
        // setProcesses takes the whole list at once, so one call must carry every package the test
        // needs.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(processes);
    }

    @Test
    public void windowListsAppsKillNeedsRootAndTapOpens() throws Exception {
        running("com.example.notes");
        Panel panel = new Panel(12);
        // The overlay count before the tap is the index the new window takes, so the view at that
        // index afterwards is the recent-task window.
        int overlays = ServiceTests.overlayViews().size();
        panel.tapItem();

        View window = ServiceTests.overlayViews().get(overlays);
        GridView grid = (GridView) window.findViewById(R.id.gv_recent_task);
        RecentTaskAdapter adapter = (RecentTaskAdapter) grid.getAdapter();
        assertEquals(1, adapter.getCount());
        View icon = grid.getChildAt(0).findViewById(R.id.iv_icon);

        // killing asks the root helper, which refuses: the close buttons do not come
        icon.performLongClick();
        // The sleep lets real time pass, which idling the looper does not. The idle then runs the
        // queued main-thread work, such as the toast checked next.
        Thread.sleep(200);
        ServiceTests.idle(100);
        assertEquals(ServiceTests.app().getString(R.string.tips_first_kill_task), ShadowToast.getTextOfLatestToast());
        assertFalse(adapter.isEditMode());

        icon.performClick();
        assertEquals("com.example.notes", Panel.nextStarted().getComponent().getPackageName());
        ServiceTests.idle(500);
        // The idle lets the window's close run before the test checks that it left the overlays.
        assertFalse(ServiceTests.overlayViews().contains(window));
    }

    @Test
    public void switchGoesToTheAppBehindTheCurrentOne() throws Exception {
        running("com.example.notes", "com.example.mail");
        ServiceTests.freshProcess();
        PrefHelper.putInt("click_action_2", ActionType.ACTIONTYPE_SWITCH_APP);
        EasyTouchService service = ServiceTests.startService().get();

        ServiceTests.doubleTap(service.getFloatButton());

        // The process list holds notes first and mail second, so mail is the app expected to
        // start.
        assertEquals("com.example.mail", Panel.nextStarted().getComponent().getPackageName());
    }
}
