/*
 * Robolectric tests for putting installed apps into favourites slots and main-panel slots, and for
 * starting them from there. setUp registers two packages through AppsPanelTests. Each test then
 * reaches an app picker dialog, and search() waits for the picker's list to load, types a filter
 * that must match exactly one app, and clicks that result. Each test checks one or more of three
 * places: the preference keys written for a slot, the views the service shows, and the next
 * activity the shadow application records as started.
 */
package com.calbevex.easytouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.bean.ActionItem;
import com.calbevex.assistivetouch.bean.AppShortcut;
import com.calbevex.assistivetouch.device.PanelConfig;
import com.calbevex.easytouch.ui350.PanelSettingActivity;
import com.calbevex.simpletools.common.pref.PrefHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The apps item lists the apps; an empty favourites or panel slot opens the app picker, and the picked app fills the
 * slot and starts from it.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    /**
     * Registers two packages with their labels; the search strings used below each match exactly
     * one of them.
     */
    @Before
    public void setUp() throws Exception {
        AppsPanelTests.install("com.example.notepad", "Note Pad");
        AppsPanelTests.install("com.example.weather", "Weather");
    }

    @Test
    public void appsPickedForTwoSlotsShowThereAndStart() throws Exception {
        EasyTouchService service = AppsPanelTests.startService();
        // Opens the favourites layout, and the idle lets the service build its slot views.
        service.showPanel(R.id.lay_favor);
        ServiceTests.idle(1000);

        pick(slot(service, 1), "note");
        pick(slot(service, 2), "wea");
        // Favourites are stored under keys that end in the slot number, so slot 1 is favor_0_0_1
        // and slot 2 is favor_0_0_2.
        assertEquals("com.example.notepad", PrefHelper.getString("favor_0_0_1", ""));
        assertEquals("com.example.weather", PrefHelper.getString("favor_0_0_2", ""));
        assertEquals("Note Pad", ((TextView) slot(service, 1).findViewById(R.id.tv_app_name_1)).getText().toString());
        assertEquals("Weather", ((TextView) slot(service, 2).findViewById(R.id.tv_app_name_2)).getText().toString());
        // the app's icon (adaptive, not a bitmap) is kept as a file
        assertTrue(new File(service.getFilesDir(), "mailpanelapp/favor_icon_0_0_1.png").exists());

        // Clicking a slot that is already filled starts the app instead of opening the picker.
        slot(service, 2).performClick();
        ServiceTests.idle(500);
        Intent started = shadowOf(service.getApplication()).getNextStartedActivity();
        assertEquals(new ComponentName("com.example.weather", "com.example.weather.Main"), started.getComponent());

        // the kept icon goes with the app when the slot is cleared
        slot(service, 1).findViewById(R.id.btn_app_delete_1).performClick();
        ServiceTests.idle(500);
        // The file checked before is gone once slot 1 is cleared.
        assertFalse(new File(service.getFilesDir(), "mailpanelapp/favor_icon_0_0_1.png").exists());
    }

    @Test
    public void theAppsItemListsTheInstalledAppsAndStartsOne() throws Exception {
        // Resets process state first, so the preference written next is what the service reads
        // when it starts.
        ServiceTests.freshProcess();
        // Written before startService so that the first main slot is built from it.
        PrefHelper.putInt("main_panel_0_0", 13); // the apps item
        EasyTouchService service = ServiceTests.startService().get();
        // The float button opens the main panel, and tapping slot 0 opens the app picker dialog
        // that search() uses.
        ServiceTests.tap(service.getFloatButton());
        ServiceTests.tap(ServiceTests.mainSlot(service, 0));
        search("note");
        Intent started = shadowOf(service.getApplication()).getNextStartedActivity();
        assertEquals(new ComponentName("com.example.notepad", "com.example.notepad.Main"), started.getComponent());
        // Launching an app from the picker also dismisses the picker.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anAppPickedForAnEmptyPanelSlotShowsThereAndStarts() throws Exception {
        ServiceTests.freshProcess();
        PrefHelper.putInt("main_panel_0_1", 0); // empty
        EasyTouchService service = ServiceTests.startService().get();
        ServiceTests.tap(service.getFloatButton());
        // The long press puts the panel into edit mode, where tapping the empty slot starts
        // MainPanelSelectActivity instead of an action.
        ServiceTests.longPress(ServiceTests.mainSlot(service, 0));
        ServiceTests.tap(ServiceTests.mainSlot(service, 1));
        Intent select = shadowOf(service.getApplication()).getNextStartedActivity();
        // Robolectric only records the started intent, so the select activity is built from it by
        // hand.
        MainPanelSelectActivity activity = Robolectric.buildActivity(MainPanelSelectActivity.class, select).setup().get();
        // Choosing the app option opens the same picker dialog that search() drives.
        activity.findViewById(R.id.ll_select_app).performClick();
        ServiceTests.idle(500);

        search("wea");
        // The slot's value changes from 0 to 100, the same value the editor test below writes for
        // an app slot.
        assertEquals(100, PrefHelper.getInt("main_panel_0_1", -1));
        service.handleBackPressed(); // out of edit mode
        View slot = ServiceTests.mainSlot(service, 1);
        // For an app slot, the ActionItem label holds the package name, not the app's display
        // name.
        assertEquals("com.example.weather", ((ActionItem) slot.getTag()).label);
        assertNotNull(((BitmapDrawable) ((ImageView) slot.findViewById(R.id.icon)).getDrawable()).getBitmap()); // from an adaptive icon
        ServiceTests.tap(slot);
        Intent started = shadowOf(service.getApplication()).getNextStartedActivity();
        assertEquals(new ComponentName("com.example.weather", "com.example.weather.Main"), started.getComponent());
    }

    @Test
    public void thePanelEditorShowsTheAppsPickedForEachPanel() throws Exception {
        ServiceTests.freshProcess();
        // Value 100 marks slot 2 of each panel as an app slot, and saveShortcut stores the package
        // and activity under "0_2" and "1_2", for the main and second panel.
        PrefHelper.putInt("main_panel_0_2", 100);
        PanelConfig.saveShortcut(ServiceTests.app(), "0_2", "com.example.notepad", "com.example.notepad.Main");
        PrefHelper.putInt("main_panel_1_2", 100);
        PanelConfig.saveShortcut(ServiceTests.app(), "1_2", "com.example.weather", "com.example.weather.Main");
        PanelSettingActivity editor = Robolectric.buildActivity(PanelSettingActivity.class).setup().get();
        // The editor resolves the stored package to its app label for the button text.
        assertEquals("Note Pad", ((TextView) editor.findViewById(R.id.btn_main_panel_2)).getText().toString());
        assertEquals("Weather", ((TextView) editor.findViewById(R.id.btn_second_panel_2)).getText().toString());
    }

    @Test
    public void anAppThatIsGoneGetsTheErrorToast() throws Exception {
        EasyTouchService service = AppsPanelTests.startService();
        // With checkActivities on, startActivity throws when no activity resolves the intent, so
        // the launch reaches the app's error handling.
        shadowOf(service.getApplication()).checkActivities(true);
        ActionItem item = new ActionItem();
        item.label = "com.example.gone";
        // Run directly on the test thread rather than posted, so the toast is queued before the
        // idle.
        new LaunchAppRunnable(service, item).run();
        ServiceTests.idle(100);
        assertEquals(service.getString(R.string.error_starting_activity_unknow), ShadowToast.getTextOfLatestToast());
    }

    /** The favourites slot with the given number (1-8). */
    private static View slot(EasyTouchService service, int number) {
        // Walks the favourites layout's items for the view tagged with an AppShortcut of this id.
        // It throws AssertionError rather than returning null, so a missing slot fails at the call
        // site.
        for (com.calbevex.assistivetouch.bean.LayoutItem item : service.panelItemsById.get(R.id.lay_favor)) {
            if (item.view.getTag() instanceof AppShortcut && ((AppShortcut) item.view.getTag()).id == number) {
                return item.view;
            }
        }
        throw new AssertionError("no favourites slot " + number);
    }

    /** Taps an empty slot and picks from the picker it opens. */
    private static void pick(View emptySlot, String search) throws Exception {
        // A click on an empty slot opens the picker, and the idle lets the dialog show before
        // search() looks it up.
        emptySlot.performClick();
        ServiceTests.idle(500);
        search(search);
    }

    /** Searches the picker that shows and taps the one app found. */
    private static void search(String search) throws Exception {
        // The picker is taken as the most recently created dialog, so nothing else may open a
        // dialog between the click and this call.
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView all = (ListView) picker.findViewById(R.id.lv_all_apps);
        // the picker loads the apps on a thread of its own
        AppsPanelTests.await(() -> all.getAdapter() != null);
        ((EditText) picker.findViewById(R.id.ed_all_apps_search_words)).setText(search);
        // Typing fills a separate result list, and exactly one match is required so the click
        // below is unambiguous.
        ListView found = (ListView) picker.findViewById(R.id.lv_all_apps_search_result);
        assertEquals(1, found.getAdapter().getCount());
        // The row is built fresh with a null convertView and clicked itself, so the pick depends
        // on the row's own click listener, not the ListView's item click.
        found.getAdapter().getView(0, null, found).performClick();
        ServiceTests.idle(1000);
    }
}
